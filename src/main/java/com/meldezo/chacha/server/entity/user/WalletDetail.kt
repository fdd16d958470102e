package com.meldezo.chacha.server.entity.user

/**
 * 明细数据
 */
class WalletDetail {

    /**
     * Amount is held as text, so it is shown as received and never parsed here.
     */
    var detail: String = ""         // 内容
    var cash: String = ""           // 金额
    var date: String = ""           // 时间
    var icon: Int = 0               // 图标
}
