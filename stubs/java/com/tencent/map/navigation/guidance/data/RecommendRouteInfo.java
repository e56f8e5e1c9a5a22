package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a route the engine recommends switching to. */
public class RecommendRouteInfo {
    public String recommendRouteid;
    public int recommendReason, recommendType;
}
