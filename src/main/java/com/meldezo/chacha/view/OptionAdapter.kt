/*
 * Binds one option row from an OptionItem: it passes the row to ViewLayoutHelper.scaleViewTree,
 * then sets the icon, title and arrow description, and hides the icon or description when it is
 * empty.
 */
package com.meldezo.chacha.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.adapter.BaseListAdapter
import app.adapter.ItemClickHolder
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.view.OptionView.OptionItem

class OptionAdapter(@LayoutRes layoutId: Int) : BaseListAdapter<OptionItem>(layoutId) {
    override fun bindItem(viewHolder: ItemClickHolder?, item: OptionItem, position: Int) {
        if (viewHolder?.itemView == null) return;
        viewHolder.itemView.apply {
            ViewLayoutHelper.scaleViewTree(this)

            val iconImageView = findViewById<ImageView>(R.id.item_icon)
            // Both branches set visibility because rows are reused, and a row that last showed an
            // icon would otherwise keep it; a zero resource id means no icon.
            if (item.iconResourceId != 0) {
                iconImageView.visibility = View.VISIBLE
                iconImageView.setImageResource(item.iconResourceId)
            }
            else iconImageView.visibility = View.GONE

            val titleTextView = findViewById<TextView>(R.id.item_name)
            titleTextView.text = item.title

            val arrowDescTextView = findViewById<TextView>(R.id.item_arrow_desc)
            // An empty description collapses the view with GONE, so it takes no space in the row.
            if(item.arrowDesc.length > 0) {
                arrowDescTextView.visibility = View.VISIBLE
                arrowDescTextView.text = item.arrowDesc
            } else {
                arrowDescTextView.visibility = View.GONE
            }
        }
    }
}
