package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): a route the engine recommends switching to. */
public class RecommendRouteInfo {
    public String recommendRouteId;
    public int recommendReason, recommendType;

    public static RecommendRouteInfo from(com.tencent.map.navigation.guidance.data.RecommendRouteInfo info) {
        RecommendRouteInfo r = new RecommendRouteInfo();
        r.recommendRouteId = info.recommendRouteid;
        r.recommendReason = info.recommendReason;
        r.recommendType = info.recommendType;
        return r;
    }
}
