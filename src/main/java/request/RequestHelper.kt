package request

import androidx.lifecycle.viewModelScope
import app.net.rider.RiderService
import app.network2.ApiUrls
import com.common.library.knet.ApiResponse
import com.common.library.knet.AppException
import com.common.library.viewModel.BaseViewModel
import com.google.gson.JsonParseException
import com.jeremyliao.liveeventbus.LiveEventBus
import download.DownloadBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.IntLiveData
import livedata.StringLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Runs the view models' API calls in their viewModelScope. While a call runs its loading text is in
 * `secondaryData` (when shown); its end is signalled on `eventData`. An answer with code 200 hands its
 * data to the success callback; any other code, or a network error, puts a readable message in
 * `primaryData` (the base activity toasts it); code 401 (expired token) also posts
 * ApiUrls.logoutEventKey on LiveEventBus, which sends the user back to login.
 */
object RequestHelper {

    /** The form `request(vm, block) { data -> }`. */
    fun <T> request(vm: BaseViewModel, block: suspend () -> ApiResponse<T>, onSuccess: (T) -> Unit) =
        request(vm, block, onSuccess, "")

    fun <T> request(
        vm: BaseViewModel,
        block: suspend () -> ApiResponse<T>,
        onSuccess: (T) -> Unit,
        loadingMessage: String = "",
        isShowDialog: Boolean = loadingMessage.isNotEmpty()
    ) = call(vm, block, onSuccess, { vm.primaryData.value = it.msg }, loadingMessage, isShowDialog)

    /** For calls whose answer is not wrapped in ApiResponse (the map web service). */
    fun <T> requestRoute(vm: BaseViewModel, block: suspend () -> T, onSuccess: (T) -> Unit) =
        call(vm, { ApiResponse(200, "", block()) }, onSuccess, { vm.primaryData.value = it.msg }, "", false)

    /** Posts [file] as the multipart part "file" to /api/index/upload_image and hands on its URL. */
    fun upload(
        vm: BaseViewModel,
        file: File,
        onSuccess: (String) -> Unit,
        onFailure: (AppException) -> Unit = { vm.primaryData.value = it.msg },
        loadingMessage: String = ""
    ) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        call(vm, { RiderService.api.uploadImage(body) }, { onSuccess(it.url) }, onFailure,
            loadingMessage, loadingMessage.isNotEmpty())
    }

    /**
     * Streams the body that [block] opens to its file, off the main thread, posting the progress
     * 0..100 to [progress]; then puts the file's path in [done] ("" after a failure, whose message
     * goes to primaryData).
     */
    fun download(vm: BaseViewModel, block: suspend () -> DownloadBody, progress: IntLiveData, done: StringLiveData) {
        vm.viewModelScope.launch {
            try {
                done.value = withContext(Dispatchers.IO) {
                    val download = block()
                    download.file.parentFile?.mkdirs()
                    download.body.use { body ->
                        val total = body.contentLength()
                        body.byteStream().use { input ->
                            download.file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var written = 0L
                                var percent = -1
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    written += n
                                    val now = if (total > 0) (written * 100 / total).toInt() else 0
                                    if (now != percent) progress.postValue(now).also { percent = now }
                                }
                            }
                        }
                    }
                    progress.postValue(100)
                    download.file.absolutePath
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                vm.primaryData.value = failure(e).msg
                done.value = ""
            }
        }
    }

    private fun <T> call(
        vm: BaseViewModel,
        block: suspend () -> ApiResponse<T>,
        onSuccess: (T) -> Unit,
        onFailure: (AppException) -> Unit,
        loadingMessage: String,
        isShowDialog: Boolean
    ) {
        vm.viewModelScope.launch {
            if (isShowDialog) vm.secondaryData.value = loadingMessage
            val response = try {
                block()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                vm.eventData.value = true
                onFailure(failure(e))
                return@launch
            }
            vm.eventData.value = true
            if (response.code == 200) {
                onSuccess(response.data)
            } else {
                if (response.code == 401) LiveEventBus.get<Int>(ApiUrls.logoutEventKey).post(401)
                onFailure(AppException(response.code, response.msg))
            }
        }
    }

    /** A network or parsing error as an AppException with a message for the user. */
    private fun failure(e: Exception): AppException = when (e) {
        is AppException -> e
        is SocketTimeoutException -> AppException(-1, "网络连接超时，请稍后重试", e)
        is HttpException -> AppException(e.code(), "服务器错误(${e.code()})", e)
        is JsonParseException -> AppException(-1, "数据解析错误", e)
        is IOException -> AppException(-1, "网络连接失败，请检查网络", e)
        else -> AppException(-1, e.message ?: "请求失败", e)
    }
}
