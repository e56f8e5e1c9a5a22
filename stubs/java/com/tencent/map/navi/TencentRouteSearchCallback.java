package com.tencent.map.navi;

import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/** Navigation SDK API (missing from the first commit): outcome of a route search. */
public interface TencentRouteSearchCallback {
    void onRouteSearchSuccess(ArrayList<RouteData> routes);

    void onRouteSearchFailure(int errorCode, String message);

    void onCalcRouteSuccess(CalcRouteResult result);

    void onCalcRouteFailure(CalcRouteResult result);
}
