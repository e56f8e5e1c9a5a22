package com.common.library.bean

import download.DownloadBody
import java.io.File

/**
 * 下载操作所需要传递的参数实体类
 *
 * @param filename 下载后文件所存储在本地的名称
 * @param filepath 网络文件所在路径(相对路径)
 * @param body 正在传输中
 * @param callback 回调
 */
data class DownloadDTO(
    val filename: String,
    val filepath: String,
    val body: DownloadBody,
    val callback: DownloadCallback
) {

    /**
     * 下载回调
     */
    interface DownloadCallback {
        /**
         * The file here and the exception in onFailure may both be null, so callers must check
         * them.
         */
        fun onSuccess(file: File?)
        fun onProgress(progress: Int)
        fun onFailure(e: Exception?)
    }

}
