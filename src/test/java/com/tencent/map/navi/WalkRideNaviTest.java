/*
 * Walk and ride navigation tests against the stub route service, with the SDK started behind a
 * passed key check before each test. Searches report into CarRouteSearchTest.Result.
 * guideToArrival attaches CarGuidanceTest's recorders, starts navigation through the step it is
 * given, checks the drawn route, and delivers fixes interpolated along every segment up to
 * arrival. Other tests cover ride-search errors, the recording and naviFinish event that a stopped
 * trip produces, and the upload of feedback stored in shared preferences.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.feedback.screen.callback.FeedbackCallback;
import com.tencent.map.navi.feedback.screen.percentor.UploadPercentor;
import com.tencent.map.navi.ride.RideNaviView;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.navi.ride.TencentRideNaviManager;
import com.tencent.map.navi.walk.TencentWalkNaviManager;
import com.tencent.map.navi.walk.WalkNaviView;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tnkbeacon.event.open.BeaconEvent;
import com.tencent.tnkbeacon.event.open.BeaconReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J35, J36, J38: walk and ride navigation over the JCE route service, guidance along the way, and what a trip uploads. */
@RunWith(RobolectricTestRunner.class)
public class WalkRideNaviTest {
    /**
     * The walk route's endpoints.
     */
    private static final NaviPoi START = new NaviPoi(30.6571, 104.0657), END = new NaviPoi(30.6623, 104.0734);
    /**
     * The ride route's endpoints, which are separate from the walk ones.
     */
    private static final NaviPoi RIDE_START = new NaviPoi(29.563, 106.551), RIDE_END = new NaviPoi(29.556, 106.573);
    private final NaviTestSupport support = new NaviTestSupport();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TencentLocationManager.reset();
        support.startBehindKeyCheck(app);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** The route searched goes from start to end, as long as its points, and is drawn when navigation starts. */
    private static void assertRouteShown(CarRouteSearchTest.Result s, TencentMap map, NaviPoi start, NaviPoi end) {
        List<LatLng> pts = s.routes.get(0).getRoutePoints();
        assertEquals(start.getLatitude(), pts.get(0).latitude, 1e-6);
        // Only the start latitude and the end longitude are compared, within 1e-6.
        assertEquals(end.getLongitude(), pts.get(pts.size() - 1).longitude, 1e-6);
        double length = 0;
        for (int i = 1; i < pts.size(); i++) length += GeoUtils2.distanceBetween(pts.get(i - 1), pts.get(i));
        // The route's distance must equal its polyline length within 2, and its points must be
        // exactly the first polyline on the map.
        assertEquals(length, s.routes.get(0).getDistance(), 2);
        assertEquals(pts, map.getPolylines().get(0).getPoints());
    }

    /** A step of the manager under test. */
    interface Step {
        /**
         * Unlike Runnable, a step may throw a checked exception.
         */
        void run() throws Exception;
    }

    /**
     * Starts navigation on the searched route, which is drawn on the view's map, and goes along it with
     * a fix every 50 m or less: each is attached where it is, the navigation data counts the distance
     * down, voice speaks at the start and before the turn, and the end is arrival; then stops.
     */
    private static void guideToArrival(TencentNaviManager manager, TencentMap map, CarRouteSearchTest.Result s,
                                       NaviPoi start, NaviPoi end, Step startNavi, Runnable stopNavi) throws Exception {
        CarGuidanceTest.Recorder rec = new CarGuidanceTest.Recorder();
        manager.setNaviCallback(rec);
        ArrayList<NavigationData> data = new ArrayList<>();
        manager.addNaviListener(new CarGuidanceTest.NaviListenerRecorder(data));
        startNavi.run();
        // Start is confirmed by a polyline appearing on the map, and only then are isNavigating
        // and the route checked.
        NaviTestSupport.await(() -> !map.getPolylines().isEmpty());
        assertTrue(manager.isNavigating());
        assertRouteShown(s, map, start, end);

        List<LatLng> pts = s.routes.get(0).getRoutePoints();
        for (int i = 1; i < pts.size(); i++) {
            LatLng a = pts.get(i - 1), b = pts.get(i);
            // A segment of 120 m gives ceil(2.4) = 3 fixes about 40 m apart. A zero-length segment
            // gives no fix.
            int steps = (int) Math.ceil(GeoUtils2.distanceBetween(a, b) / 50);
            for (int k = 1; k <= steps; k++) {
                // Linear interpolation with k from 1, so point a is not sent again and k = steps
                // lands exactly on b.
                LatLng p = new LatLng(a.latitude + (b.latitude - a.latitude) * k / steps, a.longitude + (b.longitude - a.longitude) * k / steps);
                TencentLocationManager.deliver(new TencentLocation(p.latitude, p.longitude).setSpeed(4).setAccuracy(5));
                // Each fix must be attached within 1 m of where it was delivered before the next
                // one is sent.
                NaviTestSupport.await(() -> !rec.attached.isEmpty() && CarGuidanceTest.distance(p, CarGuidanceTest.last(rec.attached)) < 1);
                assertTrue(CarGuidanceTest.last(rec.attached).isValid());
            }
        }
        NaviTestSupport.await(() -> rec.arrived);
        assertEquals(s.routes.get(0).getDistance(), data.get(0).getLeftDistance(), 60);
        // By arrival, the last update must show less than 50 m left.
        assertTrue(data.get(data.size() - 1).getLeftDistance() < 50);
        assertTrue(rec.voice.get(0).startsWith("开始导航"));
        boolean turn = false;
        for (String v : rec.voice) turn |= v.contains("转");
        assertTrue(turn);
        stopNavi.run();
        assertFalse(manager.isNavigating());
    }

