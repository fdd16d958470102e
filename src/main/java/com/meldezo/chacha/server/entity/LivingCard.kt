/*
 * Card record with a name, image, level, hot count and user count, plus a drawable picked by level
 * band.
 */
package com.meldezo.chacha.server.entity

import com.meldezo.chacha.R

class LivingCard {
    var name: String = ""
    var image: String = ""
    var level: Int = 0
    var hot: Int = 0
    var user: Int = 0

    constructor(
        name: String = "",
        image: String = "",
        level: Int = 0,
        hot: Int = 0,
        user: Int = 0
    ) {
        this.name = name
        this.image = image
        this.level = level
        this.hot = hot
        this.user = user
    }

    /**
     * Bands are checked from highest down, so order matters: level 35 fails the first check and
     * gets card_level1_bg, and 40 or below with 20 or below falls to card_level2_bg.
     */
    val levelBackground: Int
        get() = when {
            this.level > 40 -> {
                R.drawable.card_level4_bg
            }
            this.level > 30 -> {
                R.drawable.card_level1_bg
            }
            this.level > 20 -> {
                R.drawable.card_level3_bg
            }
            else -> {
                R.drawable.card_level2_bg
            }
        }
}
