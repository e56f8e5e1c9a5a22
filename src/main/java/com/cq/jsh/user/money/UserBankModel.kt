/*
 * Fetches the current user's bank accounts and unbinds one account through the shared API, and
 * publishes the results as LiveData for a screen to observe. Each call goes through RequestHelper
 * with this model as owner, and only the success callbacks write to the LiveData.
 */
package com.cq.jsh.user.money

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.BankListBean
import livedata.StringLiveData
import request.RequestHelper
import session.SessionHolder

class UserBankModel (application: Application): BaseViewModel(application) {
    private val bankList = MutableLiveData<List<BankListBean>>()
    private val resultLive = StringLiveData()

    fun loadBankList(){
        val map = HashMap<String, Any>()
        // Asks for type 0 accounts belonging to the user id stored in the session at call time.
        map["rider_id"] = SessionHolder.getUserInfo().id
        map["type"] = 0
        RequestHelper.request(this, {
            ApiClientHolder.Companion.getApi().getBankList(map)
        }, {
            bankList.value = it
        }, "发送中...", true)
    }

    fun getBankList(): MutableLiveData<List<BankListBean>> = bankList

    fun getResultLive():StringLiveData = resultLive

    fun unbindBank(accountId:Int){
        RequestHelper.request(this, {
            ApiClientHolder.Companion.getApi().unbindBank(accountId)
        },{
            // Only a successful unbind writes here, and it always writes "1"; a failed unbind
            // leaves resultLive unchanged.
            resultLive.value = "1"
        })
    }
}
