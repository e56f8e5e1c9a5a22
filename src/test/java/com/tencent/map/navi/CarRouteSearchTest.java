/*
 * Tests of car route search against the stub route service, with the SDK started behind a passed
 * key check. search() issues a search that does not avoid highways and blocks until both the
 * route-search callback and the calculate-route callback of Result have fired, so each test can
 * inspect both outcomes. nearest() gives the index of the route point closest to a given POI and
 * fails the test unless that point lies within 1 m. One test checks waypoint order, length and
 * traffic coverage for every returned route. The other checks the error codes for identical
 * endpoints and for a stopped service.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TencentCarNaviManager;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J33: car route search through RouteSession and the route service, and its failures. */
@RunWith(RobolectricTestRunner.class)
public class CarRouteSearchTest {
    private final NaviTestSupport support = new NaviTestSupport();
    private Application app;
    private TencentCarNaviManager manager;

    /** What the callback was told. */
    static class Result implements TencentRouteSearchCallback {
        /**
         * routes stays null and errorCode stays 0 until the matching callback runs. The success
         * and failure callbacks each set only their own fields.
         */
        ArrayList<RouteData> routes;
        CalcRouteResult calc;
        int errorCode;
        boolean done, calcDone;

        @Override public void onRouteSearchSuccess(ArrayList<RouteData> r) { routes = r; done = true; }
        @Override public void onRouteSearchFailure(int code, String message) { errorCode = code; done = true; }
        @Override public void onCalcRouteSuccess(CalcRouteResult r) { calc = r; calcDone = true; }
        @Override public void onCalcRouteFailure(CalcRouteResult r) { calc = r; calcDone = true; }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        support.startBehindKeyCheck(app);
        manager = new TencentCarNaviManager(app);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private Result search(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> via) throws Exception {
        final Result r = new Result();
        manager.searchRoute(from, to, via, CarRouteSearchOptions.create().avoidHighway(false), r);
        // Both flags are required, because the two callback pairs report separately and the tests
        // assert on both.
        NaviTestSupport.await(() -> r.done && r.calcDone);
        return r;
    }

    /**
     * Ties keep the earlier index because the comparison is strict. For an empty list, best stays
     * -1 and the distance check fails.
     */
    private static int nearest(List<LatLng> points, NaviPoi p) {
        int best = -1;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            double d = GeoUtils2.distanceBetween(points.get(i), new LatLng(p.getLatitude(), p.getLongitude()));
            if (d < bestD) {
                bestD = d;
                best = i;
            }
        }
        assertTrue("route passes within 1 m of " + p.getLatitude() + "," + p.getLongitude(), bestD < 1);
        return best;
    }

    @Test
    public void routesGoThroughTheWaypointsInOrderWithDistanceAndTrafficFromThePoints() throws Exception {
        NaviPoi start = new NaviPoi(39.9000, 116.4000), end = new NaviPoi(39.9100, 116.4200);
        ArrayList<NaviPoi> via = new ArrayList<>();
        via.add(new NaviPoi(39.9050, 116.4150));
        via.add(new NaviPoi(39.9080, 116.4050));
        Result r = search(start, end, via);

        assertNotNull(r.routes);
        assertEquals(2, r.routes.size());
        assertEquals(0, r.calc.getErrorCode());
        assertEquals(r.routes.size(), r.calc.getRoutes().size());
        for (RouteData route : r.routes) {
            List<LatLng> pts = route.getRoutePoints();
            assertEquals(0, nearest(pts, start));
            int a = nearest(pts, via.get(0)), b = nearest(pts, via.get(1));
            // The waypoints must lie strictly inside the route and in the given order. For
            // example, a=40 and b=90 on 150 points passes, while b<a fails.
            assertTrue(0 < a && a < b && b < pts.size() - 1);
            assertEquals(pts.size() - 1, nearest(pts, end));
            double length = 0;
            // The route's distance must equal the summed length of its polyline, within 2.
            for (int i = 1; i < pts.size(); i++) length += GeoUtils2.distanceBetween(pts.get(i - 1), pts.get(i));
            assertEquals(length, route.getDistance(), 2);
            // The traffic covers the points end to end, and the flat list the app draws from matches it.
            ArrayList<TrafficItem> items = route.getTrafficItems();
            assertEquals(0, items.get(0).getFromIndex());
            assertEquals(pts.size() - 1, items.get(items.size() - 1).getToIndex());
            // Traffic items must be contiguous, each one starting at the index where the previous
            // one ends.
            for (int i = 1; i < items.size(); i++) assertEquals(items.get(i - 1).getToIndex(), items.get(i).getFromIndex());
            // The flat list holds three entries per traffic item, so 4 items give 12 entries.
            assertEquals(items.size() * 3, route.getTrafficIndexList().size());
            // There is one waypoint-info entry for each of the two via points.
            assertEquals(2, route.getToWayPointInfos().size());
            assertTrue(route.getTime() > 0);
        }
    }

    @Test
    public void failuresReachBothFailureCallbacks() throws Exception {
        NaviPoi same = new NaviPoi(39.90, 116.40);
        // A start and end at the same coordinates are refused with 2001 on both the search
        // callback and the calculate callback.
        Result refused = search(same, new NaviPoi(39.90, 116.40), new ArrayList<NaviPoi>());
        assertEquals(2001, refused.errorCode);
        assertEquals(2001, refused.calc.getErrorCode());

        // With the server stopped, the next search reports 1001 to the route-search callback.
        support.stop();
        Result down = search(same, new NaviPoi(39.91, 116.41), new ArrayList<NaviPoi>());
        assertEquals(1001, down.errorCode);
    }
}
