/*
 * Draws a separator after each visible child of a RecyclerView, below items in vertical mode and
 * to their right otherwise, and reserves the same thickness through item offsets. Each separator
 * is painted twice at identical bounds: first the theme's listDivider drawable, then a filled
 * rectangle in dividerPaint, so the rectangle covers the drawable where they overlap. padding and
 * margin pull the line in from its start and end edges, inside the parent's own padding.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration {

    companion object {
        private val DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private val context: Context
    private val orientation: Int
    private val padding: Int
    private val margin: Int

    private lateinit var divider: Drawable
    private lateinit var dividerPaint: Paint
    /**
     * Thickness in pixels of both the reserved gap and the drawn rectangle; it stays 2 unless the
     * six-argument constructor sets it.
     */
    private var dividerSize = 2

    constructor(context: Context, orientation: Int, padding: Int, margin: Int) {
        this.context = context
        this.orientation = orientation
        this.padding = padding
        this.margin = margin
        // Reads android.R.attr.listDivider from the context's theme; the !! throws if the theme
        // gives no such drawable, and the array is recycled at once because only the drawable is
        // kept.
        val a = context.obtainStyledAttributes(DIVIDER_ATTRS)
        divider = a.getDrawable(0)!!
        a.recycle()

        // 初始化画笔
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Gray fill is the default for the four-argument constructor; the six-argument
            // constructor replaces this paint afterwards.
            color = Color.GRAY  // 设置默认颜色
            style = Paint.Style.FILL
        }
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param orientation 方向：HORIZONTAL 或 VERTICAL
     * @param dividerSize 分割线宽度
     * @param dividerColor 分割线颜色
     * @param padding 起始边距
     * @param margin 结束边距
     */
    constructor(
        context: Context,
        orientation: Int,
        dividerSize: Int,
        dividerColor: Int,
        padding: Int,
        margin: Int
    ) : this(context, orientation, padding, margin) {
        // Runs after the delegated constructor has finished, so this size and paint override the
        // defaults it set.
        this.dividerSize = dividerSize
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dividerColor
            style = Paint.Style.FILL
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The bottom of each item is reserved for VERTICAL, the right side otherwise, dividerSize in size.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft + padding
        // Example: width 1080, paddingLeft and paddingRight 0, padding 30 and margin 30 give a
        // line spanning x from 30 to 1050.
        val right = parent.measuredWidth - parent.paddingRight - margin

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts just past the child's bottom margin, which is where the dividerSize gap from
            // getItemOffsets begins.
            var top = child.bottom + params.bottomMargin
            val bottom = top + dividerSize

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)

            // Drawn after the drawable at the same bounds, so wherever the paint is opaque this
            // rectangle is what shows.
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }

    /**
     * Mirrors drawVertical: the line spans the parent's height less padding and margin, and starts
     * just right of each child's right margin.
     */
    fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop + padding
        val bottom = parent.measuredHeight - parent.paddingBottom - margin

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)

            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }
}
