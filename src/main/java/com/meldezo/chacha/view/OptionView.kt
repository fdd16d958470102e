/*
 * Shows OptionItem rows in a vertical RecyclerView through an OptionAdapter inside an inflated
 * view_option layout. Every constructor runs initView, which inflates the layout and then wires
 * the list. setItems swaps in the rows. A row tap looks up the item at its adapter position and
 * passes it to the one registered OnOptionItemClickListener, if there is one.
 */
package com.meldezo.chacha.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseListAdapter
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import kotlinx.android.synthetic.main.view_option.view.*

class OptionView : LinearLayout {
    // Assigned in setupRecyclerView, so it is set once any constructor has returned.
    lateinit var adapter: BaseListAdapter<OptionItem>
    private var onOptionItemClickListener: OnOptionItemClickListener? = null

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    @SuppressLint("ResourceType")
    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Must run before setupRecyclerView, since recycler_view is looked up in the inflated
        // view_option layout.
        LayoutInflater.from(context).inflate(R.layout.view_option, this)
        setupRecyclerView()
        ViewLayoutHelper.scaleViewTree(rootView)
    }

    fun setupRecyclerView() {
        adapter = OptionAdapter(R.layout.cell_option)

        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.adapter = adapter
        recycler_view.overScrollMode = View.OVER_SCROLL_NEVER
        // Turned off so the list does not take part in nested scrolling with an enclosing scroll
        // container.
        recycler_view.isNestedScrollingEnabled = false

        adapter.withItemClickListener { parent, view, position, id ->
            var item: OptionItem = adapter.getItem(position) as OptionItem
            // If no listener has been set, taps are ignored.
            if (onOptionItemClickListener != null) onOptionItemClickListener!!.onOptionItemClick(
                item
            )
        }
    }

    fun setItems(items: List<OptionItem>, width: Int = 0) {

        // The default width of 0, or any negative value, keeps the layout width; for example,
        // setItems(items, 600) makes the list 600 px wide.
        if (width > 0) {
            recycler_view.layoutParams.width = width
        }
        adapter.replaceItems(items);
    }

    fun setOnOptionItemClickListener(onOptionItemClickListener: OnOptionItemClickListener) {
        this.onOptionItemClickListener = onOptionItemClickListener
    }

    interface OnOptionItemClickListener {
        fun onOptionItemClick(optionItem: OptionItem)
    }

    data class OptionItem(
        val iconResourceId: Int = 0,
        /* the first three are visible, the last ones are hidden */
        val title: String,
        var arrowDesc: String = "",
        var redCircle: Boolean = false,
        var url: String = "") {
        override fun toString(): String {
            // Prints with the prefix Option rather than the class name OptionItem.
            return "Option(iconResourceId=$iconResourceId, title=$title, arrowDesc=$arrowDesc, redCircle=$redCircle, url=$url)"
        }
    }

}
