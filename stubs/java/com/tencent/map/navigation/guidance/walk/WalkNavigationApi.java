package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/** Stand-in (walk guidance engine; the native engine can't run here): takes the route, listener and matcher handle and does nothing with them. */
public class WalkNavigationApi {
    public void setListener(WalkEventListener listener) { }
    public void setRoute(GreenTravelRoutePlan route, GreenTravelSetRouteParam param) { }
    public void setMatchService(long handle) { }
    public void setMatchPoint(MatchLocationInfo info) { }
}
