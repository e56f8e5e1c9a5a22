package com.tencent.map.navigation.guidance.car;

import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RouteGuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.GeoUtils2;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the native car guidance engine. Given the route plan and each location matched on
 * its routes, it reports per route the distance and time left, the next two manoeuvres and the
 * lights ahead (onSegmentUpdate), the road the car is on, voice prompts (start, each manoeuvre
 * within 200 m, waypoints, arrival), waypoint arrivals, leaving the route and arrival at the end
 * (within 30 m of it). It shares the plan with the route matcher through the match-service handle,
 * and hands each location over to the trip recording as it comes.
 */
public class CarNavigationApi {
    /** Metres before a manoeuvre at which it is announced, and from the end at which the car has arrived. */
    static final int ANNOUNCE_DISTANCE = 200, ARRIVE_DISTANCE = 30;
    /** Manoeuvre codes of the route plan. */
    public static final int STRAIGHT = 1, LEFT = 2, RIGHT = 3, DESTINATION = 60;

    private GuidanceEventListener listener;
    private GuidanceStatisticsListener statistics;
    private RoutePlanVisitor plan;
    private String mainRouteId;
    private long matchService = -1;
    private int ttsMode;
    private boolean started, arrived, offCourse;
    private String roadName;
    private final Set<Integer> announced = new HashSet<>();
    private final Set<Integer> passedVias = new HashSet<>();
    private final Map<String, Integer> trafficSeconds = new HashMap<>();
    private final Map<String, Integer> trafficFrom = new HashMap<>();

    public void setListener(GuidanceEventListener l) { listener = l; }
    public void setStatistics(GuidanceStatisticsListener l) { statistics = l; }
    public void setBehaviorListener(GuidanceBehaviorEventListener l) { }
    public void setNaviMode(int mode) { }
    public void setEstrella(int value) { }
    public void setMode(Boolean mode, Boolean empty) { }

    /** 0 normal, 1 concise, 2 silent (no prompts); other values are refused. */
    public boolean setTTSMode(int mode) {
        if (mode < 0 || mode > 2) return false;
        ttsMode = mode;
        return true;
    }

    public void setMatchService(long handle) {
        matchService = handle;
        if (plan != null) RoutePlanVisitor.bind(handle, plan);
    }

    /** A new route plan: guidance starts over on it (the forbidden routes are left out). */
    public void setRoute(RoutePlanVisitor visitor, SetRouteParam param) {
        plan = visitor;
        mainRouteId = param.selectedRouteId;
        if (param.forbiddenRouteIdList != null) {
            for (String id : param.forbiddenRouteIdList) plan.getRoutes().remove(plan.getRoute(id));
        }
        started = arrived = offCourse = false;
        roadName = null;
        announced.clear();
        passedVias.clear();
        trafficSeconds.clear();
        trafficFrom.clear();
        if (matchService >= 0) RoutePlanVisitor.bind(matchService, plan);
    }

    public void setMainRoute(String routeId, boolean forBeacon) {
        mainRouteId = routeId;
    }

    public void clearCompanionRoutes() {
        if (plan != null) plan.retain(mainRouteId);
    }

    /** Refreshed traffic: the seconds left from the car's position on each route. */
    public void updateGuidance(RouteUpdateVisitor visitor) {
        trafficSeconds.putAll(visitor.secondsLeft);
        trafficFrom.clear();
    }

    /** Each fix is handed over as it is recorded, so nothing is left to flush. */
    public void forceReflux() {
    }

    public void setMatchPoint(MatchLocationInfo info, int status) {
        if (plan == null || listener == null || info == null || arrived) return;
        PosPoint origin = info.getOriginPos();
        if (statistics != null && origin != null && origin.getGeoCoordinate() != null) {
            String line = origin.getTimestamp() + "," + origin.getGeoCoordinate().getLat() + "," + origin.getGeoCoordinate().getLng() + "\n";
            statistics.onRefluxDataSave(line.getBytes(StandardCharsets.UTF_8));
        }
        GuidanceUpdateInfo data = new GuidanceUpdateInfo();
        data.originPos = origin;
        RouteGuidanceUpdateInfo main = null;
        RoutePlanVisitor.PlanRoute mainRoute = null;
        for (MatchResult m : info.getRouteResult()) {
            RoutePlanVisitor.PlanRoute r = plan.getRoute(m.getRouteId());
            if (r == null) continue;
            boolean isMain = r.routeId.equals(mainRouteId);
            if (m.getYawType() != 0 || m.getMatchedIndex() < 0) {
                if (isMain && !offCourse) {
                    offCourse = true;
                    listener.onOffCourse(new OffCourseInfo());
                }
                continue;
            }
            RouteGuidanceUpdateInfo u = update(r, m);
            data.guidanceInfo.add(u);
            if (isMain) {
                offCourse = false;
                main = u;
                mainRoute = r;
            }
        }
        if (main != null) {
            String road = mainRoute.segmentAt(main.matchResult.getMatchedIndex()).road;
            if (road != null && !road.equals(roadName)) {
                roadName = road;
                listener.onCurrentRoadNameUpdate(road);
            }
        }
        listener.onSegmentUpdate(data);
        if (main != null) guide(mainRoute, main);
    }

