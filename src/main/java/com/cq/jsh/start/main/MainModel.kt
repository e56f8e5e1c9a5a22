/*
 * Fetches the latest app version and downloads the APK through RequestHelper. Results are exposed
 * as three LiveData that MainActivity observes: the version, the download's percent, and a signal
 * to close the progress dialog.
 */
package com.cq.jsh.start.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.bean.VersionBean
import com.common.library.viewModel.BaseViewModel
import livedata.IntLiveData
import livedata.StringLiveData
import request.RequestHelper
import update.ApkDownloader
import update.FileDirs
import java.io.File

class MainModel(application: Application) : BaseViewModel(application) {
    val versionLiveData = MutableLiveData<VersionBean>()
    /**
     * The value is set directly, which LiveData allows only on the main thread.
     */
    fun fetchVersion() {
        RequestHelper.request(
            this,
            { ApiClientHolder.getApi().checkVersion(2) },
            { version ->
                run {
                    versionLiveData.value = version
                }
            }
        )
    }

    /** The download's percent; -1 until a download runs. */
    val progressLiveData = IntLiveData(-1)
    val dismissLiveData = StringLiveData()

    /**
     * The file path is the same for every download. RequestHelper gets both LiveData to report the
     * percent and the end.
     */
    fun downloadApk(url: String) {
        RequestHelper.download(
            this,
            { ApkDownloader.download(url, File(FileDirs.getDownloadDir().absolutePath, "jsh_merchant.apk")) },
            progressLiveData,
            dismissLiveData
        )
    }
}
