/*
 * Maps a numeric gender code, or the string "男", to a drawable resource; code 1 and "男" get one
 * icon, and every other value falls back to the second.
 */
package app.config

import com.meldezo.chacha.R

object GenderIcons {
    private const val MALE = 1
    private const val FEMALE = 2
    val maleValue: Int get() = MALE
    val femaleValue: Int get() = FEMALE

    fun getIconRes(gender: Int): Int = when (gender) {
        MALE -> R.drawable.my_icon14
        else -> R.drawable.my_icon10
    }

    fun getIconForGender(gender: String): Int = when (gender) {
        "男" -> getIconRes(MALE)
        else -> getIconRes(FEMALE)  // 默认女性或其他
    }
}
