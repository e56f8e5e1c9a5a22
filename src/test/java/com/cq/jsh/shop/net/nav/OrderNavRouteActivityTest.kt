/*
 * Gives three orders to the signed-in rider, opens the route screen and waits for three markers.
 * Tests then tap markers to add stops and read back the single drawn polyline. index() locates a
 * point on that line within 1e-5 degrees, so a stop's index shows whether it is the start, a
 * waypoint or the end. One test checks the line, its colours, the camera and the navigation
 * intent; the other checks refused and duplicate adds and removing a stop.
 */
package com.cq.jsh.shop.net.nav

import android.content.Intent
import android.view.View
import com.common.library.bean.TencentLatLng
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.MapScreens
import com.cq.jsh.start.App
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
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
import stubserver.State
import testsupport.TestServer
import kotlin.math.abs

/** J13: the route planner over the rider's orders in delivery. */
@RunWith(RobolectricTestRunner::class)
class OrderNavRouteActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val st = MapScreens.state()
    // Orders with the buyer's coordinates (R202406010004 has none).
    private val a = st.order("R202406010001")
    private val c = st.order("R202406010003")
    private lateinit var activity: OrderNavRouteActivity
    private lateinit var map: TencentMap

    @Before
    fun open() {
        val rider = st.rider(State.RIDER_PHONE)
        st.give(a.order_no, rider, 5)
        st.give(c.order_no, rider, 5)
        st.give("R202406010004", rider, 5).order_add_time++ // newest, so listed first; without coordinates: no marker
        MapScreens.signIn(rider)
        // The navigation key check must be passed before the screen opens.
        MapScreens.naviReady(app)
        activity = Robolectric.buildActivity(OrderNavRouteActivity::class.java, Intent(app, OrderNavRouteActivity::class.java))
            .setup().get()
        map = activity.dataBinding.mapView.map
        MapScreens.await { map.markers.size == 3 }
    }

    /**
     * Returns an empty list when no line, or more than one line, is drawn, so waits on line() keep
     * polling.
     */
    private fun line(): List<LatLng> = map.polylines.singleOrNull()?.points ?: emptyList()

    private fun index(lat: String, lng: String) =
        line().indexOfFirst { abs(it.latitude - lat.toDouble()) < 1e-5 && abs(it.longitude - lng.toDouble()) < 1e-5 }

    /** Taps the order's marker and waits for the route that ends there. */
    private fun add(order: State.Order) {
        map.clickMarker(map.markers.first { it.contentDescription == order.address })
        // Waits until the route ends at this order, so after c is added, a must sit inside the
        // line.
        MapScreens.await { line().isNotEmpty() && index(order.order_lat, order.order_lng) == line().size - 1 }
    }

    @Test
    fun tappedOrdersAreWaypointsOfTheDrawnCarRouteThatNavigationStartsWith() {
        add(a)
        add(c)
        // The route starts at the seed's rider location, at index 0.
        assertEquals(0, index(State.LAT.toString(), State.LNG.toString()))
        assertTrue(index(a.order_lat, a.order_lng) in 1 until line().size - 1)
        // The polyline carries one colour per point.
        assertEquals(line().size, map.polylines[0].colors.size)
        // Traffic status 0 is clear, drawn green (trafficColor).
        assertTrue(map.polylines[0].colors.contains(-0xff339a))
        // The camera's target latitude lies between the rider and the last stop.
        assertTrue(map.cameraPosition.target.latitude in State.LAT..c.order_lat.toDouble())

        // Tapping ivMore starts navigation. Its intent carries the rider's location as start, the
        // last stop as end and the earlier stops as waypoints.
        activity.dataBinding.ivMore.performClick()
        val navi = shadowOf(app).nextStartedActivity
        assertEquals(OrderNaviMapActivity::class.java.name, navi.component!!.className)
        assertEquals(State.LAT, navi.getDoubleExtra("stLat", 0.0), 1e-9)
        assertEquals(c.order_lng.toDouble(), navi.getDoubleExtra("etLng", 0.0), 1e-9)
        val via = navi.getSerializableExtra("wayPoint") as ArrayList<*>
        assertEquals(a.order_lat.toDouble(), (via.single() as TencentLatLng).lat, 1e-9)
    }

    @Test
    fun aWaypointIsAddedOnceAndItsRowsIconTakesItOut() {
        activity.dataBinding.ivMore.performClick()
        // With no stop added, navigation is refused with this toast.
        assertEquals("请添加途经点或终点", MapScreens.toast())
        add(a)
        map.clickMarker(map.markers.first { it.contentDescription == a.address })
        // A second tap on a marker already added adds nothing and only toasts.
        assertEquals("该途径点已添加", MapScreens.toast())
        add(c)

        val rows = activity.dataBinding.shopRecycler
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The first row's close icon is hidden. Tapping the second row's icon removes a, and the
        // route is redrawn without it.
        assertEquals(View.GONE, rows.getChildAt(0)!!.findViewById<View>(R.id.ivClose)!!.visibility)
        rows.getChildAt(1)!!.findViewById<View>(R.id.ivClose)!!.performClick()
        MapScreens.await { line().isNotEmpty() && index(a.order_lat, a.order_lng) < 0 }
        assertEquals(2, rows.adapter!!.itemCount)
        // a's marker goes back to the order_ic_route_marker_n icon.
        assertEquals(R.mipmap.order_ic_route_marker_n, map.markers.first { it.contentDescription == a.address }.icon.resourceId)
    }
}
