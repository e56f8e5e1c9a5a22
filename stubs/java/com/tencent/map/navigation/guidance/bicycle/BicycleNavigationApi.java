package com.tencent.map.navigation.guidance.bicycle;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/** Stand-in (bicycle guidance engine; the native engine can't run here): takes the route, listener and matcher handle and does nothing with them. */
public class BicycleNavigationApi {
    /** electric: an e-bike (faster) rather than a bicycle. */
    public BicycleNavigationApi(boolean electric) {
    }

    public void setListener(BicycleEventListener listener) { }

    /** false when there is no route to follow. */
    public boolean setRoute(GreenTravelRoutePlan route, GreenTravelSetRouteParam param) {
        return route != null;
    }
    public void setMatchService(long handle) { }
    public void setMatchPoint(MatchLocationInfo info) { }
}