    private RouteGuidanceUpdateInfo update(RoutePlanVisitor.PlanRoute r, MatchResult m) {
        int idx = Math.min(m.getMatchedIndex(), r.points.size() - 2);
        LatLng at = new LatLng(m.getMatchPos().getGeoCoordinate().getLat(), m.getMatchPos().getGeoCoordinate().getLng());
        double[] ahead = new double[r.points.size()];
        ahead[idx + 1] = GeoUtils2.distanceBetween(at, r.points.get(idx + 1));
        for (int i = idx + 2; i < r.points.size(); i++) ahead[i] = ahead[i - 1] + GeoUtils2.distanceBetween(r.points.get(i - 1), r.points.get(i));
        int remain = (int) Math.round(ahead[r.points.size() - 1]);
        RouteGuidanceUpdateInfo u = new RouteGuidanceUpdateInfo();
        u.routeId = r.routeId;
        u.matchResult = m;
        u.totalRemainDistance = remain;
        u.remainSeconds = secondsLeft(r, remain);
        int s = r.segments.indexOf(r.segmentAt(idx));
        RoutePlanVisitor.Segment next = r.segments.get(s);
        int end = Math.min(next.end, r.points.size() - 1);
        u.nextIntersectionRemainDistance = (int) Math.round(ahead[Math.max(end, idx + 1)]);
        u.nextIntersectionType = next.action;
        u.nextIntersectionRoadName = s + 1 < r.segments.size() ? r.segments.get(s + 1).road : "目的地";
        LatLng endPoint = r.points.get(end);
        u.intersectionPos = new RoutePos(end, endPoint.latitude, endPoint.longitude);
        if (s + 1 < r.segments.size()) {
            u.closeIntersectionType = r.segments.get(s + 1).action;
            u.closeIntersectionNextRoadName = s + 2 < r.segments.size() ? r.segments.get(s + 2).road : "目的地";
        }
        for (int light : r.lights) {
            if (light > idx) u.remainLightCount++;
        }
        return u;
    }

    /** Planned time scaled by the distance left, or the refreshed traffic time scaled from where it was given. */
    private int secondsLeft(RoutePlanVisitor.PlanRoute r, int remain) {
        Integer traffic = trafficSeconds.get(r.routeId);
        if (traffic != null) {
            Integer from = trafficFrom.get(r.routeId);
            if (from == null) trafficFrom.put(r.routeId, from = remain);
            return from <= 0 ? 0 : (int) ((long) traffic * remain / from);
        }
        return r.distance <= 0 ? 0 : (int) ((long) r.timeMinutes * 60 * remain / r.distance);
    }

    private void guide(RoutePlanVisitor.PlanRoute r, RouteGuidanceUpdateInfo u) {
        int idx = u.matchResult.getMatchedIndex();
        if (!started) {
            started = true;
            speak("开始导航，全程" + AppKeyUtil.formatDistance(u.totalRemainDistance, false) + "，预计"
                    + AppKeyUtil.formatTime(AppKeyUtil.secondsToMinutes(u.remainSeconds)), 1);
        }
        for (int pass : r.passes) {
            if (idx >= pass && passedVias.add(pass)) {
                LatLng p = r.points.get(pass);
                ViaArrivalInfo via = new ViaArrivalInfo();
                via.routePos = new RoutePos(pass, p.latitude, p.longitude);
                speak("已到达途经点", 0);
                listener.onArrivalVia(via);
            }
        }
        if (u.totalRemainDistance <= ARRIVE_DISTANCE) {
            arrived = true;
            speak("已到达目的地附近，本次导航结束", 0);
            listener.onArrivalDestination();
            return;
        }
        int at = u.intersectionPos.getCoorStart();
        if (u.nextIntersectionType != DESTINATION && u.nextIntersectionRemainDistance <= ANNOUNCE_DISTANCE && announced.add(at)) {
            speak("前方" + u.nextIntersectionRemainDistance + "米" + action(u.nextIntersectionType) + "，进入" + u.nextIntersectionRoadName, 0);
        }
    }

    private static String action(int type) {
        switch (type) {
            case LEFT: return "左转";
            case RIGHT: return "右转";
            default: return "直行";
        }
    }

    private void speak(String text, int beepType) {
        if (ttsMode == 2) return;
        PlayTtsInfo tts = new PlayTtsInfo();
        tts.text = text;
        tts.beepType = beepType;
        listener.onTTSPlay(tts);
    }
}
