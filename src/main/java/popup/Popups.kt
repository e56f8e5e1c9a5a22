/*
 * Builder wraps one XPopup builder for its context. custom passes the popup to asCustom and
 * returns the popup view, which the caller then shows.
 */
package popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** The app's popup builder over XPopup: `Popups.Builder(context).custom(popup).show()`. */
class Popups private constructor() {

    class Builder(context: Context) {
        private val builder = XPopup.Builder(context)

        fun custom(popup: BasePopupView): BasePopupView = builder.asCustom(popup)
    }
}
