/*
 * Robolectric tests of the order map screen, run against a test server that is started once for
 * the whole class. Each test seeds that server's state through MapScreens and signs a rider in. It
 * then opens the screen by routing to its path, takes the intent the router started from the
 * shadow application, and builds the activity from that intent. The first test follows a tapped
 * order marker through calling the buyer, internal navigation and the delivery screen. The second
 * checks the layout when the rider has no order in delivery.
 */
package com.cq.jsh.shop.net.order

import android.Manifest
import android.view.View
import com.cq.jsh.shop.net.MapScreens
import com.cq.jsh.shop.net.nav.OrderNaviMapActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHelper
import stubserver.State
import testsupport.TestServer

/** J12: the order map ("/shop/order_map") with the rider's orders in delivery. */
@RunWith(RobolectricTestRunner::class)
class OrderMapActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): OrderMapActivity {
        // Robolectric does not launch the activity the router starts. The intent is recorded on
        // the shadow application, and the next line hands it to buildActivity so the activity gets
        // the router's extras.
        RouterHelper.getInstance().build("/shop/order_map").navigation()
        return Robolectric.buildActivity(OrderMapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aTappedOrderMarkerShowsItsOrderToCallNavigateAndDeliver() {
        val st = MapScreens.state()
        val rider = st.rider(State.RIDER_PHONE)
        // Two orders for the same rider, so the map later holds three markers: the rider's own
        // position and one marker per order.
        st.give("R202406010001", rider, 5)
        st.give("R202406010002", rider, 5)
        MapScreens.signIn(rider)
        val activity = open()
        val b = activity.dataBinding
        val map = b.mapView.map
        // The rider's position and one marker per order; the first order is shown.
        MapScreens.await { map.markers.size == 3 && b.tvOrderNo.text == "订单号：R202406010001" }
        // Order markers are found by a content description equal to their order number, so the tap
        // selects the second order rather than the one shown first.
        map.clickMarker(map.markers.first { it.contentDescription == "R202406010002" })
        MapScreens.await { b.tvOrderNo.text == "订单号：R202406010002" }
        assertEquals("陈姐", b.tvPerson.text.toString())

        // The permission is granted first. The test then expects confirming the menu entry to
        // start an intent whose data is a tel: URI of the buyer's number, written without the
        // spaces the menu label shows.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        b.ivCustomer.performClick()
        MapScreens.tap(activity, "联系买家(136 9632 0002)")
        MapScreens.tap(activity, "确认")
        assertEquals("tel:13696320002", shadowOf(app).nextStartedActivity.data.toString())

        // The navigation menu is two levels deep: first the delivery entry, then the internal-map
        // choice, which must start OrderNaviMapActivity.
        b.ivNavMap.performClick()
        MapScreens.tap(activity, "导航去送货")
        MapScreens.tap(activity, "内部地图导航")
        val navi = shadowOf(app).nextStartedActivity
        assertEquals(OrderNaviMapActivity::class.java.name, navi.component!!.className)
        assertEquals(29.5712, navi.getDoubleExtra("etLat", 0.0), 1e-9)
        // The stLat extra must match the test state's LAT within 1e-9.
        assertEquals(State.LAT, navi.getDoubleExtra("stLat", 0.0), 1e-9)

        // The delivery button passes the order currently shown in the panel, here the second
        // order, as orderNo.
        b.sendText.performClick()
        assertEquals("R202406010002", shadowOf(app).nextStartedActivity.getStringExtra("orderNo"))
    }

    @Test
    fun withNoOrderInDeliveryTheMapFillsTheScreenWithoutThePanel() {
        // This rider is given no order in delivery.
        MapScreens.signIn(MapScreens.state().addRider("13900000001", 1))
        val activity = open()
        // The test waits until the view model has published its order list, so the panel's
        // visibility has been decided before it is read.
        MapScreens.await { activity.viewModel.orderMapInfosLiveData.value != null }
        val b = activity.dataBinding
        assertEquals(View.GONE, b.nestScrollView.visibility)
        assertEquals(View.GONE, b.sendText.visibility)
        // With the panel hidden, the map's layout height equals the full display height in pixels.
        assertEquals(activity.resources.displayMetrics.heightPixels, b.mapView.layoutParams.height)
        // Only the rider's own marker remains when there are no orders.
        assertEquals(1, b.mapView.map.markers.size)
    }
}
