package viewfinder

import android.view.Window

/** Something whose window holds views that [ViewFinder] looks up (activities and dialogs). */
interface ViewHost {
    fun getWindow(): Window?
}
