package com.common.library.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.library.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred hint with a confirm button and, when cancelText is given, a cancel button. Either button closes
 * the popup, then runs its action.
 */
open class BaseCenterHintDialog(
    context: Context,
    private val content: String,
    private val cancelText: String? = null,
    private val confirmText: String = "确定",
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.base_dialog_center

    override fun onCreate() {
        findViewById<TextView>(R.id.tvContent)!!.text = content
        findViewById<TextView>(R.id.tvConfirm)!!.apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
        findViewById<TextView>(R.id.tvCancel)!!.apply {
            visibility = if (cancelText == null) View.GONE else View.VISIBLE
            text = cancelText
            setOnClickListener {
                dismiss()
                onCancel?.invoke()
            }
        }
    }
}
