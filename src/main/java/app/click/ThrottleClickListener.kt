/*
 * Runs the click callback only when more than the set interval has passed since the last accepted
 * click.
 */
package app.click

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * @description 按钮防抖点击  防止短时间重复点击触发事件
 */
class ThrottleClickListener(
    val interval: Long, val unit: TimeUnit,
    var block: (view: View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With 500 ms, clicks at t, t+300 and t+600 run the first and third, because rejected
        // clicks don't restart the timer.
        if (currentTime - lastClickTime > unit.toMillis(interval)) {
            lastClickTime = currentTime
            block.invoke(v)
        }
    }
}
