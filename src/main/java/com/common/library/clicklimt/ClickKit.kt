package com.common.library.clicklimt

import android.view.View
import app.click.setThrottleClickListener

/** Click listeners that ignore a repeat tap within 500 ms. */
object ClickKit {
    fun addClickListener(view: View, block: (view: View) -> Unit) {
        view.setThrottleClickListener(block = block)
    }
}
