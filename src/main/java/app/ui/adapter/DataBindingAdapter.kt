package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import androidx.databinding.DataBindingUtil

import com.drakeet.multitype.ItemViewBinder

open class DataBindingAdapter<VO, VIEW : ViewDataBinding>(
    private val layoutId: Int,
    private val variableId: Int?
) :
    ItemViewBinder<VO, DataBindingAdapter<VO, VIEW>.BindingViewHolder>() {

    // Sets the item as the binding variable, if one was given, and applies it at once
    override fun onBindViewHolder(holder: BindingViewHolder, item: VO) {
        // With a null variableId, items are never bound.
        variableId?.let {
            holder.binding
                .setVariable(it, item)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val vh =
            BindingViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
        // Runs once per new holder, before any item is bound. layoutId must inflate a VIEW
        // binding.
        onViewCreated?.invoke(vh.binding)
        return vh
    }

    /**
     * Only holders created after this is set get the callback.
     */
    var onViewCreated: ((VIEW) -> Unit)? = null

    inner class BindingViewHolder constructor(val binding: VIEW) :
        RecyclerView.ViewHolder(binding.root)
}
