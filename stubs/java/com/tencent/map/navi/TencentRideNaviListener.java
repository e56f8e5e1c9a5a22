package com.tencent.map.navi;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/** Navigation SDK API (missing from the first commit): ride navigation events. */
public interface TencentRideNaviListener extends TencentNaviListener {
    void onDirectionUpdateBySensor(float direction);

    void onRecalculateRouteSuccess(ArrayList<RouteData> routes);
}
