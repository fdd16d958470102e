/*
 * Pairs a page of WalletDetail rows with the cur and ncur counters.
 */
package com.meldezo.chacha.server.entity.user

data class WalletDetailList(
    var cur: Int = 0,
    var ncur: Int = 0,
    var list: List<WalletDetail> = emptyList()
)
