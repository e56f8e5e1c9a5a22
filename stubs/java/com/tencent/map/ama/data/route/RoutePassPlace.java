package com.tencent.map.ama.data.route;

import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK data class): a waypoint of a route, where it lies on the route and what is left to it. */
public class RoutePassPlace {
    public String uid;
    /** Position on the route, and the position the user asked for. */
    public GeoPoint point;
    public LatLng originalPoint;
    public int pointIndex;
    public int remainDistance, remainTime;
}
