package com.tencent.map.navi.car;

import java.util.ArrayList;

/** Navigation SDK class (missing from the first commit): data of route-session events. */
public class CarRouteInfo {
    /** Route ids carried by an event. */
    public static class RouteData2 {
        public final ArrayList<String> routeIds;

        public RouteData2(ArrayList<String> routeIds) {
            this.routeIds = routeIds;
        }
    }
}
