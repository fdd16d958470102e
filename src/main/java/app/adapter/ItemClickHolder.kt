/*
 * Turns a RecyclerView row tap into an AdapterView.OnItemClickListener callback with a null
 * parent, the tapped view, a position and the holder's item id; taps are ignored when no listener
 * was given.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

class ItemClickHolder(itemView: View, private val itemClickListener: AdapterView.OnItemClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    init {
        itemView.setOnClickListener(this)
    }

    /**
     * Used only when adapterPosition is negative; it stays NO_POSITION (-1) until
     * setSelectedPosition is called, and until then such taps are dropped.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onClick(v: View?) {
        if (itemClickListener != null) {
            if(adapterPosition >= 0) {
                itemClickListener.onItemClick(null, v, adapterPosition, itemId)
            } else {
                // 没有适配器位置时退回到手动设置的位置
                if(selectedPosition > RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(null, v, selectedPosition, itemId)
                }
            }
        }
    }
}
