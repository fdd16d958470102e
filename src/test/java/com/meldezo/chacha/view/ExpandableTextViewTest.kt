/*
 * Drives the collapsible text view at a fixed 1080-pixel width. Long text shows the 全文 toggle and
 * a collapsed body, tapping it expands the text and relabels it 收起, and short or null text hides
 * the toggle. Each change is measured, laid out and followed by a looper idle, because the view
 * settles its state in work posted after layout.
 */
package com.meldezo.chacha.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.meldezo.chacha.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The collapsible moment text: a toggle only for text longer than three lines. */
@RunWith(RobolectricTestRunner::class)
class ExpandableTextViewTest {
    private val text = ExpandableTextView(RuntimeEnvironment.getApplication(), null).also {
        // Attached to a window, so the state posted after each layout runs.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it)
    }

    private fun show(content: String?) {
        text.setText(content)
        // The width is exact and the height unbounded, so the line count depends only on the text.
        text.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        text.layout(0, 0, 1080, text.measuredHeight)
        // Runs the work the view posts after layout, which decides whether the toggle shows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun thumb() = text.findViewById<TextView>(R.id.tv_expend_thumb)

    @Test
    fun longTextCollapsesAndTheLabelTogglesIt() {
        // Five lines is more than the three allowed, so the view starts collapsed.
        show("一\n二\n三\n四\n五")
        assertEquals("全文", thumb().text)
        assertEquals(View.VISIBLE, text.findViewById<TextView>(R.id.tv_pack_up_content).visibility)
        thumb().performClick()
        // The expand step is posted as well, so the looper is idled again before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("收起", thumb().text)
        assertEquals(View.VISIBLE, text.findViewById<TextView>(R.id.tv_expend_content).visibility)
    }

    @Test
    fun shortOrMissingTextHasNoToggle() {
        // A null text must not throw and must leave the toggle GONE.
        show(null)
        assertEquals(View.GONE, thumb().visibility)
        // Two lines fit within three, so there is nothing to expand.
        show("一\n二")
        assertEquals(View.GONE, thumb().visibility)
    }
}
