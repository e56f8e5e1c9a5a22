package com.tencent.map.navigation.guidance;

import com.tencent.map.navigation.guidance.car.CarNavigationApi;
import com.tencent.map.navigation.guidance.car.GuidanceEventListener;
import com.tencent.map.navigation.guidance.data.GreenTravelEventPointItem;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfoItem;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RouteGuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * Stand-in for the native walk and bicycle guidance engines: the car guidance stand-in follows the
 * walk or ride route plan (and shares it with the route matcher), and what it reports is handed on
 * as walk/ride guidance: per route the distance left and the next event point (its segment, road,
 * manoeuvre and distance), voice, leaving the route and arrival.
 */
public class GreenTravelNavigationApi {
    private final CarNavigationApi engine = new CarNavigationApi();
    private GreenTravelEventListener listener;
    private RoutePlanVisitor plan;

    public GreenTravelNavigationApi() {
        engine.setListener(new GuidanceEventListener() {
            @Override
            public void onSegmentUpdate(GuidanceUpdateInfo info) {
                if (listener != null) listener.onSegmentUpdate(toGreenTravel(info));
            }

            @Override
            public boolean onTTSPlay(PlayTtsInfo info) {
                return listener == null || listener.onTTSPlay(info);
            }

            @Override
            public void onOffCourse(OffCourseInfo info) {
                if (listener != null) listener.onOffCourse();
            }

            @Override
            public void onArrivalDestination() {
                if (listener != null) listener.onArrivalDestination();
            }
        });
    }

    protected void setEventListener(GreenTravelEventListener l) {
        listener = l;
    }

    /** false when there is no route to follow. */
    public boolean setRoute(GreenTravelRoutePlan route, GreenTravelSetRouteParam param) {
        if (route == null) return false;
        plan = route;
        SetRouteParam p = new SetRouteParam();
        p.routeForWhat = param.routeForWhat;
        p.selectedRouteId = param.selectedRouteId;
        p.remainDistance = param.remainDistance;
        p.remainTimeMinute = param.remainTimeMinute;
        engine.setRoute(route, p);
        return true;
    }

    public void setMatchService(long handle) {
        engine.setMatchService(handle);
    }

    public void setMatchPoint(MatchLocationInfo info) {
        engine.setMatchPoint(info, 0);
    }

    private GreenTravelUpdateInfo toGreenTravel(GuidanceUpdateInfo info) {
        GreenTravelUpdateInfo g = new GreenTravelUpdateInfo();
        for (RouteGuidanceUpdateInfo u : info.guidanceInfo) {
            RoutePlanVisitor.PlanRoute r = plan.getRoute(u.routeId);
            RoutePlanVisitor.Segment at = r.segmentAt(u.matchResult.getMatchedIndex());
            GreenTravelEventPointItem event = new GreenTravelEventPointItem();
            event.segmentIndex = r.segments.indexOf(at);
            event.distance = u.nextIntersectionRemainDistance;
            event.intersectionType = u.nextIntersectionType;
            event.roadName = at.road;
            event.nextRoadName = u.nextIntersectionRoadName;
            GreenTravelUpdateInfoItem item = new GreenTravelUpdateInfoItem();
            item.matchResult = u.matchResult;
            item.totalDistanceLeft = u.totalRemainDistance;
            item.eventPoints.add(event);
            g.guidanceInfo.add(item);
        }
        return g;
    }
}
