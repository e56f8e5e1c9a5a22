package viewfinder

import android.view.View

/** Finds a view of a [ViewHost] by id; null when the host's layout has none. */
object ViewFinder {
    fun findView(host: ViewHost, id: Int): View? = host.getWindow()?.decorView?.findViewById(id)
}
