/*
 * Sets a new throttle listener that replaces the view's current click listener, with a 500 ms
 * default.
 */
package app.click

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * @description 按钮防抖点击监听
 */
fun View.setThrottleClickListener(
    interval: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (view: View) -> Unit
) {
    this.setOnClickListener(ThrottleClickListener(interval, unit, block))
}
