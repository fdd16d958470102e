package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import c.k.f_2

import f.f.a.d_2

class DataBindingAdapter<VO, VIEW : ViewDataBinding>(
    private val layoutId: Int,
    private val variableId: Int?
) :
    d_2<VO, DataBindingAdapter<VO, VIEW>.BindingViewHolder>() {

    // Sets the item as the binding variable, if one was given, and applies it at once
    override fun l(holder: BindingViewHolder, item: VO) {
        // With a null variableId, items are never bound.
        variableId?.let {
            holder.getBinding()
                .W(it, item)
            holder.getBinding().n()
        }
    }

    override fun k(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val vh =
            BindingViewHolder(f_2.d(inflater, layoutId, parent, false))
        // Runs once per new holder, before any item is bound. The cast is unchecked, so layoutId
        // must inflate a VIEW binding.
        onViewCreated?.invoke(vh.getBinding() as VIEW)
        return vh
    }

    /**
     * Only holders created after this is set get the callback.
     */
    var onViewCreated: ((VIEW) -> Unit)? = null

    inner class BindingViewHolder constructor(private val binding: ViewDataBinding) :
        RecyclerView.d0(binding.s()) {
        fun getBinding(): ViewDataBinding {
            return binding
        }
    }
}
