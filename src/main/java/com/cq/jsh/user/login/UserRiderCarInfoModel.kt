/*
 * Holds the car or address form as string LiveData and sends it. uploadImage writes each uploaded
 * image URL into one of four image fields. The submit methods build a form map with the session's
 * rider id and post it. On success they set submitResult, which the screen treats as done. Null
 * fields are sent as empty strings.
 */
package com.cq.jsh.user.login

import android.app.Application
import android.util.Log
import com.common.library.viewModel.BaseViewModel
import session.SessionHolder
import api.ApiClientHolder
import livedata.StringLiveData
import request.RequestHelper
import java.io.File

class UserRiderCarInfoModel(application: Application): BaseViewModel(application) {

    val carNo = StringLiveData()

    val travelImg = StringLiveData()

    val travelImgBack = StringLiveData()

    val driveImg = StringLiveData()

    val driveImgBack = StringLiveData()

    val submitResult = StringLiveData()

    /**
     * Sends only rider_id and address. The address is read from carNo because the screen reuses
     * that field in address mode.
     */
    fun submitAddress(){
        val map = HashMap<String, Any>()
        map["rider_id"] = SessionHolder.current().id
        map["address"] = carNo.value.orEmpty()
        RequestHelper.request(this, { ApiClientHolder.instance.apiService.postForm(map) }, {
            submitResult.setValue("1")
        }, loadingMessage = "发送中...", isShowDialog = true)
    }

    /**
     * All four image URLs are sent, whether or not they were uploaded in this session. Untouched
     * slots hold the values seeded from the bean, or "" if those were null.
     */
    fun submitCarInfo(){
        val map = HashMap<String, Any>()
        map["rider_id"] = SessionHolder.current().id
        map["car_id"] = carNo.value.orEmpty()
        map["travel_img_back"] = travelImgBack.value.orEmpty()
        map["travel_img"] = travelImg.value.orEmpty()
        map["drive_img"] = driveImg.value.orEmpty()
        map["drive_img_back"] = driveImgBack.value.orEmpty()
        RequestHelper.request(this, { ApiClientHolder.instance.apiService.postForm(map) }, {
            submitResult.setValue("1")
        }, loadingMessage = "发送中...", isShowDialog = true)
    }

    fun uploadImage(index: Int, path: String){
        RequestHelper.upload(this, File(path), {
            Log.e("shit", "uploadImage: $it")
            // 6 selects travelImg, 8 driveImg and 9 driveImgBack. Every other index, including 7,
            // writes travelImgBack.
            if(index == 6){
                travelImg.setValue(it)
            }else if(index == 8){
                driveImg.setValue(it)
            }else if(index == 9){
                driveImgBack.setValue(it)
            }else{
                travelImgBack.setValue(it)
            }
        }, {
            // On failure the error message goes to primaryData, and the image field keeps its
            // previous URL.
            this.primaryData.setValue(it.msg)
        }, loadingMessage = "图片上传中...")
    }
}
