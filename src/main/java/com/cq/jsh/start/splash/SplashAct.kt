/*
 * Chooses the first screen after launch. On first entry it shows the privacy dialog and waits for
 * its result; otherwise it goes straight to the delayed navigation. After 3 s it opens main or
 * login, depending on the stored token and auth flag, and then finishes. Pending navigation is
 * cancelled in onDestroy.
 */
package com.cq.jsh.start.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.common.library.ui.activity.BaseViewActivity
import com.common.library.viewModel.BaseViewModel
import com.jsh.transfer.horseman.R
import router.RouterHelper
import session.SessionHolder
import u3.SplashBinding
import app.privacy.PrivacyAgreementDialog

class SplashAct : BaseViewActivity<SplashBinding>(R.layout.start_activity_splash) {

    private val navigationHandler = Handler(Looper.getMainLooper())


    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only a stored value of 0 shows the privacy dialog; any other value skips it.
        if (SessionHolder.prefs().getInt("is_firstt_into") == 0) {
            val dialog = PrivacyAgreementDialog(this)
            // A result of 1 goes through navigateImmediately, and any other result calls
            // scheduleNavigation(true). Both paths post the same 3000 ms delayed call.
            dialog.setOnResultListener { result -> this@SplashAct.handlePermissionResult(result) }
            dialog.show()
        } else {
            this@SplashAct.navigateImmediately()
        }
    }


    override fun initListener() {

    }

    override fun onDestroy() {
        // Dropping every pending callback stops navigateNext from starting a screen and calling
        // finish after the activity is gone.
        navigationHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun handlePermissionResult(result: Int) {
        if (result == 1) {
            this@SplashAct.navigateImmediately()
        } else {
            this@SplashAct.scheduleNavigation(true)
        }
    }
    fun navigateImmediately() {
        this@SplashAct.scheduleNavigation(false)
    }

    fun scheduleNavigation(needPermission: Boolean) {
        // The handler uses the main looper, so navigateNext runs on the UI thread after 3000 ms.
        navigationHandler.postDelayed({
            this@SplashAct.navigateNext()
        }, 3000L)
    }

    private fun navigateNext() {
        // Main opens only when app_token is non-empty and isAUth is 1. For example, a saved token
        // with isAUth 0 leads to login. finish then removes the splash from the back stack.
        if (!TextUtils.isEmpty(SessionHolder.prefs().getString("app_token"))) {
            if (SessionHolder.prefs().getInt("isAUth") == 1) {
                RouterHelper.router().build("/start/main").navigation()
            } else {
                RouterHelper.router().build("/user/login").navigation()
            }
        } else {
            RouterHelper.router().build("/user/login").navigation()
        }
        finish()
    }
}
