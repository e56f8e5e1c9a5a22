/*
 * Backs the order-grabbing list screen. loadNearbyOrders requests a page of 20 orders around the
 * session location and posts the result to orders. grabOrder sends the rider id and order number
 * and posts the returned string to toastMessage.
 */
package com.cq.jsh.start.main.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.order.OrderGrabModule
import com.blankj.utilcode.util.ToastUtils
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.start.bean.OrderGrabBean
import session.SessionHolder
import livedata.StringLiveData
import request.RequestHelper

class HomeViewModel(application: Application) : BaseViewModel(application) {
    val orders = MutableLiveData<List<OrderGrabBean>>()
    val toastMessage = StringLiveData()

    fun grabOrder(order_no: String) {
        RequestHelper.request(this,
            block = {
                val map = HashMap<String, Any>()
                map["rider_id"] = SessionHolder.user.id
                map["order_no"] = order_no
                OrderGrabModule.api.robOrder(map)
            }, {
                toastMessage.value = it
            }
        )
    }

    fun loadNearbyOrders(page: Int) {
        // Without a stored location, no request is sent and orders is not updated, so the list
        // keeps its previous state.
        if (SessionHolder.location == null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this,
            block = {
                val map = HashMap<String, Any>()
                map["lat"] = SessionHolder.location!!.latitude
                map["lng"] = SessionHolder.location!!.longitude
                map["page"] = page
                map["limit"] = 20
                OrderGrabModule.api.listRobOrders(map)
            }, {
                orders.value = it
            }
        )
    }
}
