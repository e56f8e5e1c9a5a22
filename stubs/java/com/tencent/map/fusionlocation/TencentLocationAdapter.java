package com.tencent.map.fusionlocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.callback.MatchResult;
import com.tencent.map.geolocation.routematch.bean.callback.PosPoint;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;
import com.tencent.map.util.GeoUtils2;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in (fusion location SDK; no sensor fusion here): fused locations are the fixes of the
 * location device ({@link TencentLocationManager}), and route matching projects each location
 * signal onto the routes guidance bound to the matcher's handle (RoutePlanVisitor.bind): the
 * nearest point of each route, searched from the last match on, and off route beyond 50 m.
 */
public class TencentLocationAdapter {
    /** Metres from the route beyond which a location counts as off route. */
    static final double YAW_DISTANCE = 50;
    private static final AtomicLong HANDLES = new AtomicLong(1000);
    private static TencentLocationAdapter instance;

    private final Context context;
    private final ArrayList<TencentGeoLocationObserver> observers = new ArrayList<>();
    private final Map<PosMatchResultListener, Handler> matchListeners = new LinkedHashMap<>();
    private final Map<String, Integer> lastIndex = new HashMap<>();
    private long routeHandle = -1;

    private final TencentLocationListener deviceListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (error != 0 || location == null) return;
            TencentGeoLocation geo = new TencentGeoLocation(location);
            for (TencentGeoLocationObserver o : observersCopy()) o.onGeoLocationChanged(geo);
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    /** The handle's matcher, returned by initRouteMatch. */
    public static class RouteMatchEngine {
        private final long handle;

        RouteMatchEngine(long handle) {
            this.handle = handle;
        }

        public long getFusionLocationEngineGuideHandler() {
            return handle;
        }
    }

    private TencentLocationAdapter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationAdapter getInstance(Context context) {
        if (instance == null) instance = new TencentLocationAdapter(context);
        return instance;
    }

    /**
     * This method and the next three ignore their arguments in this stub, whereas the SDK applies
     * them to its own engine.
     */
    public static void setHttpRequestListener(LocationHttpRequestListener listener) {
    }

    public static void setDeviceId(Context context, Pair<String, String> id) {
    }

    public static void setMockGpsEnable(Boolean enable) {
    }

    public void setDebuggable(boolean debug, int level, int mode, String logDir, String extra) {
    }

    public synchronized void addLocationObserver(TencentGeoLocationObserver o) {
        if (!observers.contains(o)) observers.add(o);
    }

    public synchronized void deleteLocationObserver(TencentGeoLocationObserver o) {
        observers.remove(o);
    }

    private synchronized TencentGeoLocationObserver[] observersCopy() {
        return observers.toArray(new TencentGeoLocationObserver[0]);
    }

    /**
     * The mode argument is ignored here. Every request goes to the device location manager with
     * the one shared listener.
     */
    public void startCommonLocation(TencentLocationRequest request, int mode) {
        TencentLocationManager.getInstance(context).requestLocationUpdates(request, deviceListener);
    }

    public void stopCommonLocation() {
        TencentLocationManager.getInstance(context).removeUpdates(deviceListener);
    }

    /**
     * Indoor location starts and stops nothing in this stub, so no indoor fixes ever reach the
     * observers, unlike the SDK, which runs indoor positioning.
     */
    public void startIndoorLocation() {
    }

    public void stopIndoorLocation() {
    }

    /**
     * The context and config are ignored. Only a new handle is made, and the search start points
     * kept from earlier matches are cleared.
     */
    public synchronized RouteMatchEngine initRouteMatch(Context context, LocationConfig config) {
        routeHandle = HANDLES.incrementAndGet();
        lastIndex.clear();
        return new RouteMatchEngine(routeHandle);
    }

    public synchronized void destroyRouteMatch() {
        RoutePlanVisitor.unbind(routeHandle);
        routeHandle = -1;
        lastIndex.clear();
    }

    /**
     * Route mode and navigation type are ignored here, so matching works the same way for every
     * mode.
     */
    public void setRouteMode(int mode) {
    }

    public void setNaviType(int type) {
    }

    public synchronized void addMatchResultListener(PosMatchResultListener l, Looper looper) {
        matchListeners.put(l, new Handler(looper != null ? looper : Looper.getMainLooper()));
    }

    public synchronized void removeMatchResultListener(PosMatchResultListener l) {
        matchListeners.remove(l);
    }

    /** Matches the location on the bound routes and tells the match listeners. */
    public void setLocationSignal(LocationSignal s) {
        final MatchLocation match;
        final Map<PosMatchResultListener, Handler> targets;
        synchronized (this) {
            RoutePlanVisitor plan = routeHandle < 0 ? null : RoutePlanVisitor.bound(routeHandle);
            if (plan == null || matchListeners.isEmpty()) return;
            match = match(plan, s);
            targets = new LinkedHashMap<>(matchListeners);
        }
        for (final Map.Entry<PosMatchResultListener, Handler> e : targets.entrySet()) {
            e.getValue().post(() -> e.getKey().onMatchResultUpdate(match));
        }
    }

    private MatchLocation match(RoutePlanVisitor plan, LocationSignal s) {
        LatLng p = new LatLng(s.getLatitude(), s.getLongitude());
        PosPoint origin = new PosPoint(p.latitude, p.longitude, s.getAltitude(), s.getBearing(), s.getSpeed(),
                s.getAccuracy(), s.getSourceForRoute(), s.getTimestamp());
        ArrayList<MatchResult> results = new ArrayList<>();
        String main = null;
        for (RoutePlanVisitor.PlanRoute r : plan.getRoutes()) {
            if (main == null) main = r.routeId;
            if (r.points.size() < 2) continue;
            Integer from = lastIndex.get(r.routeId);
            int best = -1;
            double bestDist = Double.MAX_VALUE;
            LatLng bestPoint = null;
            for (int i = Math.max(0, from == null ? 0 : from); i + 1 < r.points.size(); i++) {
                LatLng q = project(p, r.points.get(i), r.points.get(i + 1));
                double d = GeoUtils2.distanceBetween(p, q);
                if (d < bestDist) {
                    bestDist = d;
                    best = i;
                    bestPoint = q;
                }
            }
            boolean yaw = bestDist > YAW_DISTANCE;
            if (!yaw) lastIndex.put(r.routeId, best);
            float course = (float) GeoUtils2.bearingBetween(r.points.get(best), r.points.get(best + 1));
            PosPoint at = new PosPoint(bestPoint.latitude, bestPoint.longitude, s.getAltitude(), course, s.getSpeed(),
                    s.getAccuracy(), s.getSourceForRoute(), s.getTimestamp());
            results.add(new MatchResult(r.routeId, best, at, yaw ? 1 : 0));
        }
        return new MatchLocation(main, 0, origin, results);
    }

    /** The point of segment a-b nearest to p (flat approximation around p). */
    static LatLng project(LatLng p, LatLng a, LatLng b) {
        double k = Math.cos(Math.toRadians(p.latitude));
        double ax = (a.longitude - p.longitude) * k, ay = a.latitude - p.latitude;
        double bx = (b.longitude - p.longitude) * k, by = b.latitude - p.latitude;
        double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len));
        return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
    }
}
