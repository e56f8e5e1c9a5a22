package app.navigation

import android.os.Bundle
import router.RouterHelper
import session.SessionHolder
import com.common.library.BaseApp
import com.common.library.router.provider.UserPushService

object RouteNavigator {

    /**
     * Open H5 page
     */
    fun openH5(url: String?) {
        // A null url means no page opens and nothing is reported.
        if (url != null) {
            RouterHelper.getRouter().build("/start/h5")
                .with(Bundle().apply { putString("url", url) })
                .navigation()
        }
    }

    /**
     * Open H5 with title
     */
    fun openH5WithTitle(url: String?, title: String) {
        if (url != null) {
            RouterHelper.getRouter().build("/start/h5")
                .with(Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                })
                .navigation()
        }
    }

    /**
     * Start login flow: reset push state, keep two session values, then open the login page
     */
    fun startLoginFlow(activity: Class<*>) {
        // init must run before setPushDeleted, because that call uses the context and handler
        // which init sets.
        val service = RouterHelper.getRouter()
            .build("/start/push")
            .navigation() as UserPushService
        service.init(BaseApp.appContext)
        service.setPushDeleted(true)

        // Preserve two session keys across the reset
        val firstIntoFlag = SessionHolder.getInstance().getInt("is_firstt_into")
        val savedValue = SessionHolder.getInstance().getInt("vosdfsdfgdsgsice_1")
        // The reads above must come before this clear, since clear also wipes the two keys that
        // are put back below.
        SessionHolder.getInstance().clear()
        SessionHolder.getInstance().putInt("is_firstt_into", firstIntoFlag)
        SessionHolder.getInstance().putInt("vosdfsdfgdsgsice_1", savedValue)

        // Login is started before the login page is opened; both use the freshly cleared session.
        LoginManager.getInstance().login(activity)
        RouterHelper.getRouter().build("/user/login").navigation()
    }

    /** After logout: the login flow from the given screen (which closes itself); the other screens close. */
    fun finishActivity(activity: Class<*>) {
        startLoginFlow(activity)
    }
}
