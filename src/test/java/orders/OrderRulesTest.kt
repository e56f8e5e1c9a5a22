/*
 * Checks the refusals behind the order flows under Robolectric: a grab after another rider took
 * the order, a delivery without photos or for someone else's order, and navigation to an address
 * the server can't geocode. Each test sets up the server state through Orders.state(), acts on the
 * screen and then checks the toast, that the server state is unchanged, and that the screen stayed
 * as it was.
 */
package orders

import adapter.ImageAdapter
import android.content.Intent
import android.view.View
import com.cq.jsh.shop.net.order.OrderDetailActivity
import com.cq.jsh.shop.net.order.OrderSendCommitActivity
import orders.Orders.confirm
import orders.Orders.hint
import orders.Orders.open
import orders.Orders.rowTexts
import orders.Orders.state
import orders.Orders.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Steps
import testsupport.Steps.await
import testsupport.TestServer
import java.io.File

/** The rules under J9, J11 and J15: a taken order can't be grabbed, delivery needs photos and one's own order, an unknown address isn't geocoded. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { TestServer.start() }
    }

    @Before
    fun signIn() = Orders.signIn()

    private fun toast(text: String) = await { Steps.toast() == text }

    @Test
    fun grabRefusedWhenAnotherRiderTookTheOrder() {
        val no = "R202406010001"
        val hall = open<OrderDetailActivity>("/shop/shop_logistics") { withString("orderNo", no) }
        // The button is awaited before the order is taken, so the screen still offers the grab
        // when the server refuses it.
        await { hall.dataBinding.loginText.visibility == View.VISIBLE }
        val other = state().addRider("13900000001", 1)
        state().give(no, other, 4)
        hall.dataBinding.loginText.performClick()
        toast("手慢了，订单已被抢")
        // The other rider keeps the order and no success hint is shown.
        assertEquals(other.id, state().order(no).rider_id)
        assertEquals("", hint())
    }

    @Test
    fun deliveryRefusedWithoutPhotosOrForAnotherRidersOrder() {
        state().give("R202406010003", Orders.rider(), 5)
        state().give("R202406010002", state().addRider("13900000002", 1), 5)
        // R202406010003 is this rider's order with no photos; R202406010002 belongs to another
        // rider.
        for ((no, message) in listOf("R202406010003" to "请上传送达照片", "R202406010002" to "不是您的订单")) {
            val screen = Robolectric.buildActivity(OrderSendCommitActivity::class.java, Intent().putExtra("orderNo", no)).setup().get()
            // Only the other rider's order gets a photo, so its refusal comes from ownership and
            // not from missing photos.
            if (no.endsWith("2")) {
                screen.viewModel.uploadImage(File(screen.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)
                // One photo plus the add tile gives 2 tiles.
                await { screen.dataBinding.recyclerView.adapter!!.itemCount == 2 }
            }
            screen.dataBinding.tvSend.performClick()
            confirm()
            toast(message)
            // The order stays in state 5 and the screen stays open.
            assertEquals(5, state().order(no).order_state)
            assertFalse(screen.isFinishing)
            assertEquals("", (screen.dataBinding.recyclerView.adapter as ImageAdapter).data.last()) // the add tile stays last
        }
    }

    @Test
    fun unknownAddressIsNotGeocoded() {
        val no = "R202406010004"
        state().give(no, Orders.rider(), 5)
        // With the address gone from the gazetteer, geocoding fails.
        state().gazetteer.remove(state().order(no).address)
        val screen = open<OrderDetailActivity>("/shop/shop_logistics") { withString("orderNo", no).withInt("type", 12) }
        await { screen.dataBinding.navMapText.visibility == View.VISIBLE }
        screen.dataBinding.navMapText.performClick()
        // Row 1 is the delivery address, which is geocoded before the chooser shows.
        tapRow(1)
        toast("地址解析有误")
        // No chooser dialog opens after the failure.
        assertEquals(emptyList<String>(), rowTexts())
    }
}
