/*
 * Shows one footer row under a paging list, and its look follows the load state that
 * LoadStateAdapter hands to onBindViewHolder. The retry function given to the constructor runs
 * when the failure line is tapped.
 */
package z2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.library.R

/** Footer row of a paging list: a spinner while the next page loads, a line that retries when it failed. */
class LoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateFooterAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later at
         * bind time.
         */
        val loading: View = view.findViewById(R.id.load_more_loading_view)!!
        val failed: View = view.findViewById(R.id.load_more_load_fail_view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.base_view_load_more, parent, false))
        // The listener is set once per created row, so rebinding the row for a new load state adds
        // no further listeners.
        holder.failed.setOnClickListener { retry() }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // A NotLoading state is neither Loading nor Error, so it hides both views.
        holder.loading.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.failed.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }
}
