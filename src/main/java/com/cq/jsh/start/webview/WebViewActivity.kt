/*
 * Shows a web page in an X5 web view, reached through the "/start/h5" route with a "url" extra.
 * The web view is built in code, and PageClient and FileChromeClient report back through this
 * activity's listener methods. Progress drives the progress bar, a finished page sets the title,
 * and a file chooser request stores a callback. That callback is answered in onActivityResult. The
 * toolbar back button and the back key step through web history before closing. onDestroy detaches
 * and destroys the web view.
 */
package com.cq.jsh.start.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.library.ui.activity.BaseVmActivity
import com.common.library.widget.webview.X5WebView
import com.jsh.transfer.horseman.R
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import router.RouterHelper
import m3.FileChromeClient
import m3.PageClient
import u3.WebActivityBinding

@Route(path = "/start/h5")
open class WebViewActivity : BaseVmActivity<WebModel, WebActivityBinding>(R.layout.start_activity_webview), FileChromeClient.ChromeListener,
    PageClient.PageListener {
    /**
     * Taken from the "url" extra in initData, which asserts it is non-null, so callers must supply
     * it.
     */
    var url: String = ""

    /**
     * Created in initWebView rather than inflated, so it stays null until initData runs; callers
     * check for null.
     */
    var webView: X5WebView? = null
    var progressBar: ProgressBar? = null
    var webViewContainer: FrameLayout? = null
    /**
     * Holds the pending chooser callback between onShowFileChooser and onActivityResult. It is
     * cleared after each answer so it is answered once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun initData() {

    }

    fun canGoBack(): Boolean {
        return webView != null && webView!!.canGoBack()
    }

    override fun initData(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("url")!!

        // back
        findViewById<View>(R.id.btn_close)!!.setOnClickListener { view: View? ->
            finish()
        }
        // Before the web view exists the button does nothing; afterwards it goes back in history
        // or closes the screen.
        findViewById<View>(R.id.tool_btn_back)!!.setOnClickListener { view: View? ->
            if (webView == null) {
                return@setOnClickListener
            }
            goBackOrFinish()
        }

        // webView
        progressBar = findViewById(R.id.progressbar)
        initWebView()
        // A title from the intent is shown at first, and onPageFinished later replaces it with the
        // page's own title.
        if (intent.hasExtra("title")) {
            setTitleText(intent.getStringExtra("title"))
        }
        webView?.loadUrl(url)
    }

    fun goBackOrFinish() {
        if (canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    /**
     * 初始化WebView
     */
    fun initWebView() {
        webViewContainer = findViewById<FrameLayout>(R.id.webView1)

        // The view is added with -1 for both sizes, i.e. MATCH_PARENT, so it fills the container.
        webView = X5WebView(this, null)
        webViewContainer?.addView(webView, FrameLayout.LayoutParams(-1, -1))

        //进行一些设置
        val webSettings = webView!!.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setSupportZoom(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setDomStorageEnabled(true)
        webView?.setBackgroundColor(getResources().getColor(R.color.color_f5))
        // PageClient reports finished pages, and FileChromeClient reports progress and file
        // chooser requests, both through this activity.
        val pageClient = PageClient()
        pageClient.setListener(this)
        webView!!.setWebViewClient(pageClient)
        val chromeClient = FileChromeClient(this)
        chromeClient.setListener(this)
        webView!!.setWebChromeClient(chromeClient)


        // Only ACTION_DOWN is passed to onKeyDown, so one back press moves one step and the key-up
        // is not handled again.
        webView!!.setOnKeyListener { v, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && onKeyDown(
                keyCode,
                event
            )
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Progress 100 hides the bar; any other value shows it, e.g. 40 shows the bar at 40.
        if (newProgress == 100) {
            progressBar!!.setVisibility(View.GONE)
        } else {
            progressBar!!.setVisibility(View.VISIBLE)
            progressBar!!.setProgress(newProgress)
        }
    }

    /**
     * Only stores the callback; the chosen files arrive later through onActivityResult.
     */
    override fun onShowFileChooser(mFilePathCallback: ValueCallback<Array<Uri>>) {
        this.filePathCallback = mFilePathCallback
    }

    override fun onPageFinished(view: WebView, url: String) {
        setTitleText(view.getTitle())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK the picked URIs are returned. Any other result for the chooser request
        // answers null so the page is not left waiting.
        if (requestCode == FileChromeClient.Request.fileChooser()&& resultCode == RESULT_OK && filePathCallback != null) {
            val clipData = if (data != null) data.getClipData() else null
            // Without clip data, the single data URI is wrapped in a one-element array; if there
            // is no URI, null is passed.
            if (data == null || clipData == null) {
                val imgUri = data?.data
                val tempList = if (imgUri != null) mutableListOf<Uri>(imgUri) else null
                filePathCallback?.onReceiveValue(tempList?.toTypedArray())
            } else {
                // Several picked files arrive as clip data. For example, three items give a
                // three-element array in the order they were picked.
                val count = clipData.itemCount
                Log.i("shit", "url count ：  $count")
                val uriList = arrayOfNulls<Uri>(count)
                for (i in 0 until count) {
                    val uri = clipData.getItemAt(i).uri
                    uriList[i] = uri
                }
                filePathCallback?.onReceiveValue(uriList as Array<Uri>?)
            }
            filePathCallback = null
        } else if (requestCode == FileChromeClient.Request.fileChooser() && filePathCallback != null) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    override fun initListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Router injection runs before super.onCreate, so it is done before anything the base
        // class does during creation.
        RouterHelper.router().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (webView != null) {
            // The web view is removed from its container before destroy is called on it.
            val parent = webView!!.getParent() as ViewGroup
            parent.removeView(webView)
            webView!!.destroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes back in web history when possible and consumes the event; otherwise
        // the default handling runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
                true
            } else
                super.onKeyDown(keyCode, event)
        } else
            super.onKeyDown(keyCode, event)
    }
}
