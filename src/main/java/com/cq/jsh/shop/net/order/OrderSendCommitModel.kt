/*
 * Sends the delivery confirmation and the image uploads for OrderSendCommitActivity, and hands
 * results back through two StringLiveData fields. submitOrder builds a request map from the
 * session location and user plus the given order number, then posts the response to commitResult.
 * uploadImage posts the returned string to uploadedImage, or the error message to primaryData.
 */
package com.cq.jsh.shop.net.order

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.common.library.viewModel.BaseViewModel
import livedata.StringLiveData
import app.network.OrderApiHost
import request.RequestHelper
import session.SessionHolder
import java.io.File

class OrderSendCommitModel(application: Application) : BaseViewModel(application) {

    val uploadedImage = StringLiveData()
    val commitResult = StringLiveData()

    fun submitOrder(order_child_no: String, img: String, goods_id: Int) {

        // Without a session location, only a toast is shown and no request is made.
        if (SessionHolder.location == null) {
            ToastUtils.showShort("请获取地理位置权限")
        } else {
            RequestHelper.request(this, {
                val map = HashMap<String, Any>()
                map["lat"] = SessionHolder.location.latitude
                map["lng"] = SessionHolder.location.longitude
                // An empty img and a goods_id of 0 are left out of the map rather than sent.
                if (!TextUtils.isEmpty(img)) map["img"] = img
                map["order_no"] = order_child_no
                if (goods_id != 0) map["goods_id"] = goods_id
                map["rider_id"] = SessionHolder.user.id
                return@request OrderApiHost.service().affirmOrderFinish(map)
            }, {
                commitResult.value = it
            })
        }
    }

    fun uploadImage(path: String) {
        RequestHelper.upload(this, File(path), {
            Log.e("shit", "uploadImage: $it")
            uploadedImage.value = it
        }, {
            primaryData.value = it.msg
        }, "图片上传中...")
    }
}
