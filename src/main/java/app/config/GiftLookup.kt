package app.config

import com.meldezo.chacha.server.entity.system.GiftItem

/**
 * Static helper to look up gift items from the bootstrap data by ID.
 */
object GiftLookup {
    fun findGiftItem(id: Int): GiftItem {
        for (item in SessionManager.bootstrap.giftItems) {
            if (item.id == id) {
                return item
            }
        }
        return GiftItem()
    }

    fun isStandardGiftRange(id: Int): Boolean = id in 3000..3010
    fun isPremiumGiftRange(id: Int): Boolean = id in 4000..4010
}
