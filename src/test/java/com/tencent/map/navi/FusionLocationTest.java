/*
 * Tests of the fusion location adapter and of simulated car navigation. setUp and tearDown both
 * reset location state and destroy the adapter, and tearDown also clears the rider.lat and
 * rider.lng properties, so each test gets a fresh adapter and no leftover device position. The
 * first test takes one adapter through start, delivery, pause, resume and removal, counting what a
 * Fixes observer receives. The second reuses CarGuidanceTest.Recorder to start simulated
 * navigation on a searched route. It checks that the simulated positions move away from the
 * route's start and stop arriving once navigation stops.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J37: device fixes through the fusion adapter to its observers, and simulated GPS driving car navigation. */
@RunWith(RobolectricTestRunner.class)
public class FusionLocationTest {
    /**
     * Only the second test starts the support object. stop() does nothing when no server was
     * started.
     */
    private final NaviTestSupport support = new NaviTestSupport();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TencentLocationManager.reset();
        FusionGeoLocationAdapter.destroyAdapter();
    }

    @After
    public void tearDown() {
        support.stop();
        System.clearProperty("rider.lat");
        System.clearProperty("rider.lng");
        FusionGeoLocationAdapter.destroyAdapter();
    }

    /** Records the fused locations an observer gets. */
    static class Fixes extends GeoLocationObserver {
        final ArrayList<TencentLocation> got = new ArrayList<>();

        /**
         * Stores the plain location carried inside each fused location.
         */
        @Override public void onGeoLocationChanged(TencentGeoLocation l) { got.add(l.getLocation()); }
        @Override public void onGNSSInfoChanged(TencentGnssInfo info) { }
        @Override public void onNmeaMsgChanged(String nmea) { }

        /**
         * Throws when nothing has arrived yet, so callers wait for a count first.
         */
        TencentLocation last() {
            return got.get(got.size() - 1);
        }
    }

    @Test
    public void deviceFixesReachObserversWhileLocationIsWanted() throws Exception {
        // The properties are set before the adapter is created, so its first reported position
        // comes from them.
        System.setProperty("rider.lat", "31.2304");
        System.setProperty("rider.lng", "121.4737");
        FusionGeoLocationAdapter adapter = FusionGeoLocationAdapter.getInstance(app);
        Fixes fixes = new Fixes();
        // The 1000 value is this observer's interval. Adding it is what sets location working, as
        // the next line checks.
        adapter.addLocationObserver(fixes, 1000);
        assertTrue(adapter.isGeoLocationWorking());

        // The first observer starts location: the device's position from its setting comes first.
        NaviTestSupport.await(() -> fixes.got.size() == 1);
        assertEquals(31.2304, fixes.last().getLatitude(), 1e-9);
        assertEquals(121.4737, fixes.last().getLongitude(), 1e-9);

        TencentLocationManager.deliver(new TencentLocation(31.2310, 121.4745).setSpeed(8));
        NaviTestSupport.await(() -> fixes.got.size() == 2);
        assertEquals(31.2310, fixes.last().getLatitude(), 1e-9);
        assertEquals(8, fixes.last().getSpeed(), 1e-6);

        // Paused: fixes are not handed on; resumed: the device's current position arrives.
        adapter.pauseAllLocation();
        TencentLocationManager.deliver(new TencentLocation(31.2320, 121.4750));
        // Idling the main looper runs anything queued by the delivery, so the unchanged count of 2
        // is not just a race.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fixes.got.size());
        adapter.resumeAllLocation();
        // After resume, the third fix is the position delivered while paused.
        NaviTestSupport.await(() -> fixes.got.size() == 3);
        assertEquals(31.2320, fixes.last().getLatitude(), 1e-9);

        // The last observer leaves: location stops.
        adapter.removeLocationObserver(fixes);
        assertFalse(adapter.isGeoLocationWorking());
        TencentLocationManager.deliver(new TencentLocation(31.2330, 121.4760));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the last observer is gone, a delivered fix leaves the count at 3.
        assertEquals(3, fixes.got.size());

        // An observer taking fixes every 2 s hears nothing more once it is removed.
        Fixes periodic = new Fixes();
        adapter.addLocationObserver(periodic, 2000);
        adapter.removeLocationObserver(periodic);
        // Five seconds of looper time covers two of the observer's 2-second intervals, yet nothing
        // may arrive after it was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(periodic.got.isEmpty());
    }

    @Test
    public void simulatedGpsDrivesCarNavigationAlongTheRoute() throws Exception {
        support.startBehindKeyCheck(app);
        TencentCarNaviManager manager = new TencentCarNaviManager(app);
        CarGuidanceTest.Recorder rec = new CarGuidanceTest.Recorder();
        manager.setNaviCallback(rec);
        manager.searchRoute(new NaviPoi(39.9000, 116.4000), new NaviPoi(39.9030, 116.4040), new ArrayList<NaviPoi>(),
                CarRouteSearchOptions.create(), rec);
        NaviTestSupport.await(() -> rec.calculated);
        List<LatLng> points = rec.routes.get(0).getRoutePoints();

        // Simulation runs on route 0 and ignores device fixes, as the far-off fix below shows.
        manager.startSimulateNavi(0);
        NaviTestSupport.await(() -> rec.started);
        // A device fix far off the route is ignored while simulating.
        TencentLocationManager.deliver(new TencentLocation(39.95, 116.45).setSpeed(10));
        // The simulated car moves along the route from its start, one fix a second.
        NaviTestSupport.await(() -> rec.attached.size() >= 3);
        double before = -1;
        // Iterates over a copy, because the simulator may still be appending to the list during
        // the loop.
        for (AttachedLocation at : new ArrayList<>(rec.attached)) {
            LatLng p = new LatLng(at.getAttachedLatitude(), at.getAttachedLongitude());
            assertTrue(at.isValid());
            // The straight-line distance from the route's start must never shrink. before starts
            // at -1, so the first position always passes.
            double along = GeoUtils2.distanceBetween(points.get(0), p);
            assertTrue(along >= before);
            before = along;
        }
        // After at least three positions, the car must be more than 10 m from the start.
        assertTrue(before > 10);

        manager.stopNavi();
        NaviTestSupport.await(() -> rec.stopped);
        int seen = rec.attached.size();
        // Real time passes because the simulation runs on its own thread. 1200 ms is longer than
        // one fix interval, and the count must stay where it was when navigation stopped.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, rec.attached.size());
    }
}
