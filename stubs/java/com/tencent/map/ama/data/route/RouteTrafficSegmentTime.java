package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): travel time (seconds) of one route segment under current traffic. */
public class RouteTrafficSegmentTime {
    public int segmentIndex, time;
}
