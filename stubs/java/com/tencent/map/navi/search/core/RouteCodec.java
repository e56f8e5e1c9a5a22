package com.tencent.map.navi.search.core;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.location.LocationReportReq;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.CarRouteSegment;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.traffic.TrafficReqParam;
import com.tencent.map.traffic.TrafficRouteReq;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the SDK's native "navicore" serializer behind {@link RouteSerializerApi} (the
 * library can't run here; a Robolectric shadow binds the native methods to this class). Requests
 * and answers are UTF-8 JSON, the encoding the replacement route server (stubserver.NaviRoutes)
 * shares. Undecodable answers give null, as the native decoder does.
 *
 * <p>Route: {routeId, distance (m), time (min), fee, tag, points: [lat, lng, ...], segments:
 * [{start, end, road, action, distance, time}], traffic: [{status, from, to, distance, time}],
 * lights: [point index], passes: [{index, lat, lng, uid}]}.
 */
public final class RouteCodec {
    private RouteCodec() {
    }

    private static byte[] utf8(JSONObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject point(Poi p) throws JSONException {
        JSONObject o = new JSONObject();
        if (p != null && p.point != null) {
            LatLng ll = p.point.toLatLng();
            o.put("lat", ll.latitude).put("lng", ll.longitude);
        }
        if (p != null && p.uid != null) o.put("uid", p.uid);
        return o;
    }

    private static JSONObject extra(ReqExtraParam e) throws JSONException {
        JSONObject o = new JSONObject();
        if (e == null) return o;
        return o.put("device_id", e.device_id).put("develop_key", e.develop_key).put("develop_id", e.develop_id)
                .put("user_id", e.user_id).put("sdk_ver", e.sdk_ver).put("ts", e.ts);
    }

    public static byte[] encodeRouteRequest(CarRouteReqParam req, ReqExtraParam extra) {
        if (req == null || req.from == null || req.to == null) return null;
        try {
            JSONObject o = new JSONObject().put("start", point(req.from)).put("dest", point(req.to));
            JSONArray passes = new JSONArray();
            if (req.passes != null) {
                for (Poi p : req.passes) passes.put(point(p));
            }
            o.put("waypoints", passes);
            CarRouteSearchOptions opt = req.options;
            if (opt != null) {
                o.put("options", new JSONObject().put("avoidCongestion", opt.isAvoidCongestionEnabled())
                        .put("avoidHighway", opt.isAvoidHighwayEnabled()).put("avoidToll", opt.isAvoidTollEnabled())
                        .put("naviScene", opt.getNaviScene()));
            }
            return utf8(o.put("extra", extra(extra)));
        } catch (JSONException e) {
            return null;
        }
    }

    public static RouteSearchResult decodeRouteResponse(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            RouteSearchResult r = new RouteSearchResult(o.getInt("errcode"), o.optString("errmsg"));
            r.navSessionId = o.optString("sessionId");
            r.data = data;
            JSONArray routes = o.optJSONArray("routes");
            for (int i = 0; routes != null && i < routes.length(); i++) {
                r.routes.add(route(routes.getJSONObject(i), data));
            }
            return r;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    private static Route route(JSONObject o, byte[] raw) throws JSONException {
        Route route = new Route();
        route.setRouteId(o.getString("routeId"));
        route.distance = o.getInt("distance");
        route.time = o.getInt("time");
        route.fee = o.optInt("fee");
        route.recommendMsg = o.optString("tag");
        route.rawData = raw;
        JSONArray pts = o.getJSONArray("points");
        for (int i = 0; i + 1 < pts.length(); i += 2) route.points.add(new LatLng(pts.getDouble(i), pts.getDouble(i + 1)));
        route.remainingDistance = route.distance;
        route.remainingTime = route.time;
        JSONArray segs = o.optJSONArray("segments");
        for (int i = 0; segs != null && i < segs.length(); i++) {
            JSONObject s = segs.getJSONObject(i);
            CarRouteSegment seg = new CarRouteSegment();
            seg.setStartNum(s.getInt("start"));
            seg.setEndNum(s.getInt("end"));
            seg.roadName = s.optString("road");
            seg.action = s.optInt("action");
            seg.distance = s.optInt("distance");
            seg.time = s.optInt("time");
            route.segments.add(seg);
        }
        route.trafficItemsList.addAll(trafficItems(o.optJSONArray("traffic")));
        JSONArray lights = o.optJSONArray("lights");
        for (int i = 0; lights != null && i < lights.length(); i++) {
            LatLng at = route.points.get(lights.getInt(i));
            route.trafficLights.add(new TrafficLight(at.latitude, at.longitude));
        }
        JSONArray passes = o.optJSONArray("passes");
        for (int i = 0; passes != null && i < passes.length(); i++) {
            JSONObject p = passes.getJSONObject(i);
            RoutePassPlace place = new RoutePassPlace();
            place.pointIndex = p.getInt("index");
            LatLng on = route.points.get(place.pointIndex);
            place.point = new GeoPoint(on.longitude, on.latitude);
            place.originalPoint = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
            place.uid = p.optString("uid", null);
            route.passes.add(place);
        }
        return route;
    }

    private static java.util.ArrayList<TrafficItem> trafficItems(JSONArray a) throws JSONException {
        java.util.ArrayList<TrafficItem> items = new java.util.ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject t = a.getJSONObject(i);
            TrafficItem item = new TrafficItem();
            item.setTraffic(t.getInt("status"));
            item.setFromIndex(t.getInt("from"));
            item.setToIndex(t.getInt("to"));
            item.setDistance(t.optInt("distance"));
            item.setTime(t.optInt("time"));
            items.add(item);
        }
        return items;
    }

    public static byte[] encodeTrafficRequest(TrafficReqParam req, ReqExtraParam extra) {
        if (req == null || req.trafficRouteReqs == null) return null;
        try {
            JSONArray routes = new JSONArray();
            for (TrafficRouteReq r : req.trafficRouteReqs) {
                routes.put(new JSONObject().put("routeId", r.routeID).put("pointIndex", r.pointIndex));
            }
            return utf8(new JSONObject().put("routes", routes).put("seq", req.dataNumber).put("extra", extra(extra)));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Traffic answer: {errcode, items: [{routeId, time (s), traffic: [...]}]}. */
    public static TrafficBatchRsp decodeTrafficResponse(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            TrafficBatchRsp rsp = new TrafficBatchRsp();
            rsp.errCode = o.getInt("errcode");
            rsp.rawData = data;
            JSONArray items = o.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject it = items.getJSONObject(i);
                TrafficRefreshItem item = new TrafficRefreshItem();
                item.routeID = it.getString("routeId");
                item.trafficTime = it.optInt("time", -1);
                item.trafficSuccess = item.trafficTime >= 0;
                for (TrafficItem t : trafficItems(it.optJSONArray("traffic"))) {
                    RouteTrafficEvent e = new RouteTrafficEvent();
                    e.eventType = t.getTraffic();
                    e.coorStart = t.getFromIndex();
                    e.coorEnd = t.getToIndex();
                    e.length = t.getDistance();
                    e.passtime = t.getTime();
                    item.trafficEvents.add(e);
                }
                rsp.trafficRefreshItems.add(item);
            }
            return rsp;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    public static byte[] encodeLocationReport(LocationReportReq req, ReqExtraParam extra) {
        if (req == null) return null;
        try {
            JSONArray locs = new JSONArray();
            for (GpsLocation l : req.locations) {
                locs.put(new JSONObject().put("lat", l.getLatitude()).put("lng", l.getLongitude()).put("time", l.getTime())
                        .put("speed", l.getVelocity()).put("direction", l.getDirection()).put("accuracy", l.getAccuracy()));
            }
            return utf8(new JSONObject().put("sessionId", req.sessionId).put("routeId", req.routeId)
                    .put("currentRouteId", req.currentRouteId).put("routeIds", new JSONArray(req.routeIds))
                    .put("locations", locs).put("extra", extra(extra)));
        } catch (JSONException e) {
            return null;
        }
    }
}
