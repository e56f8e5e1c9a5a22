package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): distance and time (seconds) left to a waypoint as traffic gives them. */
public class RoutePassTrafficItem {
    public int remainDistance, remainTime;
}
