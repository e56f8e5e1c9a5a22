/*
 * Supplies a shared base activity whose subclasses get toolbar helpers, a loading popup and
 * lifecycle hooks. Toolbar views (back button, right text, title, tool view) are looked up by
 * fixed resource ids on each access, so the setters return null when a layout lacks them. One
 * lazily built XPopup loading dialog backs showLoading, hideLoading and dismissLoading, and onStop
 * closes it. onResume may start the location service once when the flag is false and the
 * permission check passes, and it calls lazyLoadData only on the first resume. Resources are
 * forced to the default configuration on every lookup.
 */
package com.common.library.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.library.R
import com.common.library.util.location.TencentLocationService
import com.lxj.xpopup.impl.LoadingPopupView
import app.navigation.PermissionHelper
import com.lxj.xpopup.XPopup
import viewfinder.ViewFinder
import viewfinder.ViewHost

/**
 将公共的方法写在里面，继承该类就可以使用该类的方法
 */
abstract class AppBaseActivity : AppCompatActivity(), ViewHost {

    var locationServiceStarted = true
    private var lazyLoaded = false

    /**
     * Every event, ACTION_DOWN included, is passed on to the superclass, and the superclass's
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val v: View? = currentFocus
            }
            else -> {}
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 每次获取资源时将配置重置为默认值
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        // A fresh default Configuration is applied to the resources on each call, so user settings
        // such as font scale are replaced by defaults.
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    open val backButton: View?
        get() = findViewById(R.id.tool_btn_back)

    /**
     * The popup is built on first access, so onStop creates it even if loading was never shown;
     * touching outside it does not close it.
     */
    private val loadingPopupView: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    fun getLoadingPopup(): LoadingPopupView {
        return loadingPopupView
    }

    open val rightTextView: TextView?
        get() = ViewFinder.findView(this, R.id.tool_tvOther) as TextView?

    open val toolView: View?
        get() = ViewFinder.findView(this, R.id.base_tool_view)

    /**
     * @return 标题控件, 默认 R.id.tool_titleView
     */
    open val titleView: TextView?
        get() = findViewById(R.id.tool_titleView)

    /*  生命周期方法 start   */
    override fun onResume() {
        super.onResume()
        // The flag starts as true, so the service starts only after it is set to false; setting it
        // back to true keeps later resumes from starting it again.
        if (!locationServiceStarted && !PermissionHelper.isRestricted(this)) {
            val locationIntent = Intent(this, TencentLocationService::class.java)
            startService(locationIntent)
            locationServiceStarted = true
        }
        // lazyLoaded stays true for the life of the activity, so lazyLoadData runs once per
        // instance, on the first resume.
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    override fun onStop() {
        getLoadingPopup().dismiss()
        super.onStop()
    }
    /*  生命周期方法 end   */


    //Loading
    /**
     * 影藏加载动画
     */
    open fun hideLoading() {
        getLoadingPopup().dismiss()
    }

    open fun dismissLoading() {
        hideLoading()
    }

    /**
     * 关闭页面
     */
    open fun goBack() {
        onBackPressed()
    }

    /**
     * 设置回退监听事件
     */
    open fun setBackListener() {
        // If the layout has no back button, no listener is set; a click goes through onBackClick
        // to goBack and then onBackPressed.
        backButton?.setOnClickListener { v -> onBackClick(this, v) }
    }

    /**
     * 设置右侧按钮文案
     */
    open fun setRightText(
        text: String?,
        isShow: Boolean,
        listener: View.OnClickListener?
    ): TextView? {
        val textView: TextView? = this.rightTextView
        if (textView != null) {
            textView.text = text
            textView.visibility = if (isShow) View.VISIBLE else View.GONE
            textView.setOnClickListener(listener)
            return textView
        }
        return null
    }

    /**
     * 设置头部标题
     */
    open fun setTitleText(text: String?): TextView? {
        val titleView: TextView? = this.titleView
        if (titleView != null) {
            titleView.text = text
            return titleView
        }
        return null
    }

    /** 标题文字；设置时同 setTitleText */
    var titleText: String?
        get() = titleView?.text?.toString()
        /**
         * The JVM setter is renamed because setTitleText(String) already exists with the same
         * parameter.
         */
        @JvmName("putTitleText")
        set(value) {
            setTitleText(value)
        }

    /*  子类钩子：BaseViewActivity/BaseVmActivity 的 onCreate 依次调用 initView、initViews、setupViews、
        initListener、initData(savedInstanceState)、initData2、createObserver，再 loadData、onRefresh、onRetry、
        checkUpdate；首次 onResume 调用 lazyLoadData   */
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupViews(savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initData2() {}
    open fun createObserver() {}
    open fun loadData() {}
    open fun onRefresh() {}
    open fun onRetry() {}
    open fun checkUpdate() {}
    open fun lazyLoadData() {}

    /**
     * 设置加载动画
     */
    open fun showLoading(text: String?) {
        // The text is set before the popup is shown.
        getLoadingPopup().setTitle(text)
        getLoadingPopup().show()
    }


    companion object {

        fun onBackClick(activity: AppBaseActivity, v: View?) {
            activity.goBack()
        }
    }

}
