/*
 * Holds a boolean flag for the view and the log-off result; logOff sends the current session id to
 * the logOff API and sets logOffState to "1" on success.
 */
package com.cq.jsh.user.login

import android.app.Application
import com.common.library.viewModel.BaseViewModel
import livedata.BooleanObservable
import livedata.StringLiveData
import api.ApiClientHolder
import request.RequestHelper
import session.SessionHolder

open class UserLogOffModel(application: Application) : BaseViewModel(application) {

    private var logOffState=StringLiveData()
    private val checked= BooleanObservable().apply { value = false }

    fun toggleChecked(){
        // Flips the flag; the !! relies on the initial false, so a null value set elsewhere would
        // make this throw.
        checked.value=!checked.value!!
    }

    fun logOff(){
        RequestHelper.request(this,{ApiClientHolder.api.logOff(SessionHolder.getInstance().id)}, onSuccess = {
            logOffState.value="1"
        }, loadingMessage = "注销中...")
    }

    fun getChecked(): BooleanObservable {
        return checked
    }

    fun getLogOffState(): StringLiveData {
        return logOffState
    }

}
