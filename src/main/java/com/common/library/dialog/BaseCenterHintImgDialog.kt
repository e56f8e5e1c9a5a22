package com.common.library.dialog

import android.content.Context
import com.common.library.R

/** The centred hint with an image above the text (layout base_dialog_center_img). */
class BaseCenterHintImgDialog(
    context: Context,
    content: String,
    cancelText: String? = null,
    confirmText: String = "确定",
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit,
) : BaseCenterHintDialog(context, content, cancelText, confirmText, onCancel, onConfirm) {

    override fun getImplLayoutId(): Int = R.layout.base_dialog_center_img
}
