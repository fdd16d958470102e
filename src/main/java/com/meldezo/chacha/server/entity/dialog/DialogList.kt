/*
 * Data class holding DialogListBean rows plus HomePage.AdCommend items; here ncur is an Int,
 * unlike DialogDetailList.
 */
package com.meldezo.chacha.server.entity.dialog

import com.meldezo.chacha.server.entity.system.HomePage

data class DialogList(
    var cur: Int = 0,
    var ncur: Int = 0,
    var list: List<DialogListBean> = emptyList(),
    var ad_list: List<HomePage.AdCommend> = emptyList()
)
