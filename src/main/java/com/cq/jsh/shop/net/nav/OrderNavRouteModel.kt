/*
 * Fetches one page of orders near the device's current location and publishes the result through
 * orderData for observers.
 */
package com.cq.jsh.shop.net.nav

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.OrderApiHost
import com.blankj.utilcode.util.ToastUtils
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.shop.net.entities.OrderDataInfo
import request.RequestHelper
import session.SessionHolder

class OrderNavRouteModel(application: Application) : BaseViewModel(application) {

  val orderData = MutableLiveData<OrderDataInfo>()

  /**
   * Shows a toast and sends nothing when no location is known. Otherwise it sends the current
   * lat/lng, the page number, a fixed type of 5, a page size of 20, and the current user's id as
   * rider_id.
   */
  fun loadOrders(page: Int) {
    if (SessionHolder.currentLocation() == null) {
      ToastUtils.showShort("请获取地理位置权限")
      return
    }
    RequestHelper.request(this, {
      val pageMap = HashMap<String, Any>()
      pageMap["lat"] = SessionHolder.currentLocation().latitude
      pageMap["lng"] = SessionHolder.currentLocation().longitude
      pageMap["page"] = page //当前页
      pageMap["type"] = 5
      pageMap["limit"] = 20
      pageMap["rider_id"] = SessionHolder.currentUser().id
      OrderApiHost.service().getOrderList(pageMap)

    }, {
      // Assigning the value replaces the previous page, so observers see one page at a time rather
      // than a growing list.
      orderData.value = it
    })

  }

}
