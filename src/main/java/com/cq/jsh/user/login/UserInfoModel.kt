/*
 * Holds the profile data and runs its three requests: fetching the profile into userInfoData,
 * uploading a picture whose returned URL goes to headerUrl, and submitting that URL, which sets
 * successData on success. The activity chains these through its observers.
 */
package com.cq.jsh.user.login

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.bean.UserInfoBean
import com.common.library.viewModel.BaseViewModel
import java.io.File
import livedata.StringLiveData
import request.RequestHelper
import session.SessionHolder

/**
 * 个人资料
 */
open class UserInfoModel(application: Application) : BaseViewModel(application) {
    val userInfoData = MutableLiveData<UserInfoBean>()
    val headerUrl = StringLiveData()
    val successData = StringLiveData()
    /**
     * Sends the session user's id and the current headerUrl, or an empty string if none is set,
     * and then sets successData to "1".
     */
    fun submitUserInfo() {
        val map = HashMap<String, Any>()
        map["rider_id"] = SessionHolder.getUser().id
        map["header"] = headerUrl.value.orEmpty()
        RequestHelper.request(this, { ApiClientHolder.getApiService().updateUserInfo(map) }, { successData.value = "1" }, loadingMessage = "发送中...",isShowDialog = true)
    }

    fun fetchUserInfo() {
        RequestHelper.request(this, { ApiClientHolder.getApiService().getUserInfo(SessionHolder.getInstance().getString("is_merchant")) }, { userInfoData.value = it })
    }

    /**
     * A failed upload puts its message into primaryData from BaseViewModel, and headerUrl stays
     * unchanged.
     */
    fun uploadHeader(filePath: String) {
        RequestHelper.upload(this, File(filePath),
            {
                Log.e("shit", "uploadImage: $it")
                headerUrl.value = it
            },
            { primaryData.value = it.msg },
            "图片上传中...")
    }
}
