/*
 * Collects the rider verification form, uploads its photos and submits everything in one request.
 * The activity writes text and prefilled values into the live fields and calls uploadImage for
 * each picked photo, which stores the returned URL in the field chosen by its index. submit checks
 * the required fields in a fixed order and builds a parameter map with the session id. It sets
 * submitResult to "1" when the server accepts the request, while validation and upload errors go
 * to primaryError.
 */
package com.cq.jsh.user.login

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.common.library.viewModel.BaseViewModel
import livedata.StringLiveData
import api.ApiClientHolder
import request.RequestHelper
import session.SessionHolder
import java.io.File

open class UserRiderAuthModel(application: Application) : BaseViewModel(application) {

    /**
     * idNo, riderName and address are required by submit. carNo is sent only when it is non-empty.
     */
    private val idNo = StringLiveData()
    private val riderName = StringLiveData()
    private val address = StringLiveData()
    private val carNo = StringLiveData()
    /**
     * Photo URLs come from uploadImage or from the activity's prefill. The travel pair is
     * optional, and the other five are required.
     */
    private val idFrontUrl = StringLiveData()
    private val idBackUrl = StringLiveData()
    private val driveFrontUrl = StringLiveData()
    private val driveBackUrl = StringLiveData()
    private val holdIdUrl = StringLiveData()
    private val travelFrontUrl = StringLiveData()
    private val travelBackUrl = StringLiveData()
    /**
     * Set to "1" only after a successful addRider call. The activity reacts to any emitted value,
     * not to its content.
     */
    private val submitResult = StringLiveData()


    /**
     * The checks run in this order and stop at the first null or empty value, so each tap shows
     * one message. For example, a missing name hides a missing photo until the name is filled in.
     */
    fun submit() {
        if (riderName.value.isNullOrEmpty()) {
            primaryError.value = "请输入姓名"
            return
        }

        if (idNo.value.isNullOrEmpty()) {
            primaryError.value = "请输入身份证号码"
            return
        }

        if (address.value.isNullOrEmpty()) {
            primaryError.value = "请输入地址"
            return
        }

        if (idFrontUrl.value.isNullOrEmpty()) {
            primaryError.value = "请上传身份证正面"
            return
        }

        if (idBackUrl.value.isNullOrEmpty()) {
            primaryError.value = "请上传身份证反面"
            return
        }

        if (driveFrontUrl.value.isNullOrEmpty()) {
            primaryError.value = "请上传驾驶证正面"
            return
        }

        if (driveBackUrl.value.isNullOrEmpty()) {
            primaryError.value = "请上传驾驶证反面"
            return
        }

        if (holdIdUrl.value.isNullOrEmpty()) {
            primaryError.value = "请上传手持身份证"
            return
        }

        // rider_id and id both carry the session id. The required values use orEmpty only to fit
        // the non-null map type, since they were already checked above.
        val params = HashMap<String, Any>()
        params["rider_id"] = SessionHolder.getInstance().id
        params["id"] = SessionHolder.getInstance().id
        params["rider_name"] = riderName.value.orEmpty()
        params["id_card"] = idNo.value.orEmpty()
        params["address"] = address.value.orEmpty()
        params["id_img"] = idFrontUrl.value.orEmpty()
        params["id_img_back"] = idBackUrl.value.orEmpty()
        params["drive_img"] = driveFrontUrl.value.orEmpty()
        params["drive_img_back"] = driveBackUrl.value.orEmpty()
        params["hold_id_img"] = holdIdUrl.value.orEmpty()
        // Optional keys are left out of the map entirely when null or empty, rather than sent
        // blank.
        if (!TextUtils.isEmpty(carNo.value)) {
            params["car_id"] = carNo.value.orEmpty()
        }


        if (!TextUtils.isEmpty(travelFrontUrl.value)) {
            params["travel_img"] = travelFrontUrl.value.orEmpty()
        }

        if (!TextUtils.isEmpty(travelBackUrl.value)) {
            params["travel_img_back"] = travelBackUrl.value.orEmpty()
        }

        // A loading dialog shows while addRider runs. On success, submitResult emits "1", which
        // starts the activity's navigation.
        RequestHelper.request(this, { ApiClientHolder.api.addRider(params) }, onSuccess = {
            submitResult.value = "1"
        }, loadingMessage = "发送中...", isShowDialog = true)


    }

    fun getAddress(): StringLiveData {
        return address
    }

    fun getCarNo(): StringLiveData {
        return carNo
    }

    fun getIdNo(): StringLiveData {
        return idNo
    }

    fun getIdBackUrl(): StringLiveData {
        return idBackUrl
    }

    fun getIdFrontUrl(): StringLiveData {
        return idFrontUrl
    }

    fun getHoldIdUrl(): StringLiveData {
        return holdIdUrl
    }

    fun getDriveBackUrl(): StringLiveData {
        return driveBackUrl
    }

    fun getDriveFrontUrl(): StringLiveData {
        return driveFrontUrl
    }

    fun getTravelBackUrl(): StringLiveData {
        return travelBackUrl
    }

    fun getTravelFrontUrl(): StringLiveData {
        return travelFrontUrl
    }

    fun getRiderName(): StringLiveData {
        return riderName
    }

    fun getSubmitResult(): StringLiveData {
        return submitResult
    }


    /**
     * Uploads the file and writes the returned string into the field for the index. For example,
     * index 5 matches no branch and lands in holdIdUrl. On failure, the error's msg becomes
     * primaryError.
     */
    fun uploadImage(index: Int, path: String) {
        RequestHelper.upload(this, File(path), onSuccess = {
            Log.e("shit", "uploadImage: $it")
            // index selects the photo slot; any unmatched index goes to the hand-held ID photo
            when (index) {
                1 -> {
                    getIdFrontUrl().value = it
                }

                2 -> {
                    getIdBackUrl().value = it
                }

                3 -> {
                    getDriveFrontUrl().value = it
                }

                4 -> {
                    getDriveBackUrl().value = it
                }

                6 -> {
                    getTravelFrontUrl().value = it
                }

                7 -> {
                    getTravelBackUrl().value = it
                }

                else -> {
                    getHoldIdUrl().value = it
                }

            }
        }, onFailure = {
            primaryError.value = it.msg
        }, loadingMessage = "图片上传中...")
    }

}
