package com.common.library.widget.webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/** The app's web view: the TBS WebView, which falls back to the system WebView when X5 is absent. */
class X5WebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
