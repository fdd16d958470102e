/*
 * Sets spacing along one axis: the first non-header item gets firstSpacing on its leading edge and
 * the others get regularSpacing, while the adapter's last item also gets lastSpacing on its
 * trailing edge. Header rows, counted by headerCount, get no offsets.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    private val regularSpacing: Int,
    private val orientation: Int,
    private val firstSpacing: Int = 0,
    private val lastSpacing: Int = 0,
    private val headerCount: Int = 0 // 头部视图数量
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Headers, and views with no adapter position (-1), come out negative and are skipped;
        // with headerCount 1, adapter position 1 becomes position 0.
        val position = parent.getChildAdapterPosition(view) - headerCount
        if (position < 0) return
        val itemCount = parent.adapter?.itemCount ?: 0
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = if (position == 0) firstSpacing else regularSpacing
                // Adds headerCount back before comparing with the adapter's total; with 5 items
                // and 1 header, adapter position 4 is the last.
                if (position+headerCount == itemCount - 1) { // 最后一个
                    outRect.right = lastSpacing
                }
            }
            RecyclerView.VERTICAL -> {
                outRect.top = if (position == 0) {
                    firstSpacing // 第一个项目使用自定义顶部间距
                } else {
                    regularSpacing
                }
                if (position+headerCount == itemCount - 1) { // 最后一个
                    outRect.bottom = lastSpacing
                }
            }
        }
    }
}
