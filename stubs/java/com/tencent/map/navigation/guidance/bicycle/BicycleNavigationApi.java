package com.tencent.map.navigation.guidance.bicycle;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/** Stand-in (bicycle guidance engine; the native engine can't run here): keeps the route, listener and matcher handle it is given. */
public class BicycleNavigationApi {
    private BicycleEventListener listener;
    private GreenTravelRoutePlan route;
    private GreenTravelSetRouteParam param;
    private long matchService;
    private MatchLocationInfo lastMatch;

    /** electric: an e-bike (faster) rather than a bicycle. */
    private final boolean electric;

    public BicycleNavigationApi(boolean electric) {
        this.electric = electric;
    }

    public void setListener(BicycleEventListener listener) { this.listener = listener; }

    /** false when there is no route to follow. */
    public boolean setRoute(GreenTravelRoutePlan route, GreenTravelSetRouteParam param) {
        this.route = route;
        this.param = param;
        return route != null;
    }
    public void setMatchService(long handle) { this.matchService = handle; }
    public void setMatchPoint(MatchLocationInfo info) { this.lastMatch = info; }
}
