// Stand-in for com.drake.statelayout.StateLayout (com.github.liangjingkanji:StateLayout, JitPack only, not served).
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jsh.transfer.horseman.R

/**
 * A frame that shows either its own children (the content) or one state view in their place: the layouts
 * named by the `loadingLayout`, `emptyLayout` and `errorLayout` attributes (a state without a layout shows
 * nothing). A click on a view with one of the retry ids in the empty or error view shows loading again and
 * runs the [onRefresh] block.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val loadingLayout: Int
    private val emptyLayout: Int
    private val errorLayout: Int
    private var retryIds = IntArray(0)
    private var refresh: (StateLayout.() -> Unit)? = null
    private var stateView: View? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        loadingLayout = a.getResourceId(R.styleable.StateLayout_loadingLayout, 0)
        emptyLayout = a.getResourceId(R.styleable.StateLayout_emptyLayout, 0)
        errorLayout = a.getResourceId(R.styleable.StateLayout_errorLayout, 0)
        a.recycle()
    }

    fun setRetryIds(vararg ids: Int): StateLayout {
        retryIds = ids
        return this
    }

    fun onRefresh(block: StateLayout.() -> Unit): StateLayout {
        refresh = block
        return this
    }

    fun showLoading() = show(loadingLayout, false)

    fun showEmpty() = show(emptyLayout, true)

    fun showError() = show(errorLayout, true)

    fun showContent() = show(0, false, content = true)

    private fun show(layout: Int, retry: Boolean, content: Boolean = false) {
        stateView?.let { removeView(it) }
        stateView = null
        for (i in 0 until childCount) getChildAt(i).visibility = if (content) View.VISIBLE else View.GONE
        if (layout == 0) return
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (retry) {
            for (id in retryIds) view.findViewById<View>(id)?.setOnClickListener {
                showLoading()
                refresh?.invoke(this)
            }
        }
        addView(view)
        stateView = view
    }
}
