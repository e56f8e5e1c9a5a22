/*
 * Sends the rider's order requests (address geocoding, goods confirmation, paged order list,
 * coordinate conversion) through RequestHelper and publishes each response to its own LiveData
 * field for observers. Each request lambda builds a HashMap of parameters and calls a service on
 * OrderApiHost or MapApiHost, and the success callback writes the result to a LiveData. Every
 * method except resolveAddress first checks SessionHolder's current location, shows a toast and
 * returns without a request when it is null, then reads the location again while building the map.
 */
package com.cq.jsh.shop.net.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.common.library.bean.TencentTransLatLng
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.shop.net.entities.OrderDataInfo
import com.cq.jsh.shop.net.entities.PurchaserLatLng
import app.network.MapApiHost
import app.network.OrderApiHost
import session.SessionHolder
import livedata.StringLiveData
import request.RequestHelper
import java.util.HashMap

class OrderViewModel(application: Application) : BaseViewModel(application) {
    val orderInfoLiveData = MutableLiveData<OrderDataInfo>()
    val purchaserLiveData = MutableLiveData<PurchaserLatLng>()
    /**
     * Written by both fetchOrderNo and fetchGoodsOrderNo, so an observer cannot tell which call
     * produced a given value.
     */
    val orderNoLiveData = StringLiveData()
    val transLatLngLiveData = MutableLiveData<TencentTransLatLng>()

    fun resolveAddress(order_child_no: String) {
        RequestHelper.request(this, {
            val map = HashMap<String, Any>()
            map["address"] = order_child_no
            OrderApiHost.service().geocodeAddress(map)
        }, { result ->
            if (result == null) {
                // A null result posts this error text to primaryData instead, and
                // purchaserLiveData is left unchanged.
                primaryData.setValue("地址解析有误")
            } else {
                // The queried text is copied onto the result so observers get the coordinates
                // together with the address they came from.
                result.address = order_child_no
                purchaserLiveData.setValue(result)
            }
        })
    }

    fun fetchOrderNo(order_child_no: String, goods_id: Int, order_goods_id: Int) {
        // Without a location there are no lat/lng values to send, so the request is skipped
        // entirely.
        if (SessionHolder.currentLocation() == null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this, {
            val map = HashMap<String, Any>()
            map["lat"] = SessionHolder.currentLocation().latitude
            map["lng"] = SessionHolder.currentLocation().longitude
            map["order_child_no"] = order_child_no
            map["goods_id"] = goods_id
            map["rider_id"] = SessionHolder.currentUser().id
            map["order_goods_id"] = order_goods_id
            OrderApiHost.service().fixOrderGoods(map)
        }, { order_no ->
            orderNoLiveData.setValue(order_no)
        })
    }


    fun fetchGoodsOrderNo(order_child_no: String, goods_id: Int) {
        if (SessionHolder.currentLocation() == null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this, {
            val map = HashMap<String, Any>()
            map["lat"] = SessionHolder.currentLocation().latitude
            map["lng"] = SessionHolder.currentLocation().longitude
            // The argument is sent under the key order_no here, not order_child_no as in
            // fetchOrderNo.
            map["order_no"] = order_child_no
            // A goods_id of 0 leaves the key out. For example, ("A1", 0) sends only lat, lng,
            // order_no and rider_id.
            if (goods_id != 0) {
                map["goods_id"] = goods_id
            }
            map["rider_id"] = SessionHolder.currentUser().id
            OrderApiHost.service().affirmOrderFinish(map)
        }, { order_no ->
            orderNoLiveData.setValue(order_no)
        })
    }

    /**
     * 获取订单
     * is_purchaser_order、is_distance_order 仅在为 1 时提交
     */
    fun loadOrderPage(page: Int, type: Int, is_purchaser_order: Int, is_distance_order: Int) {
        if (SessionHolder.currentLocation() == null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this, {
            val map = HashMap<String, Any>()
            map["lat"] = SessionHolder.currentLocation().latitude
            map["lng"] = SessionHolder.currentLocation().longitude
            map["page"] = page
            map["type"] = type
            // The page size is fixed at 20, so page numbers count in steps of 20 orders.
            map["limit"] = 20
            // Any value other than 1, such as 0 or 2, leaves the filter key out of the request.
            if (is_purchaser_order == 1) {
                map["is_purchaser_order"] = is_purchaser_order
            }
            if (is_distance_order == 1) {
                map["is_distance_order"] = is_distance_order
            }
            map["rider_id"] = SessionHolder.currentUser().id
            OrderApiHost.service().getOrderList(map)
        }, { orderDataInfo ->
            orderInfoLiveData.setValue(orderDataInfo)
        })
    }

    fun loadRouteToAddress(end_lat: String, end_lng: String, addr: String) {
        if (SessionHolder.currentLocation() == null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        val map = HashMap<String, Any>()
        // Builds "startLat,startLng;endLat,endLng" with the current position first. For example,
        // 29.5,106.5 to (29.6, 106.6) gives "29.5,106.5;29.6,106.6".
        map["locations"] = "${SessionHolder.currentLocation().latitude},${SessionHolder.currentLocation().longitude};" +
                end_lat + "," + end_lng
        map["key"] = "YOUR_TENCENT_MAP_KEY"
        map["type"] = 3
        RequestHelper.requestRoute(this, {
            MapApiHost.service().translateCoord(map)
        }, { latLngBean ->
            latLngBean.locations.get(1).addr = addr
            transLatLngLiveData.setValue(latLngBean)
        })

    }
}
