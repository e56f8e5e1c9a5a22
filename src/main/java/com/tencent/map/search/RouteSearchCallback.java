/*
 * Receives route search outcomes: routes with JSON bytes, an offset and a length, a failure, a
 * status report with road flags, or a cancellation.
 */
package com.tencent.map.search;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

public abstract interface RouteSearchCallback {
    public abstract void onSuccess(int what, ArrayList<RouteData> routeDatas, byte[] jsonData, int offset, int length);

    public abstract void onFailure(int errorCode, int geWuRet, String message);

    public abstract void onStatus(int errorCode, int gwStatus, String gwMsg, int hasRoad, int hasRoadCond);

    public abstract void onCancel(int errorCode);
}
