package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.ama.data.route.car.RenderSegment;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.overlap.model.OverlapBounds;
import com.tencent.map.navi.overlap.model.OverlapPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Stand-in (navigation SDK data class): one planned route with its geometry, guidance segments,
 * traffic and the state the guidance engine keeps on it while navigating.
 */
public class Route {
    private String routeId;
    /** Planned length in metres and time in minutes. */
    public int distance, time, fee;
    /** Travel mode (2 walk/ride), intersections and traffic lights on the route (walk and ride). */
    public int type, cross, trafficLightNumber;
    public Poi from, to;
    public ArrayList<LatLng> points = new ArrayList<>();
    public String coors;
    public ArrayList<RouteSegment> segments = new ArrayList<>();
    public ArrayList<TrafficItem> trafficItemsList = new ArrayList<>();
    public ArrayList<TrafficItem> updateTrafficItems;
    public ArrayList<TrafficLight> trafficLights = new ArrayList<>();
    public ArrayList<RoutePassPlace> passes = new ArrayList<>();
    public ArrayList<RouteMilestone> milestones = new ArrayList<>();
    public ArrayList<ExtendRouteExplain> routeExplains;
    public ArrayList<RenderSegment> mRenderSegments = new ArrayList<>();
    public ArrayList<CurveSegment> curveSegments;
    public ArrayList<ArrayList<EnlargedImage>> enlargedImages;
    public ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;
    public LinkedList<OverlapPoint> noOverlapPoints;
    public ArrayList<OverlapBounds> onOverlapSegments;
    /** The route as the route service sent it; the guidance engine reads it. */
    public byte[] rawData;
    public boolean isHighway, isLocal, withRouteHint;
    public String description, distanceInfo, recommendMsg;

    // Guidance state, updated on each matched location.
    public NavAttachedPoint mAttached;
    public LatLng matchedLatLng;
    public int pointIndex, segmentIndex, remainingDistance, remainingTime, remainTrafficLight;
    public int nextIntersection, nextNextIntersection, nextIntersectionDistance, nextIntersectionPointIndex, preIntersectionDistance;
    public String nextRoadName, nextNextRoadName;
    public float currentSpeed;
    public int accumulatedDistance, accumulatedPointIndex, fragmentDistance;

    // Traffic refresh state.
    public int trafficTime = -1, trafficRefreshSuccTime, trafficTimestamp, routePassTrafficRefreshSuccTime;
    public ArrayList<RouteTrafficSegmentTime> mSegmentTimes;
    public ArrayList<RoutePassTrafficItem> routePassTrafficItems;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
