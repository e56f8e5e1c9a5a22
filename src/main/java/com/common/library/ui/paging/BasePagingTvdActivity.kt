/*
 * Paging list activity whose subclasses supply their own binding and view lookups. It composes
 * header adapters, the paging adapter and footer adapters into one recycler view. initView wires
 * swipe-to-refresh and the state layout to onRefresh, and maps the adapter's refresh load state
 * onto the empty, content and error screens. Because BaseViewActivity.onCreate calls onRefresh()
 * after initView, the paging adapter is refreshed once at startup.
 */
package com.common.library.ui.paging

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.library.R
import com.common.library.knet.AppException
import com.common.library.ui.activity.BaseViewActivity
import com.common.library.viewModel.BaseViewModel
import com.drake.statelayout.StateLayout
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import z2.BasePagingAdapter
import z2.LoadStateFooterAdapter
import z2.PagingViewModelCreator

abstract class BasePagingTvdActivity<T, Vm : BasePagingViewModel<T>, DB : ViewDataBinding> protected constructor(layoutId: Int = R.layout.base_activity_paging_list) :
    BaseViewActivity<DB>(layoutId) {
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var viewModel: Vm

    lateinit var mAdapter: BasePagingAdapter<T, *>

    /**
     * The subclass must assign these Lazy holders before onCreate reaches initView; the view
     * lookup itself is deferred until the first value access. A null refresh or state layout only
     * skips that feature.
     */
    lateinit var recyclerView: Lazy<RecyclerView>
    lateinit var refreshLayout: Lazy<SwipeRefreshLayout?>
    lateinit var stateLayout: Lazy<StateLayout?>

    fun recyclerViewValue(): RecyclerView = recyclerView.value

    fun refreshLayoutValue(): SwipeRefreshLayout? = refreshLayout.value

    fun stateLayoutValue(): StateLayout? = stateLayout.value

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = createViewModel()

        val layoutManager = createLayoutManager()
        recyclerViewValue().layoutManager = layoutManager
        (recyclerViewValue().itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        // Created before the extra adapters because createExtraAdapter reads mAdapter.
        mAdapter = createPagingAdapter()

        val extraAdapters = getExtraAdapters()
        val headerAdapters = getHeaderAdapters()
        // getExtraAdapters returns the load-state footer by default, so this single-adapter branch
        // runs only when a subclass makes both methods return null.
        if (extraAdapters == null && headerAdapters == null) {
            recyclerViewValue().adapter = mAdapter
        } else {
            // 头部 adapter + 分页 adapter + 尾部 adapter
            val adapters = ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()
            headerAdapters?.let { adapters.addAll(it) }
            adapters.add(mAdapter)
            extraAdapters?.let { adapters.addAll(it) }

            // View types are isolated per adapter for LinearLayoutManager and its subclass
            // GridLayoutManager. For any other manager they are shared, so the adapters must not
            // reuse each other's view type values.
            val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(layoutManager is LinearLayoutManager)
                .build()
            recyclerViewValue().adapter = ConcatAdapter(config, adapters)
        }

        refreshLayoutValue()?.setOnRefreshListener { onRefresh() }
        stateLayoutValue()?.setRetryIds(R.id.error_retry)
        stateLayoutValue()?.onRefresh {
            this@BasePagingTvdActivity.onRefresh()
        }?.showLoading()

        // 打印非业务异常
        mAdapter.addOnLoadStateChangedListener {
            when (it.refresh) {
                is LoadState.Loading -> {}
                is LoadState.NotLoading -> stateLayoutValue()?.run {
                    // Shows empty only when appending has reached the end and the paging adapter
                    // itself holds no items, e.g. a first page of zero items. Header and footer
                    // items are not counted.
                    if (it.append.endOfPaginationReached && mAdapter.itemCount == 0) showEmpty() else showContent()
                }
                is LoadState.Error -> {
                    stateLayoutValue()?.showError()
                    val error = (it.refresh as LoadState.Error).error
                    if (error !is AppException) {
                        error.printStackTrace()
                    }
                }
            }
        }
    }

    override fun initListener() {}

    override fun initData() {

    }

    /**
     * 初始化 viewModel
     */
    open fun createViewModel(): Vm {
        return PagingViewModelCreator.create(this)
    }

    /**
     * 创建 adapter
     */
    abstract fun createPagingAdapter(): BasePagingAdapter<T, *>

    open fun getExtraAdapters(): Array<RecyclerView.Adapter<out RecyclerView.ViewHolder>>? {
        val extraAdapter = createExtraAdapter() as RecyclerView.Adapter<out RecyclerView.ViewHolder>
        return arrayOf(extraAdapter)
    }

    open fun getHeaderAdapters(): Array<RecyclerView.Adapter<out RecyclerView.ViewHolder>>? {
        return null
    }

    // 加载状态尾部，跟随分页 adapter 的加载状态
    open fun createExtraAdapter(): LoadStateAdapter<*> {
        // The footer's retry re-runs the paging adapter's failed load, and its state follows every
        // append load-state change.
        val adapter = LoadStateFooterAdapter { mAdapter.retry() }
        mAdapter.addOnLoadStateChangedListener { adapter.loadState = it.append }
        return adapter
    }

    /**
     * 创建 layoutManager
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun onRefresh() {
        mAdapter.refresh()
    }
}
