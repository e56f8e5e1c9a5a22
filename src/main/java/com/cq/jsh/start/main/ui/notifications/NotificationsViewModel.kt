/*
 * Loads the profile and order statistics for the notifications screen and opens user pages through
 * the router. Each load hands RequestHelper a block that builds the service call and an onSuccess
 * that puts the result into its LiveData, which NotificationsFragment observes.
 */
package com.cq.jsh.start.main.ui.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.common.library.bean.UserInfoBean
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.OrderStatBean
import router.RouterHelper
import session.SessionHolder
import api.ApiClientHolder
import request.RequestHelper

class NotificationsViewModel(application: Application) : BaseViewModel(application)  {


    val userInfoLiveData = MutableLiveData<UserInfoBean>()
    val orderStatLiveData = MutableLiveData<OrderStatBean>()

    fun loadOrderStat() {
        RequestHelper.request(this,
            block = {
                val uid = SessionHolder.user().id.toString()
                ApiClientHolder.client.service().getOrderStat(uid)
            },
            onSuccess = { data ->
                orderStatLiveData.value = data
            }
        )
    }

    fun navigateToShopMoney() {
        RouterHelper.router().build("/user/shop_money").navigation()
    }

    fun navigateToUserInfo() {
        RouterHelper.router().build("/user/info").navigation()
    }

    fun navigateToSetting() {
        RouterHelper.router().build("/user/setting").navigation()
    }

    fun loadUserInfo() {
        RequestHelper.request(this,
            block = {
                val phone = SessionHolder.prefs().getString("is_merchant")
                ApiClientHolder.client.service().getUserInfo(phone)
            },
            onSuccess = { data ->
                userInfoLiveData.value = data
            }
        )
    }
}
