/*
 * Drives the order screens under Robolectric against the test server: grabbing from the order hall
 * and the buttons on one's own order, the detail of an added order, delivery with two uploaded
 * photos, and the navigation chooser for an address with no coordinates. Screens open through
 * their router paths via Orders.open, and dialogs are read and tapped through the other Orders
 * helpers. Before a test opens a screen, `give` hands the order to a rider. Every value posted on
 * the grab-order event key is collected in grabEvents, so a test can assert which events its
 * actions posted and in what order.
 */
package orders

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import app.network2.ApiUrls
import com.cq.jsh.shop.net.nav.OrderNaviMapActivity
import com.cq.jsh.shop.net.order.OrderDetailActivity
import com.cq.jsh.shop.net.order.OrderSendCommitActivity
import com.cq.jsh.shop.net.order.OrderTuiDetailActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import orders.Orders.confirm
import orders.Orders.hint
import orders.Orders.open
import orders.Orders.rowTexts
import orders.Orders.state
import orders.Orders.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Steps.await
import testsupport.TestServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** J9, J10, J11, J15: order detail and grab, added/removed order detail, delivery with photos, navigation chooser. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    companion object {
        /**
         * Starts the test server once for all tests in the class.
         */
        @BeforeClass @JvmStatic
        fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new list for each test instance; signIn registers an observer that appends every posted
     * value.
     */
    private val grabEvents = mutableListOf<Int>()

    @Before
    fun signIn() {
        Orders.signIn()
        LiveEventBus.get<Int>(ApiUrls.grabOrderKey).observeForever { grabEvents.add(it) }
    }

    /**
     * Takes the next queued started intent; it is null when nothing was started.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun j9_grabFromTheHallThenOwnOrderButtons() {
        val no = "R202406010002"
        // Opened without a type extra, the detail shows the grab button.
        val hall = open<OrderDetailActivity>("/shop/shop_logistics") { withString("orderNo", no) }
        await { hall.dataBinding.loginText.visibility == View.VISIBLE }
        assertEquals("订单号：$no", hall.dataBinding.orderNoText.text.toString())
        hall.dataBinding.loginText.performClick()
        // A successful grab shows a hint dialog, and the server now has this rider on the order.
        await { hint() == "抢单成功！" }
        assertEquals(Orders.rider().id, state().order(no).rider_id)
        // Confirming the hint hides the grab button; the grab posted 2 and then 1 on the event
        // key.
        confirm()
        await { hall.dataBinding.loginText.visibility == View.GONE }
        assertEquals(listOf(2, 1), grabEvents)

        state().give(no, Orders.rider(), 5)
        // type 12 opens the order as the rider's own, with the confirm button shown.
        val mine = open<OrderDetailActivity>("/shop/shop_logistics") { withString("orderNo", no).withInt("type", 12) }
        await { mine.dataBinding.orderConfirmText.visibility == View.VISIBLE }
        // The contact dialog's row 0 leads to a confirm; the call permission is granted first so
        // the confirm starts the dial intent.
        mine.dataBinding.contactShopText.performClick()
        tapRow(0)
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        confirm()
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("tel:13983010001", next().dataString)
        // The confirm button opens the delivery screen for this order.
        mine.dataBinding.orderConfirmText.performClick()
        val commit = next()
        assertEquals(OrderSendCommitActivity::class.java.name, commit.component!!.className)
        assertEquals(no, commit.getStringExtra("orderNo"))
    }

    @Test
    fun j10_addedOrderDetail() {
        state().give("R202406010001", Orders.rider(), 4)
        val screen = open<OrderTuiDetailActivity>("/shop/shop_order_logistics") { withString("orderNo", "R202406010005") }
        await { screen.dataBinding.tvOrderType.text.toString() == "采手增单" }
        assertEquals("3.00", screen.dataBinding.tvZxPrice.text.toString())
        assertEquals("加一份香菜", screen.dataBinding.tvRemark.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j11_deliveryWithTwoPhotos() {
        val no = "R202406010003"
        state().give(no, Orders.rider(), 5)
        val screen = Robolectric.buildActivity(OrderSendCommitActivity::class.java, Intent().putExtra("orderNo", no)).setup().get()
        val grid = screen.dataBinding.recyclerView
        for (n in 1..2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the picker ignores an open within 600 ms
            // The last tile of the grid is the add tile, which opens the picture selector.
            grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
            // A 1200x1500 photo on the device's storage, picked and confirmed: cropped to 6:9 (1000x1500), then shrunk to 800 wide.
            val photo = File(Environment.getExternalStorageDirectory(), "photo$n.png").apply { ImageIO.write(BufferedImage(1200, 1500, BufferedImage.TYPE_INT_RGB), "png", this) }
            val selector = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, next()).setup().get()
            (selector.supportFragmentManager.fragments.single() as PictureCommonFragment).confirmSelect(LocalMedia.generateLocalMedia(app, photo.path), false)
            selector.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select)!!.performClick()
            // Each photo adds one tile in front of the add tile: n photos give n + 1 tiles.
            await { grid.adapter!!.itemCount == n + 1 }
        }
        // Sending needs the confirm dialog, after which the screen finishes.
        screen.dataBinding.tvSend.performClick()
        confirm()
        await { screen.isFinishing }
        val order = state().order(no)
        assertEquals(6, order.order_state)
        // The order keeps its photos as comma-separated URLs under the server's files path.
        val urls = order.img.split(",")
        assertEquals(2, urls.size)
        assertTrue(urls.all { it.startsWith(state().baseUrl + "files/") })
        // Each URL's last part names the stored upload, which is decoded to read its size.
        val uploads = urls.map { ImageIO.read(state().files[it.substringAfterLast('/')]!!.data.inputStream()) }
        // A 1000x1500 crop scaled to 800 wide is 800x1200.
        assertEquals(listOf(800 to 1200, 800 to 1200), uploads.map { it.width to it.height })
        // Delivery posted one event, 3, on the grab-order key.
        assertEquals(listOf(3), grabEvents)
    }

    @Test
    fun j15_navigateToAnAddressWithoutCoordinates() {
        // Installs the external map package so the chooser offers it alongside the in-app map.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.map" })
        val no = "R202406010004"
        state().give(no, Orders.rider(), 5)
        val screen = open<OrderDetailActivity>("/shop/shop_logistics") { withString("orderNo", no).withInt("type", 12) }
        await { screen.dataBinding.navMapText.visibility == View.VISIBLE }
        for (choice in 0..1) {
            Thread.sleep(600) // the button ignores a repeat within 500 ms
            screen.dataBinding.navMapText.performClick()
            tapRow(1) // to the delivery address: geocoded first
            await { rowTexts() == listOf("腾讯地图(推荐)", "内部地图导航") }
            tapRow(choice)
            val route = next()
            // The external app gets the start point at 29.56,106.55 and the geocoded address at
            // 29.5679,106.5841; the in-app map gets the geocoded latitude and the start longitude
            // as extras.
            if (choice == 0) {
                assertEquals("com.tencent.map", route.`package`)
                assertTrue(route.dataString!!.contains("fromcoord=29.56,106.55") && route.dataString!!.contains("tocoord=29.5679,106.5841"))
            } else {
                assertEquals(OrderNaviMapActivity::class.java.name, route.component!!.className)
                assertEquals(29.5679, route.getDoubleExtra("etLat", 0.0), 1e-9)
                assertEquals(106.55, route.getDoubleExtra("stLng", 0.0), 1e-9)
            }
        }
    }
}
