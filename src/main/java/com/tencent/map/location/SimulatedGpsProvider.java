/*
 * Turns a route into a stream of simulated GPS fixes on its own thread. startProvider flattens the
 * route's points into routePoints, flagging each segment's start point and the final point as
 * turns, then starts the thread. run repeatedly calls pollBeacon, which tops up a buffer of
 * beacons interpolated between consecutive route points and dequeues the next one to emit. Each
 * emitted beacon becomes a NavLocation for the listener, followed by a sleep from computeDelay and
 * a pause check. The beacon state (mIndex, beacons, straightCount, skipCount, lastBeacon) is
 * touched only from run.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.util.GeoUtils2;
import com.tencent.map.util.NumberUtils;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 模拟导航时使用的GPS定位模块
 */
public class SimulatedGpsProvider extends Thread implements GpsProvider {

    /**
     * A flattened route vertex; isSegmentEnd marks a point whose beacon is always emitted, such as
     * a segment start point, the route end or an extrapolated point.
     */
    public class RoutePoint {
        public LatLng point;
        public boolean isSegmentEnd;
        public double uCoord;
        public double vCoord;

        /**
         * Equality and hashCode use point, uCoord and vCoord only, so points differing just in
         * isSegmentEnd compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            RoutePoint that = (RoutePoint) obj;

            if (Double.compare(that.uCoord, uCoord) != 0) return false;
            if (Double.compare(that.vCoord, vCoord) != 0) return false;
            return point != null ? point.equals(that.point) : that.point == null;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            result = point != null ? point.hashCode() : 0;
            temp = Double.doubleToLongBits(uCoord);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(vCoord);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }
    }

    /**
     * One candidate fix; forceEmit makes pollBeacon return it regardless of sampling, and isTurn
     * lets computeDelay lengthen the pause after it.
     */
    public class BeaconPoint {
        public boolean isTurn;//是否是转弯点
        public boolean forceEmit;//强制输出
        public GeoPoint point;
        public float heading;

        private BeaconPoint() {
        }
    }

    /**
     * Captured from defaultSpeed when the instance is created, so a later setSimSpeed does not
     * change it; it is reported only for the first fix, after which run overwrites it.
     */
    private float currentSpeed = defaultSpeed;
    /**
     * With fastMode off, every sampleRate-th non-forced beacon is emitted; at 1 every beacon
     * qualifies.
     */
    private int sampleRate = 1;
    private int extraPoints = 0;
    public NavLocationListener locationListener;
    public GpsStatusListener gpsStatusListener;
    private ArrayList<BeaconPoint> beacons = new ArrayList<>();
    private volatile boolean running = false;
    private boolean fastMode = false;
    private NavLocation lastLocation;

    private ArrayList<RoutePoint> routePoints = new ArrayList<>();
    /**
     * Index of the route point whose outgoing span generateBeacons expands next; it reaches
     * routePoints.size() once the final beacon is queued, which stops further generation.
     */
    private int mIndex = 0;
    /**
     * Beacons generated since the last turn point; isNearRoutePoint reads it.
     */
    private int straightCount = 0;
    private boolean paused = false;
    private int skipCount;

    //模拟导航速度
    private static int defaultSpeed = 15;

    //强制打点的最大距离因子--maxDistanceFactor * stepDistance
    private static int maxDistanceFactor = 28;

    //最大连续直行点数
    private static int maxStraightCount = 35;

    /**
     * One beacon is emitted per loop, normally one second apart (computeDelay lengthens the pause
     * after a small-angle turn), so the step in meters equals the speed in m/s. At 15 that is 15 m
     * per fix.
     */
    private static float stepDistance = defaultSpeed / 1.0f;// generate beacon point by distance

    /**
     * Static, so it changes the step for every provider, including one already running; the factor
     * and count go back to their defaults.
     */
    public static void setSimSpeed(int speed) {
        defaultSpeed = speed;
        stepDistance = defaultSpeed / 1.0f;
        maxDistanceFactor = 28;
        maxStraightCount = 35;

    }

