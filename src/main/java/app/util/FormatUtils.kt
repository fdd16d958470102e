/*
 * Gathers stateless helpers: short K, M and B labels for counts, a mapping of an ignored string
 * value to null, and a MultiTypeAdapter extension that swaps in a new list and reports the change
 * as row ranges.
 */
package app.util

import com.drakeet.multitype.MultiTypeAdapter
import java.util.Locale
import kotlin.math.min

object FormatUtils {

    /**
     * Negative counts give "0", and 0 to 999 print as they are. Larger counts are divided by a
     * thousand, a million or a billion and formatted to two decimals; then trailing zeros and a
     * bare dot are dropped, so 1500 gives "1.50" and then "1.5K", and 2000000 gives "2.00" and
     * then "2M".
     */
    fun formatCount(count: Long): String {
        if (count < 0) return "0"
        if (count in 0..999) return count.toString()
        if (count in 1_000..9_999_999) {
            // Locale.ROOT keeps the decimal separator a dot, which the split on "." below depends
            // on.
            val wan = String.format(Locale.ROOT, "%.2f", count.toFloat() / 1000F)
            val wans = wan.split(".")
            var dot = wans[1].trimEnd('0')
            if (dot.isNotEmpty()) dot = "." + dot
            return wans[0] + dot + "K"
        } else if (count in 10_000_000..9_999_999_999L) {
            val wan = String.format(Locale.ROOT, "%.2f", count.toFloat() / 1_000_000F)
            val wans = wan.split(".")
            var dot = wans[1].trimEnd('0')
            if (dot.isNotEmpty()) dot = "." + dot
            return wans[0] + dot + "M"
        } else {
            val wan = String.format(Locale.ROOT, "%.2f", count.toFloat() / 1_000_000_000F)
            val wans = wan.split(".")
            var dot = wans[1].trimEnd('0')
            if (dot.isNotEmpty()) dot = "." + dot
            return wans[0] + dot + "B"
        }
    }

    fun nullIfIgnored(value: String?, ignoreValue: String = ""): String? {
        if (value == null || value == ignoreValue) return null
        else return value
    }

    /**
     * A null list leaves the items and notifications untouched. With old 10, new 6, firstVisible 2
     * and visibleCount 6, rows 6 to 9 are reported removed, then rows 2 to 5 are reported changed.
     * Rows past the old count of a longer list are reported inserted.
     */
    fun MultiTypeAdapter.notifyData(newItems: List<Any>?, firstVisible: Int = 0, visibleCount: Int = newItems?.size ?: 0, animate: Boolean = true) {
        val oldCount = items.size
        if (newItems != null) {
            // The items are copied, so later edits to the caller's list do not reach the adapter;
            // with animate false the list is replaced but nothing is notified.
            items = ArrayList(newItems)
            val newCount = items.size
            if (animate) {
                if (oldCount > newCount) {
                    notifyItemRangeRemoved(newCount, oldCount - newCount)
                } else if (oldCount < newCount) {
                    notifyItemRangeInserted(oldCount, newCount - oldCount)
                }
                notifyItemRangeChanged(firstVisible, min(newCount - firstVisible, visibleCount))
            }
        }
    }
}
