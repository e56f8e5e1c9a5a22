/*
 * Each loadRecords call builds the query from the signed-in rider's id, the given page and a limit
 * of 20. It runs the call through RequestHelper in this model's scope and, on success, posts the
 * answer to recordLive for the activity to observe.
 */
package com.cq.jsh.user.money

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.WithdrawRecordData
import request.RequestHelper
import session.SessionHolder

/** Loads the rider's withdrawal records, 20 a page, for [UserWithdrawRecordActivity]. */
class UserWithdrawRecordModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds only the latest page's answer. The activity's adapter keeps the pages it has already
     * received.
     */
    private val recordLive = MutableLiveData<WithdrawRecordData>()

    fun getRecordLive(): MutableLiveData<WithdrawRecordData> = recordLive

    fun loadRecords(page: Int) {
        val map = HashMap<String, Any>()
        map["rider_id"] = SessionHolder.getUserInfo().id
        map["page"] = page
        map["limit"] = 20
        RequestHelper.request(this, {
            ApiClientHolder.Companion.getApi().getWithdrawRecordList(map)
        }, {
            recordLive.value = it
        })
    }
}