    /**
     * Fills the buffer until it holds at least 20 beacons or the route is used up; one span may
     * overshoot 20 because all its interpolated beacons are added at once.
     */
    private void generateBeacons() {
        //把路径按照距离转成一个个的信标点, 两个相邻路径点之间每stepDistance米生成一个, 刷到缓存中, 在后续的模拟到点时出队
        float[] results = new float[2];
        float bearingDegree = 0;// degree between two point
        while (mIndex < routePoints.size() - 1 && beacons.size() < 20) {
            int nextIdx = mIndex + 1;
            RoutePoint from = routePoints.get(mIndex);
            RoutePoint to = routePoints.get(nextIdx);
            LatLng old = to.point;
            LatLng old2 = from.point;
            if (!old.equals(old2)) {
                GeoUtils2.distanceBetween(old2.latitude, old2.longitude, old.latitude,
                        old.longitude, results);
                float distanceMeters = results[0];// segment distance;
                bearingDegree = results[1];
                // results[1] may be negative; this maps it into 0..360, so -90 becomes 270.
                while (bearingDegree < 0) {
                    bearingDegree += 360;
                }
                BeaconPoint bp = new BeaconPoint();
                bp.point = new GeoPoint(from.point.longitude,
                        from.point.latitude);
                bp.heading = bearingDegree;
                // Each span contributes its start point; its end point arrives as the start of the
                // next span or from the end-point block below.
                bp.isTurn = bp.forceEmit = from.isSegmentEnd;//转弯点强制输出
                beacons.add(bp);
                if (from.isSegmentEnd) {
                    straightCount = 0;
                } else {
                    straightCount++;
                }
                RoutePoint nextTurnPoint = nextTurnPoint();

                // The span is split into count equal parts: with stepDistance 15, a 50 m span
                // gives count 3 and beacons at about 16.7 m and 33.3 m; a span shorter than
                // stepDistance gives only its start beacon.
                int count = (int) (distanceMeters / stepDistance); // calculate how many beacon point should be generated
                if (count > 0) {
                    double deltaY = old.latitude
                            - from.point.latitude;// segment delta y;
                    double deltaX = old.longitude
                            - from.point.longitude;// segment delta x;
                    double stepY = deltaY / count;// step delta y--每步变化
                    double stepX = deltaX / count;// step delta x

                    // Only count-1 points are added because step count lands on the span's end
                    // point.
                    for (int i = 0; i < count - 1; i++) {
                        BeaconPoint subBp = new BeaconPoint();
                        double y = from.point.latitude + stepY * (i + 1);
                        double x = from.point.longitude + stepX * (i + 1);
                        subBp.point = new GeoPoint(x, y);
                        subBp.heading = bearingDegree;
                        // Evaluated before straightCount is incremented for this beacon.
                        subBp.forceEmit = isNearRoutePoint(subBp.point, nextTurnPoint);
                        subBp.isTurn = false;
                        straightCount++;
                        beacons.add(subBp);
                    }
                }
                mIndex++;
            } else {
                // A zero-length span yields no beacons; its turn flag moves to the next point so
                // the turn is still forced out.
                if (from.isSegmentEnd && !to.isSegmentEnd) {
                    to.isSegmentEnd = true;
                }
                mIndex++;
            }
        }
        // Runs once, when only the last point remains. An empty routePoints gives size()-1 = -1,
        // so neither the loop nor this block runs.
        if (mIndex == routePoints.size() - 1) {// end point
            RoutePoint to = routePoints.get(mIndex);

            BeaconPoint bp = new BeaconPoint();
            bp.point = new GeoPoint(to.point.longitude,
                    to.point.latitude);
            bp.heading = bearingDegree;
            bp.forceEmit = true;
            bp.isTurn = true;
            beacons.add(bp);
            mIndex++;
        }
    }

