/*
 * Adds an anchor flag, dialog id and charge unit to UserInfo's fields.
 */
package com.meldezo.chacha.server.entity.im

import com.meldezo.chacha.server.entity.user.UserInfo

//会话时渲染界面所使用的信息类型
class IMDialogUser : UserInfo() {
    var is_anchor: Int = 0
    var dialogId: String = ""
    var charge_unit: Int = 0
}
