/*
 * Shows a text in two TextViews, one unlimited and one capped at maxLines, plus a clickable label
 * that switches between them. Attributes are read once in init, and initViews then styles the
 * views and wires up the label. setText, the label click and setExpandState all end in
 * applyExpandState, which decides after layout which view and label to show.
 */
package com.meldezo.chacha.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.meldezo.chacha.R

import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * Des: 可展开和收起的TextView
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var contentText: String = ""
    private var textSize: Float = 0.toFloat()
    private var textColor: Int = 0
    private var maxLines: Int = 0
    private var expandLabel: String = ""
    private var collapseLabel: String = ""
    private var thumbColor: Int = 0
    /**
     * Whether the full, unlimited view is shown; this only matters when the text runs longer than
     * maxLines.
     */
    private var expanded: Boolean = false

    init {
        LayoutInflater.from(context).inflate(2131493050, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        contentText = typedArray.getString(4) ?: ""
        textSize = typedArray.getDimension(6, this.context.dip(15).toFloat())
        textColor = typedArray.getColor(5, Color.parseColor("#333333"))
        maxLines = typedArray.getInteger(2, 3)
        expandLabel = typedArray.getString(1) ?: "全文"
        collapseLabel = typedArray.getString(3) ?: "收起"
        thumbColor = typedArray.getColor(7, Color.parseColor("#C8A4FF"))
        expanded = typedArray.getBoolean(0, false)
        // The array must be recycled after the last read, so every value is copied into fields
        // first.
        typedArray.recycle()

        initViews()
    }

    /**
     * 初始化
     */
    fun initViews() {
        findViewById<TextView>(R.id.tv_expend_content).run {
            this.textColor = this@ExpandableTextView.textColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExpandableTextView.textSize)
        }
        findViewById<TextView>(R.id.tv_pack_up_content).run {
            this.textColor = this@ExpandableTextView.textColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExpandableTextView.textSize)
            // Inside run this sets the TextView's own maxLines, so only this copy is cut short.
            maxLines = this@ExpandableTextView.maxLines
        }
        findViewById<TextView>(R.id.tv_expend_thumb).run {
            this.textColor = thumbColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExpandableTextView.textSize)
            setOnClickListener {
                // Each click flips the state and then redraws.
                expanded = !expanded
                applyExpandState()
            }
        }
        setText(contentText)
        applyExpandState()
    }

    /**
     * 设置显示的内容
     */
    fun setText(content: String?) {
        if (!(contentText == content)) {
            // A null content is stored as an empty string.
            contentText = content ?: ""
        }
        findViewById<TextView>(R.id.tv_expend_content).text = contentText
        findViewById<TextView>(R.id.tv_pack_up_content).text = contentText
        applyExpandState()
    }

    /**
     *  根据行数和展开状态刷新显示
     */
    fun applyExpandState() = post {
        // Posting defers this until the view has been laid out, because lineCount is 0 before the
        // text has a layout.
        val expandedTextView = findViewById<TextView>(R.id.tv_expend_content)
        val lines = expandedTextView.lineCount
        // With maxLines 3, a text of 3 lines hides the label and a text of 5 lines shows it; when
        // the label is hidden, the content views keep their current visibility.
        if (lines <= maxLines) {
            findViewById<TextView>(R.id.tv_expend_thumb).visibility = View.GONE
            return@post
        }
        findViewById<TextView>(R.id.tv_expend_thumb).visibility = View.VISIBLE
        // Expanded shows the full view with collapseLabel; collapsed shows the capped view with
        // expandLabel.
        if (expanded) {
            expandedTextView.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pack_up_content).visibility = View.GONE
            findViewById<TextView>(R.id.tv_expend_thumb).text = collapseLabel
        } else {
            expandedTextView.visibility = View.GONE
            findViewById<TextView>(R.id.tv_pack_up_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_expend_thumb).text = expandLabel
        }
    }

    /**
     * Sets the state directly instead of toggling it, and redraws through the same posted check.
     */
    fun setExpandState(expanded: Boolean) {
        this.expanded = expanded
        this.applyExpandState()
    }

}
