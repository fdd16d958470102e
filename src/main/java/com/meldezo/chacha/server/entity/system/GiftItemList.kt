/*
 * Wraps the list of gift items, defaulting to an empty list.
 */
package com.meldezo.chacha.server.entity.system

data class GiftItemList(
        var list: List<GiftItem> = emptyList()
)
