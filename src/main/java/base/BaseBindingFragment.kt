package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.common.library.viewModel.BaseViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType

/**
 * Base of the data-bound fragments. The view model's class is the first type argument of the subclass.
 * When the view exists: initImmersionBar, initView, setupViews, observeViewModel, observeData, initData,
 * loadData. Each time the page shows: onEnter, loadOrderStat, onRefresh, stopRefreshing; when it stops
 * showing: onExit (and onPageHidden when it is hidden). The view model's secondaryData shows the loading
 * popup (when shouldShowLoading), eventData hides it, primaryData is toasted.
 */
abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    Fragment() {

    lateinit var binding: DB
    lateinit var viewModel: VM

    val dataBinding: DB
        get() = binding

    private val loadingPopup: LoadingPopupView by lazy { XPopup.Builder(requireContext()).asLoading() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>]
        initImmersionBar()
        initView(savedInstanceState)
        setupViews(savedInstanceState)
        observeViewModel()
        observeData()
        viewModel.secondaryData.observe(viewLifecycleOwner) { if (shouldShowLoading()) showLoading(it) }
        viewModel.eventData.observe(viewLifecycleOwner) { hideLoading() }
        viewModel.primaryData.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) ToastUtils.showShort(it) }
        initData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        onEnter()
        loadOrderStat()
        onRefresh()
        stopRefreshing()
    }

    override fun onPause() {
        super.onPause()
        onExit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onPageHidden()
    }

    override fun onStop() {
        hideLoading()
        super.onStop()
    }

    open fun showLoading(text: String?) {
        loadingPopup.setTitle(text)
        loadingPopup.show()
    }

    open fun hideLoading() {
        loadingPopup.dismiss()
    }

    open fun shouldShowLoading(): Boolean = true

    open fun initImmersionBar() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun setupViews(savedInstanceState: Bundle?) {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun initData() {}
    open fun loadData() {}
    open fun loadOrderStat() {}
    open fun onEnter() {}
    open fun onExit() {}
    open fun onRefresh() {}
    open fun stopRefreshing() {}
    open fun onPageHidden() {}
}
