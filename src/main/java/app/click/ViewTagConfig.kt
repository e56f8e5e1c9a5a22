/*
 * Holds process-wide, mutable view callback hooks and tag ids, which all start unset as null or
 * -1.
 */
package app.click

import android.view.View

/**
 * View 回调与 tag id 的全局配置
 */
object ViewTagConfig {
    var onAttachListener: ((view: View, vb: Any?) -> Unit)? = null

    var onUnbindListener: ((view: View, vb: Any?) -> Unit)? = null

    var onDetachListener: ((view: View, vb: Any?) -> Unit)? = null

    var onBindListener: ((view: View, vb: Any?) -> Unit)? = null

    @JvmStatic
    var tagClickId: Int = -1
    @JvmStatic
    var tagPositionId: Int = -1
    @JvmStatic
    var tagIndexId: Int = -1
    var tagKeys: IntArray? = null

}
