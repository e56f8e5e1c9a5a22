/*
 * Issues the settings screen's API calls through RequestHelper and publishes each result to its
 * own LiveData for UserSettingActivity to observe. Both version fetches make the same
 * checkVersion(2) call, but they publish to different LiveData so the screen can treat the silent
 * check differently from the manual one. downloadApk saves to a fixed file and reports progress
 * through loading.
 */
package com.cq.jsh.user.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.bean.VersionBean
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.AppCustomer
import java.io.File
import livedata.IntLiveData
import livedata.StringLiveData
import request.RequestHelper
import update.ApkDownloader
import update.FileDirs

class UserSettingModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives "1" after a successful logout and is also handed to RequestHelper.download.
     */
    val logoutEvent = StringLiveData()
    fun logout(){
        RequestHelper.request(this, {
            ApiClientHolder.getApiService().logout()
        }, onSuccess = {
            logoutEvent.value = "1"
        }, loadingMessage = "登录中...")
    }
    fun downloadApk(url:String){
        RequestHelper.download(this, {
            // Every download targets the same name, shop_merchant.apk, in FileDirs' download
            // directory.
            val targetFile = File(FileDirs.getDownloadDir().absolutePath, "shop_merchant.apk")
            ApkDownloader.download(url,targetFile)
        }, loading, logoutEvent)
    }
    /**
     * Only fetchVersionInfo fills this; it feeds the manual update dialog.
     */
    val versionInfo = MutableLiveData<VersionBean>()
    /**
     * Only fetchUpdateVersion fills this; it feeds the version-state label.
     */
    val updateVersion = MutableLiveData<VersionBean>()
    fun fetchUpdateVersion(){
        RequestHelper.request(this, {
            ApiClientHolder.getApiService().checkVersion(2)
        }, onSuccess = {

            updateVersion.value = it
        })
    }
    fun fetchVersionInfo(){
        RequestHelper.request(this, {
            ApiClientHolder.getApiService().checkVersion(2)
        }, onSuccess = {

            versionInfo.value = it
        })
    }
    /** The download's percent; -1 until a download runs. */
    val loading = IntLiveData(-1)


    val customers = MutableLiveData<List<AppCustomer>>()
    fun fetchCustomers(){
        RequestHelper.request(this, {
            ApiClientHolder.getApiService().fetchCustomers()
        }, onSuccess = {
            customers.value = it
    }, loadingMessage = "登录中...")
    }
}
