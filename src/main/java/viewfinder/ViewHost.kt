package viewfinder

import android.view.Window

/** Something whose window holds views that [ViewFinder] looks up: the app's activities. */
interface ViewHost {
    fun getWindow(): Window?
}
