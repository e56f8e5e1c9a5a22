package update

import download.DownloadBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file (the new app version) with OkHttp. */
object ApkDownloader {
    private val client = OkHttpClient()

    /**
     * Opens [url] for a download into [file]; RequestHelper.download streams the body there with its
     * progress. Throws IOException when the server refuses. Call it off the main thread.
     */
    fun download(url: String, file: File): DownloadBody {
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("下载失败: ${response.code}")
        }
        return DownloadBody(response.body ?: throw IOException("下载失败: 无内容"), file)
    }
}
