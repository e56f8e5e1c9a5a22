/*
 * Reports route results: parsed routes plus raw JSON bytes, or an error code and message, each
 * with advice and suitability.
 */
package com.tencent.map.search;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

public abstract interface RouteDataCallback {
    public abstract void onRouteData(ArrayList<RouteData> routeDatas, byte[] jsonData, int advice, int suitability);

    public abstract void onRouteError(int errorCode, String errorMessage, int advice, int suitability);
}
