/*
 * Data class bundling card entries, bank names, tips and a cash amount.
 */
package com.meldezo.chacha.server.entity.user

data class BankCardDetailList(
    var tips: String = "",
    var cash: Int = 0,
    var banks: List<String> = listOf(),
    var set: List<Int> = listOf(100,300),
    var list: List<BankCardDetail> = listOf(),
)