    /**
     * Blocks the simulation thread on this object's monitor while paused is set, until notified;
     * an interrupt is logged and the interrupt flag restored.
     */
    private void checkPause() {
        synchronized (this) {
            if (paused) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    TLog.e("navisdk", 1, "checkToPauseThread", e);
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Does nothing while running or when the route lacks segments or points. With 10 points and
     * segments starting at 0 and 4: point 0 is a turn, 1 to 3 are plain, 4 is a turn, 5 to 8 are
     * plain and 9 is flagged as the end.
     */
    private void buildRoutePoints(Route route) {
        if (running || route == null || route.segments == null || route.segments.size() == 0
                || route.points == null || route.points.size() == 0) {
            return;
        }

        ArrayList<LatLng> points = route.points;
        ArrayList<RouteSegment> segs = route.segments;
        int index = 0;
        for (int i = 0; i < segs.size(); i++) {
            RouteSegment curSeg = segs.get(i);
            if (curSeg == null) {
                continue;
            }
            int curEndIdx = curSeg.getStartNum();
            // Start indices behind the points already copied or past the last point are skipped,
            // so repeated or out-of-range indices add nothing.
            if (curEndIdx < index || curEndIdx >= points.size()) {
                continue;
            }
            if (index <= curEndIdx) {
                for (; index < curEndIdx; index++) {
                    // point
                    RoutePoint rpoint = new RoutePoint();
                    rpoint.point = points.get(index);
                    rpoint.isSegmentEnd = false;
                    this.routePoints.add(rpoint);
                }
                // turn point;
                RoutePoint rpoint = new RoutePoint();
                rpoint.point = points.get(index);
                rpoint.isSegmentEnd = true;
                this.routePoints.add(rpoint);
                index++;
            }
        }
        // Skipped when the last segment starts at the final point, which was then already added as
        // a turn.
        if (index < points.size()) {
            for (; index < points.size() - 1; index++) {
                // point
                RoutePoint rpoint = new RoutePoint();
                rpoint.point = points.get(index);
                rpoint.isSegmentEnd = false;
                this.routePoints.add(rpoint);
            }

            // end point
            RoutePoint rpoint = new RoutePoint();
            rpoint.point = points.get(index);
            rpoint.isSegmentEnd = true;
            this.routePoints.add(rpoint);
        }

        // Extrapolates past the destination: extra point i is last + i*(last - previous), each
        // flagged as a turn so it is always emitted.
        if (extraPoints > 0 && route.points.size() > 2) {
            LatLng last = route.points.get(route.points.size() - 1);
            LatLng last2 = route.points.get(route.points.size() - 2);
            double deltaY = last.latitude - last2.latitude;
            double deltaX = last.longitude - last2.longitude;
            for (int i = 1; i <= this.extraPoints; i++) {
                RoutePoint rpoint = new RoutePoint();
                double y = last.latitude + deltaY * i;
                double x = last.longitude + deltaX * i;
                rpoint.point = new LatLng(y, x);
                rpoint.isSegmentEnd = true;
                this.routePoints.add(rpoint);
            }
        }
    }

    @Override
    public void setLocationListener(NavLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Only clears the volatile flag; run exits after its current sleep and pause check.
     */
    @Override
    public void stopProvider() {
        running = false;
    }

    /**
     * A call while running is ignored. Thread.start succeeds only once per instance, so starting
     * after stopProvider throws IllegalThreadStateException, which is logged rather than
     * propagated.
     */
    @Override
    public void startProvider(Route route) {
        if (running) {
            return;
        }
        buildRoutePoints(route);
        this.running = true;
        synchronized (this) {
            this.paused = false;
        }
        try {
            this.start();
        } catch (IllegalThreadStateException ex) {
            TLog.d("navisdk", 4, "NavSimulateGpsProvider_startProvider"
                    + ex.getLocalizedMessage());
        }

    }

    @Override
    public void onGpsStatusChanged(int status) {
        GpsStatusListener listener = gpsStatusListener;
        if (listener != null) {
            listener.onGpsStatusChanged(status);
        }
    }

    @Override
    public void run() {
        while (this.running) {
            BeaconPoint beacon = pollBeacon();
            // Ends the loop once nothing is buffered or returned, which after the end-point beacon
            // means the route is finished.
            if (beacons.isEmpty() && beacon == null) {
                running = false;
            }
            if (beacon != null && beacon.point != null) {

                long delay = computeDelay(beacon);

                NavLocation loc = new NavLocation();
                loc.setStatus(2);
                float speed = currentSpeed;
                // The first fix reports currentSpeed; each later one reports the distance from the
                // previous emitted fix.
                if (lastLocation != null) {
                    LatLng from = new LatLng(lastLocation.getLatitude(),
                            lastLocation.getLongitude());
                    LatLng to = new LatLng(beacon.point.y,
                            beacon.point.x);
                    // Most fixes are one second apart, so the distance between consecutive fixes
                    // is taken as the speed in m/s.
                    speed = GeoUtils2.calculateDistance(from, to);
                }
                currentSpeed = speed;
                loc.setSpeed(speed);
                loc.setBearing(beacon.heading);
                loc.setDirection(beacon.heading);
                loc.setLatitude(NumberUtils.round(beacon.point.y, 6));
                loc.setLongitude(NumberUtils.round(beacon.point.x, 6));
                loc.setTimestamp(System.currentTimeMillis());
                loc.setAccuracy(5);
                loc.setGpsRssi(3);
                loc.setProvider(NavLocation.GPS_PROVIDER);
                loc.setFusionProvider(NavLocation.GPS_PROVIDER);
                loc.setMapMatchStatus(2);
                lastLocation = loc;
                // Read into a local so a concurrent setLocationListener(null) cannot clear it
                // between the check and the call.
                NavLocationListener listener = locationListener;
                if (listener != null) {
                    listener.onLocationChanged(loc);
                }
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    TLog.e("navisdk", 1, "loop", e);
                    Thread.currentThread().interrupt();
                }

                checkPause();
            }
        }
    }

    @Override
    public void setGpsStatusListener(GpsStatusListener listener) {
        // The new listener is told status 3 right away, before any fix.
        gpsStatusListener = listener;
        if (listener != null) {
            listener.onGpsStatusChanged(3);
        }
    }

    @Override
    public void onLocationChanged(NavLocation location) {
    }

    @Override
    public NavLocation getLastLocation() {
        return lastLocation;
    }

    private BeaconPoint lastBeacon;

    /**
     * At a turn beacon whose heading differs from the previous emitted beacon by at least 2 and
     * under 10 degrees, the delay becomes degree*500 ms, at least 1000, so 6 degrees gives 3000
     * ms; in fast mode this holds only if at most 2*sampleRate beacons were dequeued.
     */
    private long computeDelay(BeaconPoint bp) {
        long delay = 1000;
        if (bp.isTurn && lastBeacon != null
                && (!fastMode || skipCount <= (sampleRate * 2))) {
            float degree = Math.abs((bp.heading - lastBeacon.heading) % 360);
            if (degree < 10 && degree >= 2) {
                delay = (long) Math.max(degree * 1000 / 2, 1000);
            }
        }
        lastBeacon = bp;

        return delay;
    }

    /**
     * First turn point after the current span's start, or null when none remains.
     */
    private RoutePoint nextTurnPoint() {
        for (int i = mIndex + 1; i < routePoints.size(); i++) {
            RoutePoint curr = routePoints.get(i);
            if (curr.isSegmentEnd) {
                return curr;
            }
        }
        return null;
    }

    /**
     * Dequeues from the front until a beacon qualifies, counting each non-null dequeued beacon in
     * skipCount for computeDelay. With sampleRate 3 and fastMode off, two non-forced beacons are
     * dropped and the third returned; in fast mode only forced ones are. The second refill keeps
     * run's emptiness check from ending early.
     */
    private BeaconPoint pollBeacon() {
        BeaconPoint ret = null;
        generateBeacons();
        skipCount = 0;
        while (beacons.size() > 0 && ret == null) {
            BeaconPoint cur = beacons.remove(0);
            if (cur == null) {
                continue;
            }
            if (cur.forceEmit
                    || (!(fastMode) && skipCount >= (sampleRate - 1))) {
                ret = cur;
            }
            skipCount++;
        }
        generateBeacons();
        return ret;
    }

    /**
     * Forces every interpolated beacon until straightCount exceeds maxStraightCount; after that
     * only beacons within maxDistanceFactor*stepDistance of the next turn point (420 m at speed
     * 15) are forced, and none when no turn point remains.
     */
    private boolean isNearRoutePoint(GeoPoint trackPoint,
            RoutePoint currentRoutePoint) {
        if (straightCount <= maxStraightCount) {
            return true;
        }
        boolean ret = true;
        float[] results = new float[3];
        if (currentRoutePoint != null && currentRoutePoint.isSegmentEnd) {
            GeoUtils2.distanceBetween(
                    currentRoutePoint.point.latitude,
                    currentRoutePoint.point.longitude,
                    trackPoint.y, trackPoint.x, results);

            ret = results[0] <= maxDistanceFactor * stepDistance;
        } else {
            ret = false;
        }
        return ret;
    }


}
