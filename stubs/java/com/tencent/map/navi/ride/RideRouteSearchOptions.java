package com.tencent.map.navi.ride;

import com.tencent.map.search.RouteSearchOptions;

/** Navigation SDK API (missing from the first commit): ride route options: the route type (1 its own kind of route, else the default). */
public class RideRouteSearchOptions extends RouteSearchOptions {
    private final int type;

    public RideRouteSearchOptions(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
