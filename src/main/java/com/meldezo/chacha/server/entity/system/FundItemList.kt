/*
 * A list of fund items together with cur and ncur values.
 */
package com.meldezo.chacha.server.entity.system

data class FundItemList(
        var cur: Int = 0,
        var ncur: Long = 0L,
        var list: List<FundItem> = emptyList()
)
