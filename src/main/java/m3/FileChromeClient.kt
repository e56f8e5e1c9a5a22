/*
 * Load progress is passed to the listener after the base class has handled it. On a page's file
 * input, the page's callback goes to the listener first, so the activity can later answer it with
 * the chosen URIs. A chooser for images, allowing several picks, is then started with request code
 * 1001.
 */
package m3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Chrome client that reports load progress, and answers a page's file input by opening the
 * picture chooser; the activity hands the picks back in onActivityResult([Request.fileChooser]).
 */
class FileChromeClient(private val activity: Activity) : WebChromeClient() {
    private var listener: ChromeListener? = null

    fun setListener(l: ChromeListener) {
        listener = l
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        params: FileChooserParams?
    ): Boolean {
        // Without a listener, nothing here keeps the callback, so the page's file input gets no
        // answer.
        listener?.onShowFileChooser(filePathCallback)
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.startActivityForResult(Intent.createChooser(intent, null), Request.fileChooser())
        // Returning true tells the web view that this client handles the chooser and will answer
        // the callback.
        return true
    }

    interface ChromeListener {
        fun onProgressChanged(view: WebView?, newProgress: Int)
        fun onShowFileChooser(mFilePathCallback: ValueCallback<Array<Uri>>)
    }

    object Request {
        /**
         * The activity compares its onActivityResult request code with this value to find the
         * chooser's result.
         */
        fun fileChooser(): Int = 1001
    }
}
