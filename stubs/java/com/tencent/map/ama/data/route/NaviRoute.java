package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): a searched route offered for navigation. */
public class NaviRoute {
    public Route route;

    public NaviRoute(Route route) {
        this.route = route;
    }

    public String getRouteId() {
        return route == null ? null : route.getRouteId();
    }
}
