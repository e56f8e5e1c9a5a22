package com.tencent.map.navigation.guidance.car;

import com.tencent.map.navigation.guidance.data.RecommendRouteInfo;

/** Stand-in (car guidance engine listener): route recommendations; override what is wanted. */
public class GuidanceBehaviorEventListener {
    public void onRecommendRouteShow(RecommendRouteInfo info) {
    }
}
