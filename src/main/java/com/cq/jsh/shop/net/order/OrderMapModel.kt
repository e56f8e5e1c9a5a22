/*
 * Runs the rider's map-screen requests as a view model. Each public method builds a parameter map
 * and passes a request lambda plus a result callback to RequestHelper. The result then goes to one
 * of the LiveData fields the screen observes. Every method except parseAddress first needs
 * SessionHolder's current location and stops with a toast when it is null, because the rider's
 * coordinates go into those requests.
 */
package com.cq.jsh.shop.net.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.MapApiHost
import app.network.OrderApiHost
import com.blankj.utilcode.util.ToastUtils
import com.common.library.bean.TencentLocation
import com.common.library.bean.TencentTransLatLng
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.OrderMapInfo
import com.cq.jsh.shop.net.entities.PurchaserLatLng
import session.SessionHolder
import livedata.IntLiveData
import livedata.StringLiveData
import request.RequestHelper

class OrderMapModel(application: Application) : BaseViewModel(application)
{
    val orderInfoLiveData = MutableLiveData<OrderInfo>()
    /**
     * Filled by loadRiderOrders with up to 20 dispatch orders near the rider.
     */
    val orderMapInfosLiveData = MutableLiveData<List<OrderMapInfo>>()
    /**
     * Set to "1" after an arrival confirmation and to "2" after a delivery confirmation, so
     * observers can tell the two outcomes apart.
     */
    val orderStatusHolder = StringLiveData()
    val trackingHelper = IntLiveData()
    /**
     * Geocoded result of parseAddress, carrying the queried address text.
     */
    val purchaserLatLngLiveData = MutableLiveData<PurchaserLatLng>()
    /**
     * Translated coordinate pair from planRoute, with the destination's addr filled in.
     */
    val transLatLngLiveData = MutableLiveData<TencentTransLatLng>()

    //地址解析
    fun parseAddress(address: String)
    {
        RequestHelper.request(this, {
            val map = HashMap<String, Any>()
            map["address"] = address
            OrderApiHost.api().geocodeAddress(map)
        }, {
            // A null result counts as a failure. The message goes to primaryData from
            // BaseViewModel, and purchaserLatLngLiveData keeps its previous value.
            if (it == null)
            {
                primaryData.value = "地址解析有误"
            } else
            {
                // The queried text is written onto the result so observers get the address
                // together with its coordinates.
                it.address = address
                purchaserLatLngLiveData.value = it
            }
        })
    }

    fun confirmChildOrderArrival(orderChildNo: String, goodsId: Int, orderGoodsId: Int)
    {
        // With no location, the method returns after the toast and sends no request.
        if (SessionHolder.location() == null)
        {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(
                this,
                {
                    val map = HashMap<String, Any>()
                    map["lat"] = SessionHolder.location().latitude
                    map["lng"] = SessionHolder.location().longitude
                    // This endpoint takes the child order number under order_child_no.
                    // confirmOrderDelivery sends the same kind of value under order_no.
                    map["order_child_no"] = orderChildNo
                    map["goods_id"] = goodsId
                    map["order_goods_id"] = orderGoodsId
                    map["rider_id"] = SessionHolder.user().id
                    OrderApiHost.api().fixOrderGoods(map)
                }
        ) {
            orderStatusHolder.value = "1"
        }
    }

    fun confirmOrderDelivery(orderChildNo: String, goodsId: Int)
    {
        if (SessionHolder.location() == null)
        {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(
                this,
                {
                    val map = HashMap<String, Any>()
                    map["lat"] = SessionHolder.location().latitude
                    map["lng"] = SessionHolder.location().longitude
                    map["order_no"] = orderChildNo
                    // goods_id 为 0 时不传
                    if (goodsId != 0)
                        map["goods_id"] = goodsId
                    map["rider_id"] = SessionHolder.user().id
                    OrderApiHost.api().affirmOrderFinish(map)
                }
        ) {
            orderStatusHolder.value = "2"
        }
    }

    fun loadRiderOrders()
    {
        if (SessionHolder.location() == null)
        {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(
                this,
                {
                    val map = HashMap<String, Any>()
                    map["lat"] = SessionHolder.location().latitude
                    map["lng"] = SessionHolder.location().longitude
                    // Requests a fixed page size of 20 dispatch orders around the rider's current
                    // position.
                    map["limit"] = 20
                    map["rider_id"] = SessionHolder.user().id
                    OrderApiHost.api().getDispatchOrders(map)
                }) {
            orderMapInfosLiveData.value = it
        }
    }

    fun loadOrderInfo(orderNo: String)
    {
        if (SessionHolder.location() == null)
        {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(
                this,
                {
                    val map = HashMap<String, Any>()
                    map["lat"] = SessionHolder.location().latitude
                    map["lng"] = SessionHolder.location().longitude
                    map["order_no"] = orderNo
                    OrderApiHost.api().getOrderInfo(map)
                }) {
            orderInfoLiveData.value = it
        }
    }

    //坐标转换
    fun planRoute(endLat: String, endLng: String, addr: String)
    {
        if (SessionHolder.location() == null)
        {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        val map = hashMapOf<String, Any>()
        // Start is the rider and end is the destination, joined by a semicolon. For example, a
        // rider at 29.5,106.5 with endLat "29.6" and endLng "29.6" gives "29.5,106.5;29.6,29.6".
        map["locations"] =
                "${SessionHolder.location().latitude},${SessionHolder.location().longitude};$endLat,$endLng"
        map["key"] = "YOUR_TENCENT_MAP_KEY"
        map["type"] = 3
        // This call goes through requestRoute rather than request, and it targets the map API host
        // instead of the order API.
        RequestHelper.requestRoute(this, {
            MapApiHost.api().translateCoord(map)
        })
        {
            (it.locations[1] as TencentLocation).addr = addr
            transLatLngLiveData.value = it
        }
    }
}
