/*
 * Data class pairing cur and a Long ncur with DialogDetailBean entries.
 */
package com.meldezo.chacha.server.entity.dialog

data class DialogDetailList(
    var cur: Int = 0,
    var ncur: Long = 0,
    var list: List<DialogDetailBean> = emptyList()
)
