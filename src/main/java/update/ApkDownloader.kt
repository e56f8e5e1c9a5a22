package update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file (the new app version) with OkHttp. */
object ApkDownloader {
    private val client = OkHttpClient()

    /**
     * Streams [url] into [file]. The flow emits the percentage done (0..100, each value once, 100
     * last) and completes when the file is whole; it throws IOException when the server refuses.
     */
    fun download(url: String, file: File): Flow<Int> = flow {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("下载失败: ${response.code}")
            val body = response.body ?: throw IOException("下载失败: 无内容")
            val total = body.contentLength()
            file.parentFile?.mkdirs()
            var done = 0L
            var last = 0
            emit(0)
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        val percent = if (total > 0) (done * 100 / total).toInt().coerceAtMost(99) else last
                        if (percent > last) emit(percent).also { last = percent }
                    }
                }
            }
            emit(100)
        }
    }.flowOn(Dispatchers.IO)
}
