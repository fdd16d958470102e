/*
 * Checks that OptionView lists its items in a RecyclerView: each row shows its title, the
 * right-side text shows only when set, and tapping a row hands that row's item to the click
 * listener. The view is measured and laid out by hand so the RecyclerView creates its row views.
 */
package com.meldezo.chacha.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.meldezo.chacha.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings rows: titles and right-side text shown, a tap reports the row's item. */
@RunWith(RobolectricTestRunner::class)
class OptionViewTest {
    @Test
    fun rowsShowTheirItemsAndATapReportsTheItem() {
        val options = OptionView(RuntimeEnvironment.getApplication())
        val tapped = mutableListOf<String>()
        // Records the title of every item reported by a tap.
        options.setOnOptionItemClickListener(object : OptionView.OnOptionItemClickListener {
            override fun onOptionItemClick(optionItem: OptionView.OptionItem) { tapped += optionItem.title }
        })
        // Only the second item carries right-side text, so the two rows cover both the shown and
        // the hidden case.
        options.setItems(listOf(OptionView.OptionItem(title = "相册"), OptionView.OptionItem(title = "价格", arrowDesc = "20钻石")))
        // Without measure and layout the RecyclerView creates no children, and getChildAt would
        // return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        options.layout(0, 0, 1080, options.measuredHeight)

        val rows = options.findViewById<RecyclerView>(R.id.recycler_view)
        val second = rows.getChildAt(1)
        assertEquals("价格", second.findViewById<TextView>(R.id.item_name).text)
        assertEquals("20钻石", second.findViewById<TextView>(R.id.item_arrow_desc).text)
        // A row with no right-side text hides that label entirely (GONE).
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<TextView>(R.id.item_arrow_desc).visibility)
        second.performClick()
        // Exactly one report, carrying the tapped row's own item.
        assertEquals(listOf("价格"), tapped)
    }
}
