/*
 * Exercises RequestHelper's request, upload and download helpers against a local MockWebServer. It
 * checks what reaches a BaseViewModel's LiveData and the callbacks. Each test enqueues one
 * response and takes one recorded request, so the server's first-in-first-out queues stay in step
 * across tests. eventData turning true marks a finished call, primaryData carries the error text
 * and secondaryData the loading message.
 */
package request

import android.os.Looper
import androidx.lifecycle.Observer
import api.ApiService
import app.network2.ApiUrls
import app.network2.DefaultApiFactory
import com.common.library.bean.VersionBean
import com.common.library.viewModel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import download.DownloadBody
import livedata.IntLiveData
import livedata.StringLiveData
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import testsupport.Steps
import java.io.File
import java.net.InetAddress

/** RequestHelper's rules against a MockWebServer that the rider.server setting points at. */
@RunWith(RobolectricTestRunner::class)
class RequestHelperTest {

    companion object {
        /**
         * Started when the class loads, on loopback with port 0 so that the system picks a free
         * port; rider.server then holds its base URL.
         */
        private val server = MockWebServer().apply {
            start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty("rider.server", url("/").toString())
        }
    }

    private lateinit var vm: BaseViewModel
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        // A fresh view model for each test, so LiveData values from one test do not carry into the
        // next.
        vm = BaseViewModel(RuntimeEnvironment.getApplication())
        api = DefaultApiFactory().createService(ApiService::class.java, server.url("/").toString())
    }

    private fun answer(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun await(done: () -> Boolean) = Steps.await(done)

    @Test
    fun successHandsDataToCallbackAndEndsLoading() {
        answer("""{"code":200,"msg":"","data":{"url":"u","number":3,"type":1,"remarks":"r","edition":"1.2"}}""")
        var version: VersionBean? = null
        RequestHelper.request(vm, { api.checkVersion(2) }, { version = it }, loadingMessage = "加载中...")
        // The loading message is set synchronously, before the response arrives.
        assertEquals("加载中...", vm.secondaryData.value)
        await { vm.eventData.value == true }
        val sent = server.takeRequest()
        assertEquals(3, version!!.number)
        // On success no error text is posted.
        assertNull(vm.primaryData.value)
        assertEquals("/pass/getVersion", sent.path)
        // The version type goes as a form field in the POST body.
        assertEquals("type=2", sent.body.readUtf8())
    }

    @Test
    fun expiredTokenPostsLogoutEventAndShowsMessage() {
        val events = mutableListOf<Int>()
        val observer = Observer<Int> { events.add(it) }
        // Observed forever because there is no lifecycle owner; the finally block removes the
        // observer so that later tests do not collect events.
        LiveEventBus.get<Int>(ApiUrls.logoutEventKey).observeForever(observer)
        try {
            answer("""{"code":401,"msg":"登录已过期，请重新登录","data":null}""")
            RequestHelper.request(vm, { api.getUserInfo("13800000000") }) { fail("no data on 401") }
            await { vm.eventData.value == true }
            server.takeRequest()
            // The main looper is idled so that any pending event delivery has run before the list
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one logout event, carrying 401, and the server's message goes to
            // primaryData.
            assertEquals(listOf(401), events)
            assertEquals("登录已过期，请重新登录", vm.primaryData.value)
        } finally {
            LiveEventBus.get<Int>(ApiUrls.logoutEventKey).removeObserver(observer)
        }
    }

    @Test
    fun refusalAndNetworkFailureGoToPrimaryData() {
        answer("""{"code":400,"msg":"验证码错误","data":null}""")
        RequestHelper.request(vm, { api.loginAlt(hashMapOf("phone" to "13800000000", "code" to "1")) }, { fail() })
        await { vm.eventData.value == true }
        server.takeRequest()
        assertEquals("验证码错误", vm.primaryData.value)

        // Reset so that the second await waits for the second call and does not pass at once.
        vm.eventData.value = false
        // Nothing is expected to listen on port 1, so this call fails to connect and the helper
        // reports its fixed network message, not a server msg.
        val closed = DefaultApiFactory().createService(ApiService::class.java, "http://127.0.0.1:1/")
        RequestHelper.request(vm, { closed.fetchCustomers() }, { fail() })
        await { vm.eventData.value == true }
        assertEquals("网络连接失败，请检查网络", vm.primaryData.value)
    }

    @Test
    fun tokenInterceptorSendsSessionToken() {
        SessionHolder.getInstance().putString("app_token", "tk-1")
        answer("""{"code":200,"msg":"","data":null}""")
        RequestHelper.request(vm, { api.logout() }) {}
        await { vm.eventData.value == true }
        val sent = server.takeRequest()
        assertEquals("tk-1", sent.getHeader("token"))
        // The interceptor adds the stored token and fixed token-type and device-type headers to
        // this request.
        assertEquals("1", sent.getHeader("tokentype"))
        assertEquals("Android", sent.getHeader("XX-Device-Type"))
    }

    @Test
    fun uploadPostsFilePartAndHandsOnUrl() {
        answer("""{"code":200,"msg":"","data":{"url":"http://127.0.0.1/files/p.jpg"}}""")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var url: String? = null
        RequestHelper.upload(vm, file, { url = it }, { fail(it.msg) }, "图片上传中...")
        await { vm.eventData.value == true }
        val sent = server.takeRequest()
        assertEquals("http://127.0.0.1/files/p.jpg", url)
        assertEquals("/api/index/upload_image", sent.path)
        // The multipart body names the part file and keeps the local file name.
        assertTrue(sent.body.readUtf8().contains("name=\"file\"; filename=\"p.jpg\""))
    }

    @Test
    fun downloadWritesFileWithProgressToHundred() {
        // 50,000 bytes counting up and wrapping through the byte range, so index 200 becomes -56
        // and 256 becomes 0; any reordered or dropped chunk shows in the final comparison.
        val bytes = ByteArray(50_000) { it.toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "update/app.apk")
        val progress = IntLiveData()
        val done = StringLiveData()
        RequestHelper.download(vm, {
            val call = OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url("/app.apk")).build())
            // The fetch is a plain OkHttp call; DownloadBody wraps its body together with the
            // target file, which sits in a subdirectory of the cache.
            DownloadBody(call.execute().body!!, file)
        }, progress, done)
        await { done.value != null }
        server.takeRequest()
        // done receives the written file's absolute path, and progress ends at 100.
        assertEquals(file.absolutePath, done.value)
        assertEquals(100, progress.value)
        assertArrayEquals(bytes, file.readBytes())
    }
}
