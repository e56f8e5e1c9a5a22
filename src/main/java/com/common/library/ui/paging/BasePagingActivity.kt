/*
 * List screen on a fixed paging layout: initView creates the view model, installs the layout
 * manager and attaches the adapter with the item click listener. BaseViewActivity reads
 * getViewModel() only after initView, so the lateinit viewModel is already set when the loading
 * and toast observers attach.
 */
package com.common.library.ui.paging

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.library.R
import com.common.library.ui.activity.BaseViewActivity
import com.common.library.viewModel.BaseViewModel
import s2.BaseActivityPagingListBinding
import x2.ViewModelCreator
import z2.BasePagingAdapter

abstract class BasePagingActivity<T, Vm : BasePagingViewModel<T>> :
    BaseViewActivity<BaseActivityPagingListBinding>(R.layout.base_activity_paging_list) {

    /**
     * Throws UninitializedPropertyAccessException if called before initView has assigned
     * viewModel.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var viewModel: Vm

    private lateinit var mAdapter: BasePagingAdapter<T, *>

    open val itemClickListener: ((View, Int) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = createViewModel()

        val layout = createLayoutManager()
        mDataBinding.recyclerView.layoutManager = layout
        // Turning off change animations stops the default cross-fade when an item is rebound in
        // place; a null animator or one that is not a SimpleItemAnimator is left as is.
        mDataBinding.recyclerView.itemAnimator.let { if (it is SimpleItemAnimator) it.supportsChangeAnimations = false }

        mAdapter = createAdapter()
        mAdapter.setOnItemClickListener(itemClickListener)
        mDataBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {}

    override fun initData() {

    }

    /**
     * 初始化 viewModel
     */
    open fun createViewModel(): Vm {
        return ViewModelCreator.create(this)
    }

    /**
     * 创建 adapter
     */
    abstract fun createAdapter(): BasePagingAdapter<T, *>

    /**
     * 创建 layoutManager
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this@BasePagingActivity)

}
