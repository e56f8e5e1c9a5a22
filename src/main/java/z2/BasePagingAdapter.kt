package z2

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the paging list screens: a [PagingDataAdapter] whose rows, when a listener is set with
 * [setOnItemClickListener], report clicks with their view and position.
 */
abstract class BasePagingAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T & Any>) :
    PagingDataAdapter<T & Any, VH>(diffCallback) {

    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((View, Int) -> Unit)?) {
        itemClickListener = listener
    }

    fun addOnLoadStateChangedListener(listener: (CombinedLoadStates) -> Unit) = addLoadStateListener(listener)

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.setOnClickListener { view -> itemClickListener?.invoke(view, holder.bindingAdapterPosition) }
    }
}
