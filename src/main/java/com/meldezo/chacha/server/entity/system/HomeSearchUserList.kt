/*
 * Search result page that reuses HomePage.UserInfo entries, with counters defaulting to zero.
 */
package com.meldezo.chacha.server.entity.system

data class HomeSearchUserList(
    var cur: Int = 0,
    var ncur: Int = 0,
    var user_list: List<HomePage.UserInfo> = listOf(),
    var cnt_unread_dialog: Int = 0
)
