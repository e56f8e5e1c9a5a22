package com.tencent.pangu.mapbase.common.guidance;

import com.tencent.pangu.mapbase.common.RoutePos;

/** Stand-in (map base library data class): a road camera on the route. */
public class RouteCameraInfo {
    public int cameraType, priority, speedKmph;
    public RoutePos routePos = new RoutePos();
}
