/*
 * Cuts text to fit a TextView's width. measure must run first: it sets maxChars from the width
 * divided by the text size. ellipsize then recounts, with full-width characters taking two slots,
 * cuts the text there and adds ext. Without measure, maxChars is 0, so any nonempty text becomes
 * ext alone.
 */
package app.util

import android.graphics.Paint
import android.widget.TextView

class TextEllipsizer(var textView: TextView,
                     var text: String) {
    private val textSize: Float = textView.textSize
    private var paint: Paint = Paint()
    private var availableWidth: Float = 0.toFloat()
    private var maxChars = 0

    fun ellipsize(ext: String = "..."): String {
        if (text.length > maxChars) {
            computeMaxChars()
            if (maxChars < text.length) {
                return text.substring(0, maxChars) + ext
            }
        }
        return text
    }

    fun measure(dpTextSize: Int) {
        measure(0, dpTextSize, "")
    }

    fun measure(sizeSpec: Int, dpTextSize: Int, type: String) {
        paint!!.textSize = textSize
        // A width of 300 with padding 10 on each side and text size 14 gives 280 / 14, so maxChars
        // is 20.
        availableWidth = (dpTextSize - sizeSpec - textView.paddingLeft - textView.paddingRight).toFloat()
        maxChars = (availableWidth / textSize).toInt()
    }

    // Full-width characters take two slots, all others one.
    fun computeMaxChars() {
        // With maxChars 5 there are 10 slots: twelve ASCII characters are cut to ten, and seven
        // full-width ones are cut to five.
        var leftChars = maxChars * 2
        for (i in text.indices) {
            val ch = text[i]
            val textReg = "[\u0391-\uFFE5]"
            if (ch.toString().matches(textReg.toRegex())) {
                leftChars -= 2
            } else {
                leftChars -= 1
            }
            if (leftChars < 0) {
                maxChars = i
                break
            }
        }
        if (leftChars >= 0) {
            maxChars = text.length
        }
    }

    fun needsEllipsis(availableWidth: Int): Boolean {
        paint!!.textSize = textSize
        this.availableWidth = (availableWidth - textView.paddingLeft - textView.paddingRight).toFloat()
        return text.length > maxChars
    }
}
