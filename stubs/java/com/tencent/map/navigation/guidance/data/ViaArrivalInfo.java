package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;

/** Stand-in (guidance engine data class): arrival at a waypoint. */
public class ViaArrivalInfo {
    public RoutePos routePos = new RoutePos();
}
