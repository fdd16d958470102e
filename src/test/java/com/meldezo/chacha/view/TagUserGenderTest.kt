/*
 * Checks TagUserGender's two looks. A male code gets the male icon on a blue fill and a female
 * code gets the female icon on a pink fill, and the age text is shown as given. The look helper
 * reads the icon's source resource and the container's fill colour.
 */
package com.meldezo.chacha.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.meldezo.chacha.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gender-and-age badge: "1" and "男" are male, any other code female. */
@RunWith(RobolectricTestRunner::class)
class TagUserGenderTest {
    private val badge = TagUserGender(RuntimeEnvironment.getApplication())

    private fun look(): Pair<Int, Int> {
        // Robolectric records which resource id a bitmap drawable was created from.
        val icon = badge.findViewById<ImageView>(R.id.item_gender_icon).drawable as BitmapDrawable
        // The container's background must be a GradientDrawable with a solid colour, or the cast
        // and the !! below fail.
        val background = badge.findViewById<android.view.View>(R.id.root_container).background as GradientDrawable
        return shadowOf(icon).createdFromResId to background.color!!.defaultColor
    }

    @Test
    fun maleAndFemaleCodesGetTheirIconAndColour() {
        // setGender returns the badge itself, so setAge can be chained.
        badge.setGender("男").setAge("24")
        assertEquals(R.mipmap.icon_male to 0xFF8CB4FF.toInt(), look())
        assertEquals("24", badge.findViewById<TextView>(R.id.item_age).text)
        // The code 2 is neither 1 nor 男, so the badge must switch to the female look.
        badge.setGender("2")
        assertEquals(R.mipmap.icon_female to 0xFFFF8CB4.toInt(), look())
    }
}
