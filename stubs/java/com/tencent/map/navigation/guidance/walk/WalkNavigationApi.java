package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/** Stand-in (walk guidance engine; the native engine can't run here): keeps the route, listener and matcher handle it is given. */
public class WalkNavigationApi {
    private WalkEventListener listener;
    private GreenTravelRoutePlan route;
    private GreenTravelSetRouteParam param;
    private long matchService;
    private MatchLocationInfo lastMatch;

    public void setListener(WalkEventListener listener) { this.listener = listener; }
    public void setRoute(GreenTravelRoutePlan route, GreenTravelSetRouteParam param) { this.route = route; this.param = param; }
    public void setMatchService(long handle) { this.matchService = handle; }
    public void setMatchPoint(MatchLocationInfo info) { this.lastMatch = info; }
}
