/*
 * Variant of the base activity that also owns a typed view model, built with an
 * AndroidViewModelFactory from the first type argument of the subclass's direct superclass. For
 * example, a subclass declared as BaseVmActivity<FooViewModel, FooBinding> yields FooViewModel. An
 * intermediate generic subclass leaves no concrete class there, and the cast fails. The view model
 * is assigned after the immersion bar and base view setup but before initView, so every later hook
 * can use it. The loading, hide and toast observers are attached afterwards.
 */
package com.common.library.ui.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.common.library.R
import com.common.library.base.AppBaseActivity
import com.common.library.viewModel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import router.RouterHelper
import java.lang.reflect.ParameterizedType
import kotlin.LazyThreadSafetyMode

abstract class BaseVmActivity<VM : BaseViewModel, DB : ViewDataBinding>(
    @LayoutRes layoutId: Int,
) : AppBaseActivity() {

    /**
     * 获取 基类 viewModel
     */
    open fun getBaseViewModel(): BaseViewModel = mViewModel

    /**
     * Stays uninitialized until onCreate, and stays that way whenever isViewModelEnabled() is
     * false. Reading it, viewModel or getBaseViewModel() in that state throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    open fun isViewModelEnabled(): Boolean = true

    val viewModel: VM
        get() = mViewModel

    val mDataBinding: DB by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView<DB>(this, layoutId)
    }

    val dataBinding: DB
        /**
         * The explicit JVM name keeps this getter from clashing with the getDataBinding()
         * function, which would otherwise compile to the same JVM signature.
         */
        @JvmName("dataBinding") get() = mDataBinding

    fun getDataBinding(): DB = mDataBinding

    init {
        // 绑定生命周期到 dataBinding
        addOnContextAvailableListener {
            mDataBinding.lifecycleOwner = this@BaseVmActivity
        }
    }

    open fun isStatusBarDarkFont(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        // 注册当前 Activity
        RouterHelper.getInstance().register(this)
        super.onCreate(savedInstanceState)

        initImmersionBar()

        // 初始化 base view
        initBaseView()

        // ViewModel
        if (isViewModelEnabled()) mViewModel = createViewModel()

        // 初始化 view
        initView(savedInstanceState)
        initViews(savedInstanceState)
        setupViews(savedInstanceState)
        // 初始化监听器
        initListener()
        // 获取数据
        initData(savedInstanceState)
        initData()
        initData2()
        createObserver()

        LogUtils.d("activity=====onCreate===${javaClass.name}=============")

        // Checked again here because, when disabled, mViewModel was never assigned and
        // getBaseViewModel() would throw.
        if (isViewModelEnabled()) {
            // 监听值改变
            getBaseViewModel().secondaryData.observe(this) { showLoading(it) }
            getBaseViewModel().eventData.observe(this) { hideLoading() }
            getBaseViewModel().primaryData.observe(this) { s: String? ->
                if (!s.isNullOrEmpty()) {
                    ToastUtils.showShort(s)
                }
            }
        }
        loadData()
        onRefresh()
        onRetry()
        checkUpdate()
    }

    // 按子类声明的第一个泛型参数创建 viewModel
    open fun createViewModel(): VM =
        ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory(application))[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>]

    /**
     * Abstract here, unlike in BaseViewActivity, so every subclass must supply the parameterless
     * data hook.
     */
    abstract fun initData()

    open fun initBaseView() {
        setBackListener()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(isStatusBarDarkFont())
            navigationBarColor(R.color.white)
            init()
        }
        toolView?.run {
            ImmersionBar.setTitleBar(this@BaseVmActivity, this)
        }
    }

}
