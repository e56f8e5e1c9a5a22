package m3

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** Web view client that tells its listener when a page has finished loading. */
class PageClient : WebViewClient() {
    private var listener: PageListener? = null

    fun setListener(l: PageListener) {
        listener = l
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(view, url)
    }

    interface PageListener {
        fun onPageFinished(view: WebView, url: String)
    }
}
