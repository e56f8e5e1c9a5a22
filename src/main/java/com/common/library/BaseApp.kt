package com.common.library

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import session.SessionHolder

/**
 * The common library's Application: holds the application context for code that has none at hand and binds
 * the utilities and the session to it. Apps extend it and call [initAfterAgreement] once the user has
 * agreed to the privacy terms.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Utils.init(this)
        SessionHolder.init(this)
    }

    /** Runs once the user has agreed to the privacy terms; the library itself has nothing to start then. */
    protected open fun initAfterAgreement() {
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }
}
