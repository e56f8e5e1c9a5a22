/*
 * Sends order and map requests built from the caller's arguments plus the session's location and
 * user id, and posts each response to one of the LiveData fields for an observer. Every method
 * except geocodeOrderAddress first checks the session location and, when it is null, shows a toast
 * and sends nothing. Each call goes through RequestHelper with one block that builds and sends the
 * request and another that receives the result, so the result blocks only post values. Action
 * outcomes are signalled as string codes on statusLiveData rather than as data.
 */
package com.cq.jsh.shop.net.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.MapApiHost
import app.network.OrderApiHost
import com.blankj.utilcode.util.ToastUtils
import com.common.library.bean.TencentTransLatLng
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.PurchaserLatLng
import session.SessionHolder
import livedata.IntLiveData
import livedata.StringLiveData
import request.RequestHelper

class OrderDetailModel(application: Application) : BaseViewModel(application) {
    val orderInfoLiveData= MutableLiveData<OrderInfo>()
    /**
     * Receives "1", "2" or "0" depending on which report method succeeded, so observers can tell
     * the actions apart.
     */
    val statusLiveData= StringLiveData()
    val toastLiveData= IntLiveData()
    val purchaserLatLngLiveData= MutableLiveData<PurchaserLatLng>()
    val transLatLngLiveData= MutableLiveData<TencentTransLatLng>()
    fun geocodeOrderAddress(orderChildNo:String){
        RequestHelper.request(this,{
            val param = HashMap<String, Any?>()
            param["address"] = orderChildNo
            OrderApiHost.service().geocodeAddress(param)
        },{
            // A null result posts an error text on primaryData instead of a location; otherwise
            // the input string is copied onto the result's address before it is posted.
            if (it==null) primaryData.setValue("地址解析有误")
            else {
                it.address=orderChildNo
                purchaserLatLngLiveData.setValue(it)
            }
        })
    }
    fun reportGoodsStatus(orderChildNo:String,goodsId:Int,orderGoodsId:Int){
        if (SessionHolder.location()==null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this,{
            val param = HashMap<String, Any?>()
            param["lat"] = SessionHolder.location().latitude
            param["lng"] = SessionHolder.location().longitude
            param["order_child_no"] = orderChildNo
            param["goods_id"] = goodsId
            param["rider_id"] = SessionHolder.user().id
            param["order_goods_id"] = orderGoodsId
            OrderApiHost.service().fixOrderGoods(param)
        },{
            statusLiveData.setValue("1")
        })
    }
    fun reportGoodsDone(orderChildNo:String,goodsId:Int){
        if (SessionHolder.location()==null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this,{
            val param = HashMap<String, Any?>()
            param["lat"] = SessionHolder.location().latitude
            param["lng"] = SessionHolder.location().longitude
            param["order_no"] = orderChildNo
            // A goodsId of 0 leaves goods_id out, so reportGoodsDone("A1", 0) sends only lat, lng,
            // order_no and rider_id.
            if (goodsId!=0) param["goods_id"] = goodsId
            param["rider_id"] = SessionHolder.user().id
            OrderApiHost.service().affirmOrderFinish(param)
        },{
            statusLiveData.setValue("2")
        })
    }
    fun reportOrderDone(orderNo:String){
        if (SessionHolder.location()==null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        // This request carries no coordinates, although the location check above still has to pass
        // first.
        RequestHelper.request(this,{
            val param = HashMap<String, Any?>()
            param["rider_id"] = SessionHolder.user().id
            param["order_no"] = orderNo
            OrderApiHost.service().robOrder(param)
        },{
            statusLiveData.setValue("0")
        })
    }
    fun loadOrderInfo(orderNo: String){
        if (SessionHolder.location()==null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        RequestHelper.request(this,{
            val param = HashMap<String, Any?>()
            param["lat"] = SessionHolder.location().latitude
            param["lng"] = SessionHolder.location().longitude
            param["order_no"] = orderNo
            OrderApiHost.service().getOrderInfo(param)
        },{
            orderInfoLiveData.setValue(it)
        })
    }
    fun planRoute(endLat:String,endLng:String,addr:String) {
        if (SessionHolder.location()==null) {
            ToastUtils.showShort("请获取地理位置权限")
            return
        }
        val param=HashMap<String,Any?>()
        // current position first, destination second
        param["locations"]= "${SessionHolder.location().latitude},${SessionHolder.location().longitude};$endLat,$endLng"
        param["key"]= "YOUR_TENCENT_MAP_KEY"
        param["type"]= 3
        RequestHelper.requestRoute(this,{
            MapApiHost.service().translateCoord(param)
        },{
            // Index 1 is the destination, the second pair in the locations string, so the caller's
            // address label is attached to that entry.
            it.locations[1].addr=addr
            transLatLngLiveData.setValue(it)
        })
    }
}
