/*
 * Opens the turn-by-turn screen with start and end coordinates in its intent and waits for a new
 * start announcement. It then feeds one location fix on the planned route, checks the
 * remaining-distance panel, and taps exit. Location and speech are driven through
 * TencentLocationManager.reset and deliver and the synthesizer's synthesizedTexts list.
 */
package com.cq.jsh.shop.net.nav

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cq.jsh.shop.net.MapScreens
import com.cq.jsh.start.App
import com.tencent.btts.api.Synthesizer
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.navisdk.R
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

/** J14: turn-by-turn navigation to the intent's destination. */
@RunWith(RobolectricTestRunner::class)
class OrderNaviMapActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun signIn() {
        TencentLocationManager.reset()
        MapScreens.signIn(MapScreens.state().rider(State.RIDER_PHONE))
        // Storage and location permissions are granted before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun open(): OrderNaviMapActivity {
        val intent = Intent(app, OrderNaviMapActivity::class.java).putExtra("stLat", State.LAT).putExtra("stLng", State.LNG)
            .putExtra("etLat", 29.5712).putExtra("etLng", 106.5383)
        return Robolectric.buildActivity(OrderNaviMapActivity::class.java, intent).setup().get()
    }

    /**
     * Counts announcements that begin 开始导航. The test compares this with a count taken before
     * opening, so earlier announcements are ignored.
     */
    private fun spoken() = Synthesizer.getInstance().synthesizedTexts.count { it.startsWith("开始导航") }

    @Test
    fun theRouteIsNavigatedWithThePanelAndVoiceUntilItsExitButton() {
        MapScreens.naviReady(app)
        val before = spoken()
        val activity = open()
        val view = activity.dataBinding.naviView
        // After a new announcement, the longest polyline is taken as the route, and it must end at
        // the intent's end latitude.
        MapScreens.await { spoken() > before }
        val route = view.map.polylines.maxByOrNull { it.points.size }!!.points
        assertEquals(29.5712, route.last().latitude, 1e-5)

        // The fix is placed on the route's third point, so the rider is on the route when the
        // panel updates.
        val fix = route[2]
        TencentLocationManager.deliver(TencentLocation(fix.latitude, fix.longitude).setSpeed(10f).setAccuracy(5f))
        val remaining = view.findViewById<TextView>(R.id.remain_distance)!!
        MapScreens.await { remaining.text.isNotEmpty() }
        assertTrue(remaining.isShown)

        view.findViewById<View>(R.id.tv_nav_exit)!!.performClick()
        // The exit button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
