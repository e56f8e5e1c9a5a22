package com.tencent.pangu.mapbase;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (map base library): the routes of a route answer as guidance and route matching read
 * them (geometry, manoeuvres, lights, waypoints), from the JSON the route service sends (see
 * RouteCodec). Guidance binds the plan to the matcher's handle so that both follow the same routes.
 */
public class RoutePlanVisitor {
    /** A stretch between manoeuvres: point indexes, road name, manoeuvre at its end. */
    public static class Segment {
        public int start, end, action;
        public String road;
    }

    /** One route of the plan. */
    public static class PlanRoute {
        public String routeId;
        public int distance, timeMinutes;
        public final ArrayList<LatLng> points = new ArrayList<>();
        public final ArrayList<Segment> segments = new ArrayList<>();
        public final ArrayList<Integer> lights = new ArrayList<>();
        public final ArrayList<Integer> passes = new ArrayList<>();

        /** The segment that holds the stretch after point idx (the last one past its end). */
        public Segment segmentAt(int idx) {
            for (Segment s : segments) {
                if (idx >= s.start && idx < s.end) return s;
            }
            return segments.get(segments.size() - 1);
        }
    }

    private static final Map<Long, RoutePlanVisitor> BOUND = new HashMap<>();

    private final ArrayList<PlanRoute> routes = new ArrayList<>();

    /** The plan of a route answer; empty when the answer can't be read. */
    public static RoutePlanVisitor createWithCarRouteRsp(byte[] rsp, boolean car) {
        RoutePlanVisitor v = new RoutePlanVisitor();
        if (rsp == null) return v;
        try {
            JSONArray rs = new JSONObject(new String(rsp, StandardCharsets.UTF_8)).optJSONArray("routes");
            for (int i = 0; rs != null && i < rs.length(); i++) {
                JSONObject o = rs.getJSONObject(i);
                PlanRoute r = new PlanRoute();
                r.routeId = o.getString("routeId");
                r.distance = o.optInt("distance");
                r.timeMinutes = o.optInt("time");
                JSONArray pts = o.getJSONArray("points");
                for (int k = 0; k + 1 < pts.length(); k += 2) r.points.add(new LatLng(pts.getDouble(k), pts.getDouble(k + 1)));
                JSONArray segs = o.optJSONArray("segments");
                for (int k = 0; segs != null && k < segs.length(); k++) {
                    JSONObject s = segs.getJSONObject(k);
                    Segment seg = new Segment();
                    seg.start = s.getInt("start");
                    seg.end = s.getInt("end");
                    seg.action = s.optInt("action");
                    seg.road = s.optString("road");
                    r.segments.add(seg);
                }
                JSONArray lights = o.optJSONArray("lights");
                for (int k = 0; lights != null && k < lights.length(); k++) r.lights.add(lights.getInt(k));
                JSONArray passes = o.optJSONArray("passes");
                for (int k = 0; passes != null && k < passes.length(); k++) r.passes.add(passes.getJSONObject(k).getInt("index"));
                v.routes.add(r);
            }
        } catch (JSONException e) {
            v.routes.clear();
        }
        return v;
    }

    public List<PlanRoute> getRoutes() {
        return routes;
    }

    public PlanRoute getRoute(String routeId) {
        for (PlanRoute r : routes) {
            if (r.routeId.equals(routeId)) return r;
        }
        return null;
    }

    /** Keeps only the given route (the companions are dropped). */
    public void retain(String routeId) {
        PlanRoute keep = getRoute(routeId);
        routes.clear();
        if (keep != null) routes.add(keep);
    }

    public static void bind(long handle, RoutePlanVisitor plan) {
        synchronized (BOUND) {
            BOUND.put(handle, plan);
        }
    }

    public static void unbind(long handle) {
        synchronized (BOUND) {
            BOUND.remove(handle);
        }
    }

    /** The plan bound to a route-matching handle, or null. */
    public static RoutePlanVisitor bound(long handle) {
        synchronized (BOUND) {
            return BOUND.get(handle);
        }
    }
}
