/*
 * Robolectric tests of car navigation against the stub services, with the SDK started behind a
 * passed key check before each test and the services stopped after it. Recorder serves as both the
 * navigation callback and the route-search callback, so one object collects routes, attached
 * locations, voice texts and start, stop and arrival flags. NaviListenerRecorder appends every
 * navigation-data update to a list owned by the test. The guidance test searches a route and
 * starts navigation on it. It then delivers device fixes taken from the route's own points, and
 * after each fix waits until the attached location lies within 1 m of it. Finally it checks
 * arrival, the data, voice, and the recording uploaded after stopping.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.tencent.btts.api.Synthesizer;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.location.LocationReporter;
import com.tencent.map.location.NavLocation;
import com.tencent.map.navi.car.CarNaviView;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.search.core.ShadowRouteSerializerApi;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** J34: car guidance from the device's locations along the searched route, with voice, to arrival and stop. */
@RunWith(RobolectricTestRunner.class)
public class CarGuidanceTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own support
     * object and stub server.
     */
    private final NaviTestSupport support = new NaviTestSupport();
    private Application app;

    /** Records what navigation reports to the app (callback) and to listeners. */
    static class Recorder implements TencentNaviCallback, TencentRouteSearchCallback {
        /**
         * These lists and flags are filled by SDK callbacks and polled by the test through
         * NaviTestSupport.await.
         */
        final ArrayList<RouteData> routes = new ArrayList<>();
        final ArrayList<AttachedLocation> attached = new ArrayList<>();
        final ArrayList<String> voice = new ArrayList<>();
        boolean started, stopped, arrived, calculated;

        @Override public void onRouteSearchSuccess(ArrayList<RouteData> r) { routes.addAll(r); }
        /**
         * A failed search fails the test at once by throwing from inside the callback, instead of
         * setting a flag that would have to be waited for.
         */
        @Override public void onRouteSearchFailure(int code, String msg) { throw new AssertionError(code + " " + msg); }
        @Override public void onCalcRouteSuccess(CalcRouteResult r) { calculated = true; }
        @Override public void onCalcRouteFailure(CalcRouteResult r) { throw new AssertionError(r.getErrorMessage()); }
        @Override public void onArrivedDestination() { arrived = true; }
        @Override public void onUpdateRoadType(int i) { }
        @Override public void onPassedWayPoint(int i) { }
        /**
         * Records the spoken text under the Recorder's lock and returns 0.
         */
        @Override public synchronized int onVoiceBroadcast(NaviTts tts) { voice.add(tts.getText()); return 0; }
        @Override public void onOffRoute() { }
        @Override public void onRecalculateRouteStarted(int i) { }
        @Override public void onRecalculateRouteSuccess(int i, ArrayList<RouteData> list) { }
        @Override public void onRecalculateRouteFailure(int i, int i2, String s) { }
        @Override public void onStartNavi() { started = true; }
        @Override public void onStopNavi() { stopped = true; }
        @Override public void onUpdateAttachedLocation(AttachedLocation l) { attached.add(l); }
        @Override public void onFollowRouteClick(String s, ArrayList<LatLng> list) { }
        @Override public void onUpdateParallelRoadStatus(ParallelRoadStatus s) { }
        @Override public void onEnterIdleSection(IdleRangeInfo i) { }
        @Override public void onRecalculateSuccess(CalcRouteResult r) { }
        @Override public void onRecalculateRouteCanceled() { }
        @Override public void onRecalculateFailure(CalcRouteResult r) { }
        @Override public void onRecalculateRouteSuccessInFence(int i) { }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The location manager is reset before the SDK is started and the key check state is
        // written, so that start-up sees the reset manager.
        TencentLocationManager.reset();
        support.startBehindKeyCheck(app);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void eachLocationReporterReportsTheLocationsPostedToIt() {
        // A first reporter is created and dropped. The assertions below then show that the report
        // carries the second reporter's own session and location.
        new LocationReporter(app);
        LocationReporter second = new LocationReporter(app);
        second.setSession("rider", "second", "route", "route", new ArrayList<String>());
        second.postLocation(new NavLocation());
        // Idling the reporter's handler looper runs the queued post before reportNow. Without it,
        // the posted location might not have reached the reporter yet.
        shadowOf(second.getHandler().getLooper()).idle();
        LocationReporter.reportNow(second);
        assertEquals("second", ShadowRouteSerializerApi.lastReport.sessionId);
        assertEquals(1, ShadowRouteSerializerApi.lastReport.locations.size());
    }

    @Test
    public void locationsAlongTheRouteGiveGuidanceVoiceAndArrival() throws Exception {
        final TencentCarNaviManager manager = new TencentCarNaviManager(app);
        CarNaviView view = new CarNaviView(app);
        manager.addNaviView(view);
        view.showNaviInfoPanel();
        // Internal TTS is enabled so spoken texts also reach the Synthesizer, which the test
        // checks later.
        manager.setInternalTtsEnabled(true);
        final Recorder rec = new Recorder();
        manager.setNaviCallback(rec);
        final ArrayList<NavigationData> data = new ArrayList<>();
        manager.addNaviListener(new NaviListenerRecorder(data));

        // This is a short route with no waypoints. The Recorder receives the search results, and
        // startNavi(0) runs only after onCalcRouteSuccess has set calculated.
        manager.searchRoute(new NaviPoi(39.9000, 116.4000), new NaviPoi(39.9060, 116.4080), new ArrayList<NaviPoi>(),
                CarRouteSearchOptions.create(), rec);
        NaviTestSupport.await(() -> rec.calculated);
        manager.startNavi(0);
        NaviTestSupport.await(() -> rec.started);

        List<LatLng> points = rec.routes.get(0).getRoutePoints();
        int lastIndex = -1;
        // Every second point starting from index 1 is delivered at 10 m/s with 5 m accuracy. For 9
        // points that means indices 1, 3, 5 and 7; the last point is sent separately below.
        for (int i = 1; i < points.size(); i += 2) {
            final LatLng p = points.get(i);
            TencentLocationManager.deliver(new TencentLocation(p.latitude, p.longitude).setSpeed(10).setAccuracy(5));
            // The fix lies on the route: it is attached where it is, further along than the last one.
            NaviTestSupport.await(() -> !rec.attached.isEmpty() && distance(p, last(rec.attached)) < 1);
            AttachedLocation at = last(rec.attached);
            assertTrue(at.isValid());
            // The attached index must never go backwards. lastIndex starts at -1, so the first fix
            // passes for any index.
            assertTrue(at.getAttachedIndex() >= lastIndex);
            lastIndex = at.getAttachedIndex();
        }
        LatLng end = points.get(points.size() - 1);
        // The end point is sent last, at a lower speed, and arrival is awaited after it.
        TencentLocationManager.deliver(new TencentLocation(end.latitude, end.longitude).setSpeed(3));
        NaviTestSupport.await(() -> rec.arrived);

        // Navigation data counted down along the route.
        assertTrue(data.size() > 3);
        assertTrue(data.get(0).getLeftDistance() > data.get(data.size() - 1).getLeftDistance());
        // The first update's remaining distance is within 60 m of the searched route's distance.
        assertEquals(rec.routes.get(0).getDistance(), data.get(0).getLeftDistance(), 60);
        // The device's 10 m/s is shown in km/h.
        assertEquals(36, data.get(1).getCurrentSpeed());
        // Voice: the start, the turn at the corner, arrival; spoken by the synthesizer too.
        assertTrue(rec.voice.get(0).startsWith("开始导航"));
        boolean turn = false;
        // A turn counts as found if any voice text contains 转.
        for (String v : rec.voice) turn |= v.contains("转");
        assertTrue(turn);
        // Waits until the synthesizer has been given the first voice text, which shows that
        // internal TTS spoke it.
        NaviTestSupport.await(() -> Synthesizer.getInstance().getSynthesizedTexts().contains(rec.voice.get(0)));

        manager.stopNavi();
        NaviTestSupport.await(() -> rec.stopped);
        assertFalse(manager.isNavigating());
        // The uploaded recording holds the trip's fixes after its head line.
        NaviTestSupport.await(() -> !support.routes.recordings().isEmpty());
        // The first recording received by the route service is read as UTF-8, whatever key it was
        // stored under.
        String recording = new String(support.routes.recordings().values().iterator().next(), StandardCharsets.UTF_8);
        // With 9 points, for example, the recording needs more than 4 lines. That is about one
        // line per delivered fix, plus the head line.
        assertTrue(recording.split("\n").length > points.size() / 2);
        // The end fix must appear as a line ending in ",lat,lng", with both numbers formatted as
        // Java prints doubles.
        assertTrue(recording.contains("," + end.latitude + "," + end.longitude + "\n"));
    }

    static synchronized AttachedLocation last(List<AttachedLocation> list) {
        return list.get(list.size() - 1);
    }

    /**
     * The distance, in metres as the callers' 1 m bound reads it, between a fix and the point
     * navigation attached it to.
     */
    static double distance(LatLng p, AttachedLocation at) {
        return GeoUtils2.distanceBetween(p, new LatLng(at.getAttachedLatitude(), at.getAttachedLongitude()));
    }

    /** Collects the navigation data listeners get. */
    static class NaviListenerRecorder implements TencentNaviListener {
        /**
         * The list is owned by the test, which reads it after arrival.
         */
        final ArrayList<NavigationData> data;

        NaviListenerRecorder(ArrayList<NavigationData> data) {
            this.data = data;
        }

        @Override public void onUpdateNavigationData(NavigationData d) { data.add(d); }
        @Override public void onStartNavi() { }
        @Override public void onStopNavi() { }
        @Override public void onArrivedDestination() { }
        @Override public void onOffRoute() { }
        @Override public void onUpdateCurrentRoute(RouteData route) { }
        @Override public void onUpdateAttachedLocation(AttachedLocation location) { }
        @Override public int onVoiceBroadcast(NaviTts tts) { return 0; }
        @Override public void onChangeRes(boolean isDay) { }
        @Override public void onGpsStatusChanged(boolean connected) { }
        @Override public void onGpsWeakNotify() { }
        @Override public void onGpsStrongNotify() { }
        @Override public void onGpsRssiChanged(int rssi) { }
    }
}
