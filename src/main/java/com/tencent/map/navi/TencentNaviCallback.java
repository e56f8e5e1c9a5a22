/*
 * Events a navigation session reports to the app: start and stop, arrival, passed waypoints, going
 * off route, route recalculation start, success, failure and cancel, attached-location updates,
 * parallel-road status, idle sections and follow-route clicks. onVoiceBroadcast is the only
 * callback that returns a value.
 */
package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface TencentNaviCallback {

    void onArrivedDestination();

    /**
     * Deprecated, yet still abstract, so every implementation must still define it.
     */
    @Deprecated
    void onUpdateRoadType(int i);

    void onPassedWayPoint(int i);

    int onVoiceBroadcast(NaviTts naviTts);

    void onOffRoute();

    void onRecalculateRouteStarted(int i);

    void onRecalculateRouteSuccess(int i, ArrayList<RouteData> arrayList);

    void onRecalculateRouteFailure(int i, int i2, String str);

    void onStartNavi();

    void onStopNavi();

    void onUpdateAttachedLocation(AttachedLocation attachedLocation);

    void onFollowRouteClick(String str, ArrayList<LatLng> arrayList);

    void onUpdateParallelRoadStatus(ParallelRoadStatus parallelRoadStatus);

    void onEnterIdleSection(IdleRangeInfo idleRangeInfo);

    void onRecalculateSuccess(CalcRouteResult calcRouteResult);

    void onRecalculateRouteCanceled();

    void onRecalculateFailure(CalcRouteResult calcRouteResult);

    void onRecalculateRouteSuccessInFence(int i);

}