    @Test
    public void walkRouteFromTheServerIsGuidedOnTheWalkViewToArrival() throws Exception {
        TencentWalkNaviManager manager = new TencentWalkNaviManager(app);
        WalkNaviView view = new WalkNaviView(app);
        manager.addTencentNaviListener(view);
        CarRouteSearchTest.Result s = new CarRouteSearchTest.Result();
        // A walk search takes no options and no waypoints, and only the search callback's flag is
        // awaited.
        manager.searchRoute(START, END, s);
        NaviTestSupport.await(() -> s.done);
        guideToArrival(manager, view.getMap(), s, START, END, () -> manager.startNavi(0), manager::stopNavi);
    }

    @Test
    public void rideRouteFromTheServerIsGuidedOnTheRideViewToArrival() throws Exception {
        TencentRideNaviManager manager = new TencentRideNaviManager(app);
        RideNaviView view = new RideNaviView(app);
        manager.addTencentNaviListener(view);
        CarRouteSearchTest.Result s = new CarRouteSearchTest.Result();
        manager.searchRoute(RIDE_START, RIDE_END, new RideRouteSearchOptions(1), s);
        NaviTestSupport.await(() -> s.done);
        guideToArrival(manager, view.getMap(), s, RIDE_START, RIDE_END, () -> manager.startNavi(0), manager::stopNavi);
    }

    @Test
    public void rideSearchFailuresReachTheFailureCallback() throws Exception {
        TencentRideNaviManager manager = new TencentRideNaviManager(app);
        CarRouteSearchTest.Result same = new CarRouteSearchTest.Result();
        // A ride search with identical endpoints and null options fails with 4009, not the car
        // search's 2001.
        manager.searchRoute(START, new NaviPoi(START.getLatitude(), START.getLongitude()), null, same);
        NaviTestSupport.await(() -> same.done);
        assertEquals(4009, same.errorCode);

        support.stop();
        CarRouteSearchTest.Result down = new CarRouteSearchTest.Result();
        // With the server stopped, a ride search reports 1001.
        manager.searchRoute(START, END, null, down);
        NaviTestSupport.await(() -> down.done);
        assertEquals(1001, down.errorCode);
    }

    @Test
    public void stoppingNavigationUploadsTheRecordingAndReportsTheTrip() throws Exception {
        TencentWalkNaviManager manager = new TencentWalkNaviManager(app);
        CarRouteSearchTest.Result s = new CarRouteSearchTest.Result();
        manager.searchRoute(START, END, s);
        NaviTestSupport.await(() -> s.done);
        manager.startNavi(0);
        // Navigation is stopped right after starting, with no fixes delivered, yet a recording and
        // a finish event are still expected.
        manager.stopNavi();

        String routeId = s.routes.get(0).getRouteId();
        NaviTestSupport.await(() -> !support.routes.recordings().isEmpty());
        String recording = new String(support.routes.recordings().values().iterator().next(), StandardCharsets.UTF_8);
        // The recording's head begins with the route id, then "|2|".
        assertTrue(recording.startsWith(routeId + "|2|"));
        NaviTestSupport.await(() -> finishEvent() != null);
        assertEquals(routeId, finishEvent().getParams().get("sessionID"));
    }

    /**
     * Returns the first naviFinish event that carries a sessionID, or null, which serves as the
     * wait condition.
     */
    private static BeaconEvent finishEvent() {
        for (BeaconEvent e : BeaconReport.getInstance().getReportedEvents()) {
            if ("naviFinish".equals(e.getCode()) && e.getParams().containsKey("sessionID")) return e;
        }
        return null;
    }

    @Test
    public void pendingFeedbackIsUploadedWithItsFile() throws Exception {
        File file = new File(app.getFilesDir(), "feedback1.zip");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // A pending entry is stored under "key" as its id, with the id mapped to its JSON and
        // "path_" plus the id mapped to the file. commit() writes it before upload runs.
        app.getSharedPreferences("navi_feedback", Context.MODE_PRIVATE).edit().putString("key", "fb1")
                .putString("fb1", "{\"detail\":\"路线绕远\"}").putString("path_fb1", file.getPath()).commit();
        // result[1] marks that a callback ran, and result[0] marks success. A success sets both,
        // so waiting on result[1] ends on either outcome.
        final boolean[] result = new boolean[2];
        new UploadPercentor(app, new FeedbackCallback() {
            @Override public void onUploadSuccess() { result[0] = result[1] = true; }
            @Override public void onUploadFailed() { result[1] = true; }
        }).upload();
        NaviTestSupport.await(() -> result[1]);

        assertTrue(result[0]);
        // The server must have received all 3 bytes under the file's name.
        assertEquals(3, support.routes.feedbackFiles().get("feedback1.zip").length);
        assertEquals("路线绕远", support.routes.feedbacks().get(0).get("detail").getAsString());
        // After upload, the pending key is empty.
        assertEquals("", app.getSharedPreferences("navi_feedback", Context.MODE_PRIVATE).getString("key", ""));
    }
}
