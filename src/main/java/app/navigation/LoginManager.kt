package app.navigation

import router.RouterHelper

/** Hands the app over to the login screen: the screens other than the one starting the login close. */
class LoginManager private constructor() {

    /** Closes every open screen but [from], which closes itself once the login screen is open. */
    fun login(from: Class<*>) {
        RouterHelper.getInstance().finishOthers(from)
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
