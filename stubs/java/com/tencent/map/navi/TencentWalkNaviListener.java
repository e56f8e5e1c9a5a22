package com.tencent.map.navi;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/** Navigation SDK API (missing from the first commit): walk navigation events. */
public interface TencentWalkNaviListener extends TencentNaviListener {
    void onDirectionUpdateBySensor(float direction);

    void onRecalculateRouteSuccess(ArrayList<RouteData> routes);
}
