/*
 * Checks the shared utilities through plain calls under Robolectric: amount, phone and time
 * formatting, the image compressor, map navigation, the update dialog and the APK downloader.
 * picture writes a blank PNG of a given size to the cache folder. compress runs ImageCompressor
 * with an 800 px width limit and drains the main looper until its listener reports success or an
 * error, for at most 10 s. install adds a bare package record to Robolectric's package manager, so
 * the navigator's installed checks see that app. The download test serves bytes from a JDK
 * HttpServer on a free local port.
 */
package utils

import android.app.Activity
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.compress.CompressListener
import app.location.MapNavigator
import app.navigation.StringUtils
import app.picture.ImageCompressor
import com.blankj.utilcode.util.Utils
import com.common.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import update.ApkDownloader
import update.VersionUpdateDialog
import java.io.IOException
import java.net.InetSocketAddress
import util.AmountValidator
import java.io.File
import java.util.TimeZone

/** The rules the shared utilities carry for the jobs: amounts, phones and times, pictures, maps, updates. */
@RunWith(RobolectricTestRunner::class)
class UtilityRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withdrawAmountRules() {
        // Two decimals are allowed, and a trailing dot counts as none.
        assertTrue(AmountValidator.isExceedDecimals("12.345"))
        assertFalse(AmountValidator.isExceedDecimals("12.34"))
        assertFalse(AmountValidator.isExceedDecimals("12."))
        // The third decimal is dropped: 12.345 gives 12.34, not 12.35.
        assertEquals("12.34", StringUtils.getNewValue("12.345"))
        // The limit lies between 99999999.99 and 100000000, so nine integer digits overflow.
        assertTrue(AmountValidator.isOverflow("100000000"))
        assertFalse(AmountValidator.isOverflow("99999999.99"))
    }

    @Test
    fun phonesAndOrderTimes() {
        // Masking keeps the first three and last four digits of an eleven-digit number; the dashed
        // landline number below comes back unchanged.
        assertEquals("138****8000", StringUtils.maskPhone("13800138000"))
        assertEquals("138 0013 8000", StringUtils.formatPhone("13800138000"))
        assertEquals("023-6666", StringUtils.maskPhone("023-6666"))
        // The formatters depend on the default zone, so it is pinned to UTC+8 and restored in
        // finally, even when an assertion fails.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // 1 700 000 000 s is 22:13:20 UTC on the 14th; adding 8 h gives the Shanghai time.
            val ms = 1_700_000_000L * 1000 // 2023-11-15 06:13:20 in Shanghai
            assertEquals("11-15 06:13", StringUtils.formatStartTime(ms))
            assertEquals("06:13", StringUtils.formatEndTime(ms))
            assertEquals("2023-11-15 06:13", StringUtils.formatTime(ms))
            assertEquals("2023-11-15 06:13:20", StringUtils.formatPayTime(ms))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun compressorDownscalesWidePicturesAndKeepsNarrowOnes() {
        // 1600 × 1200 is wider than the 800 px limit, so it is scaled by 800 / 1600 = 0.5 to 800 ×
        // 600, keeping the 4:3 ratio.
        val wide = picture("wide.png", 1600, 1200)
        val out = compress(wide)
        // Only the size is decoded; no pixels are allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(out.absolutePath, bounds)
        assertEquals(800, bounds.outWidth)
        assertEquals(600, bounds.outHeight)

        val narrow = picture("narrow.png", 400, 300)
        // With ignoreIfSmaller, a picture already under the limit comes back as a File with the
        // same path.
        assertEquals(narrow, compress(narrow))
    }

    @Test
    fun mapNavigatorOpensTheInstalledApp() {
        // Gives the utility library the application, so its helpers have a context.
        Utils.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(MapNavigator.isTencentMapInstalled())
        assertFalse(MapNavigator.isAmapInstalled())
        MapNavigator.navigate(activity, 29.5, 106.5, "起点", 29.6, 106.6, "终点")
        // With neither map app installed, navigate starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        // With MapNavigator.AMAP installed, the intent goes to that package, with its own scheme
        // and the destination's latitude and name as query parameters.
        install(MapNavigator.AMAP)
        assertTrue(MapNavigator.isAmapInstalled())
        MapNavigator.navigate(activity, 29.5, 106.5, "起点", 29.6, 106.6, "终点")
        val amap = shadowOf(activity).nextStartedActivity
        assertEquals(MapNavigator.AMAP, amap.`package`)
        assertEquals("amapuri", amap.data!!.scheme)
        assertEquals("29.6", amap.data!!.getQueryParameter("dlat"))
        assertEquals("终点", amap.data!!.getQueryParameter("dname"))

        // With both installed, the intent goes to MapNavigator.TENCENT_MAP, with start and end as
        // latitude,longitude pairs.
        install(MapNavigator.TENCENT_MAP)
        MapNavigator.navigate(activity, 29.5, 106.5, "起点", 29.6, 106.6, "终点")
        val tencent = shadowOf(activity).nextStartedActivity
        assertEquals(MapNavigator.TENCENT_MAP, tencent.`package`)
        assertEquals("29.5,106.5", tencent.data!!.getQueryParameter("fromcoord"))
        assertEquals("29.6,106.6", tencent.data!!.getQueryParameter("tocoord"))
    }

    @Test
    fun forcedUpdateCannotBeCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var updates = 0
        val forced = VersionUpdateDialog(activity)
        // true makes the update forced: the cancel button is gone, the dialog is not cancelable,
        // and confirm still calls the listener.
        forced.setUpdateInfo("修复问题", true)
        forced.setOnUpdateClick { updates++ }
        forced.show()
        assertEquals(View.GONE, forced.findViewById<TextView>(R.id.tvCancel)!!.visibility)
        assertFalse(shadowOf(forced).isCancelable)
        forced.findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        assertEquals(1, updates)

        val optional = VersionUpdateDialog(activity)
        optional.setUpdateInfo("新功能", false)
        optional.show()
        val cancel = optional.findViewById<TextView>(R.id.tvCancel)!!
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        assertFalse(optional.isShowing)
        // A dismissed dialog is still the latest one ShadowDialog recorded.
        assertTrue(ShadowDialog.getLatestDialog() === optional)
    }

    @Test
    fun apkDownloadOpensTheFileAndReportsRefusals() {
        // 100 000 bytes in a repeating pattern, since toByte wraps after 255.
        val apk = ByteArray(100_000) { it.toByte() }
        // Port 0 lets the system choose a free port; backlog 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val file = File(app.cacheDir, "dl/app.apk")
            val download = ApkDownloader.download("$base/app.apk", file)
            assertEquals(apk.size.toLong(), download.body.contentLength())
            download.body.close()
            // No context serves /none.apk, so the JDK server answers 404; runCatching captures the
            // IOException download throws for it.
            val refused = runCatching { ApkDownloader.download("$base/none.apk", file) }
            assertTrue(refused.exceptionOrNull() is IOException)
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    private fun picture(name: String, width: Int, height: Int): File {
        val file = File(app.cacheDir, name)
        // A blank bitmap; only its width and height matter to the tests.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun compress(file: File): File {
        var result: File? = null
        var failure: String? = null
        ImageCompressor.create(app, file.absolutePath).maxWidth(800).quality(90).keepExif(true)
            .ignoreIfSmaller(true).listener(object : CompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) { result = file }
                override fun onError(error: String) { failure = error }
            }).start()
        val end = System.currentTimeMillis() + 10_000
        // Drains the main looper between 10 ms sleeps in case the listener is called from posted
        // work; the loop ends at the first result or error, or at the deadline.
        while (result == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Any error message fails the test before result!! is reached.
        assertNull(failure)
        return result!!
    }

    private fun install(pkg: String) {
        // A PackageInfo holding only the name is enough for the package manager to report the app
        // as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
    }
}
