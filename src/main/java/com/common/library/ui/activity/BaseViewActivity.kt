package com.common.library.ui.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.l_2
import com.common.library.R
import com.common.library.base.AppBaseActivity
import com.common.library.viewModel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import g1.RouterHelper
import kotlin.LazyThreadSafetyMode

abstract class BaseViewActivity<DB : ViewDataBinding>(
    @LayoutRes layoutId: Int,
) : AppBaseActivity() {

    abstract fun getViewModel(): BaseViewModel?

    val mDataBinding: DB by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView<DB>(this, layoutId)
    }

    init {
        // 绑定生命周期到 dataBinding
        addOnContextAvailableListener {
            // Runs inside super.onCreate; reading mDataBinding here calls setContentView, so the
            // layout exists before initView and the later init steps.
            mDataBinding.lifecycleOwner = this@BaseViewActivity
        }
    }

    open fun isStatusBarDarkFont(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        // 注册当前 Activity
        RouterHelper.getInstance().register(this)
        // Registration happens before super.onCreate, so it precedes creation of the binding.
        super.onCreate(savedInstanceState)

        initImmersionBar()
        // 初始化 base view
        initBaseView()
        // 初始化 view
        initView(savedInstanceState)
        // 初始化监听器
        initListener()
        // 获取数据
        initData()

        l_2.j("activity=====onCreate===${javaClass.name}=============")

        // 监听值改变
        getViewModel()?.run {
            secondaryData.observe(this@BaseViewActivity) { showLoading(it) }
            eventData.observe(this@BaseViewActivity) { hideLoading() }
            primaryData.observe(this@BaseViewActivity) { s: String? ->
                if (!s.isNullOrEmpty()) {
                    ToastUtils.u(s)
                }
            }
        }
    }

    open fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.unbind()
    }

    open fun initBaseView() {
        setBackListener()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(isStatusBarDarkFont())
            navigationBarColor(R.color.white)
            init()
        }
        getToolView()?.run {
            ImmersionBar.setTitleBar(this@BaseViewActivity, this)
        }
    }
}
