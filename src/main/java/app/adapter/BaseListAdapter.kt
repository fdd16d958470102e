/*
 * Serves one item list to both a RecyclerView and an AdapterView. The RecyclerView path creates
 * and binds ItemClickHolder views, and getView reuses that path for ListView-style widgets by
 * keeping the holder in the view's tag. Every mutator changes items, sends the RecyclerView
 * notifications and then calls notifyItemsChanged, so observers added through
 * registerDataSetObserver refresh too. Subclasses supply bindItem, and lastAnimatedPosition limits
 * the fade-in to positions not yet shown since the last reset.
 */
package app.adapter

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open abstract class BaseListAdapter<T : Any?>(
    private val itemLayoutId: Int
) : RecyclerView.Adapter<ItemClickHolder>(), ListAdapter {
    var items: MutableList<T> = mutableListOf()
    private val dataSetObservable: DataSetObservable = DataSetObservable()
    /**
     * Highest position already faded in. The value -1 means none has faded yet, so position 0
     * animates first.
     */
    private var lastAnimatedPosition = -1
    private var animateItems = true
    protected var itemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * Fades a row in only when it lies past the furthest animated position. For example, after
     * rows 0 to 5 have animated, scrolling back to row 3 shows it at once, while row 6 fades in.
     */
    fun animateItemEntrance(holder: ItemClickHolder, position: Int) {
        if (animateItems && lastAnimatedPosition < position) {
            holder.itemView.alpha = 0f
            holder.itemView.animate().alpha(1f).start()
            lastAnimatedPosition = position
        }
    }

    abstract fun bindItem(
        holder: ItemClickHolder?,
        item: T,
        position: Int
    )

    /**
     * The listener reaches holders only when onCreateViewHolder builds them, so views created
     * before this call keep the old listener.
     */
    fun setMListener(mListener: AdapterView.OnItemClickListener?) {
        this.itemClickListener = mListener
    }

    fun addItem(item: T, position: Int): BaseListAdapter<T> {
        items.add(position, item)
        this.notifyItemRangeInserted(position, 1)
        // RecyclerView notifications do not reach DataSetObservable observers, so AdapterView
        // users are told separately here and in every other mutator.
        notifyItemsChanged()
        return this
    }

    fun addItems(nList: MutableList<T>): BaseListAdapter<T> {
        this.items.addAll(nList)
        notifyDataSetChanged()
        notifyItemsChanged()
        return this
    }

    override fun areAllItemsEnabled(): Boolean = true
    fun notifyItemsChanged() {
        dataSetObservable.notifyChanged()
    }

    override fun onBindViewHolder(holder: ItemClickHolder, position: Int) {
        // A position at or past the end of the list skips the bind instead of throwing.
        if (position < items.size)
            bindItem(holder, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemClickHolder {
        return ItemClickHolder(
            LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false),
            itemClickListener
        )
    }

    override fun registerDataSetObserver(proxy: DataSetObserver) {
        dataSetObservable.registerObserver(proxy)
    }

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): T = items[position]
    override fun getViewTypeCount(): Int = 1
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = 0
    override fun isEnabled(position: Int): Boolean = true
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries the holder stored in its tag when it was first created below.
        // That tag must be an ItemClickHolder.
        val holder = if (convertView != null) {
            convertView.tag as ItemClickHolder
        } else {
            onCreateViewHolder(parent!!, getItemViewType(position)).also {
                val itemView = it.itemView
                itemView.tag = it
            }
        }
        holder.setSelectedPosition(position)
        onBindViewHolder(holder, position)
        animateItemEntrance(holder, position)
        return holder.itemView
    }

    override fun onViewAttachedToWindow(holder: ItemClickHolder) {
        super.onViewAttachedToWindow(holder)
        animateItemEntrance(holder, holder.layoutPosition)
    }

    fun replaceItems(nList: List<T>): BaseListAdapter<T> {
        items.clear()
        items.addAll(nList)
        notifyDataSetChanged()
        notifyItemsChanged()
        // Resets the counter so the new contents fade in again from position 0.
        lastAnimatedPosition = -1
        return this
    }

    override fun isEmpty(): Boolean = items.size == 0
    override fun unregisterDataSetObserver(proxy: DataSetObserver) {
        dataSetObservable.unregisterObserver(proxy)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift up, so they are rebound. For example, removing index 2
        // from 5 items leaves 4, and rebinds the 2 rows now at positions 2 and 3.
        notifyItemRangeChanged(position, items.size - position)
        notifyItemsChanged()
    }

    fun updateItem(position: Int, newItem: T): BaseListAdapter<T> {
        // Positions at or beyond the list size are ignored.
        if (items.size > position) {
            items.set(position, newItem)
            notifyDataSetChanged()
            notifyItemsChanged()
        }
        return this
    }

    /**
     * A negative position runs the callback on every item; otherwise it runs only on that item and
     * ignores positions past the end. Either way all views refresh, because the callback may have
     * changed items in place.
     */
    fun forEachItem(position: Int, callback: T.() -> Unit) {
        if (position < 0) {
            for (i in 0 until items.size) {
                items[i].callback()
            }
            notifyDataSetChanged()
            notifyItemsChanged()
        } else {
            if (items.size > position) {
                items[position].callback()
                notifyDataSetChanged()
                notifyItemsChanged()
            }
        }
    }

    fun withItemClickListener(itemClickListener: AdapterView.OnItemClickListener?): BaseListAdapter<T> {
        this.itemClickListener = itemClickListener
        return this
    }
}
