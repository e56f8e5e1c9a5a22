/*
 * Loads user info and one filtered page of income records, and publishes each result to its own
 * LiveData for UserMoneyHomeActivity to observe. Only the success callbacks set values, so a
 * failed request leaves the last published data in place.
 */
package com.cq.jsh.user.money

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.bean.UserInfoBean
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.OrderMoneyBean
import request.RequestHelper
import session.SessionHolder

class UserMoneyHomeModel (application: Application): BaseViewModel(application){
    private val userInfoLive = MutableLiveData<UserInfoBean>()
    private val orderListLive = MutableLiveData<List<OrderMoneyBean>>()

    fun getUserInfoLive():MutableLiveData<UserInfoBean> = userInfoLive

    fun getOrderListLive():MutableLiveData<List<OrderMoneyBean>> = orderListLive

    fun loadUserInfo() {
        RequestHelper.request(this, {
            // The phone is read from the session under the key "is_merchant" inside the request
            // block, so it is read when the request runs.
            val phone = SessionHolder.getInstance().getString("is_merchant")
            ApiClientHolder.Companion.getApi().getUserInfo(phone)
        }, {
            userInfoLive.value = it
        })
    }

    fun loadOrders(page:Int,st:String,et:String) {
        val map = HashMap<String, Any>()
        map["page"] = page
        // The page size is fixed at 20, and the activity's end-of-list check assumes this same
        // size.
        map["limit"] = 20
        // Empty or null dates are left out of the request, so an empty string from the activity
        // means that side has no bound.
        if (!TextUtils.isEmpty(st)){
            map["date_start"] = st
        }
        if (!TextUtils.isEmpty(et)){
            map["date_end"] = et
        }
        // The user id is read from the session each time this method is called.
        map["id"] = SessionHolder.getUserInfo().id
        RequestHelper.request(this, {
            ApiClientHolder.Companion.getApi().getMoneyList(map)
        }, {
            orderListLive.value = it
        })
    }
}
