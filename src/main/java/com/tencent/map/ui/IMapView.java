/*
 * Declares the callbacks through which navigation pushes events into a map view: route changes and
 * backup routes, matched position and GPS validity, camera markers, traffic bubbles, enlarged
 * intersections, exit info, turn start and end, congestion reminders, voice mode and day/night
 * switching. Every method returns void, so data flows one way, into the implementer, and the
 * interface itself fixes no call order.
 */
package com.tencent.map.ui;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.CongestionReminder;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;
import com.tencent.map.picture.IntersectionImageLoader;

import java.util.ArrayList;
import java.util.List;

public interface IMapView {
    void onToastTips(int type, String title);

    void onShowElectronicEyeMarker(ArrayList<ElectronicEyeInfo> eyes);

    void onHideElectronicEyeMarker();

    void onHideTrafficBubble(String tag);

    void onInnerRouteDidChange(final Route route);

    void onInnerAddBackupRoutes(ArrayList<Route> routes);

    void onUpdateRoadTypeNearby(ParallelRoadStatus status);

    void onUpdateDistanceOfTipsType(TipsDistance info);

    void onStartNavi();

    void onStopNavi();

    void onGpsStatusChanged(boolean isValid);

    void onUpdatePosition(AttachedPoint point);

    /**
     * Enlarged intersections arrive in one of two forms: an already decoded image result here, or
     * raw vector bytes in the next method.
     */
    void onShowEnlargedIntersectionUnion(IntersectionImageLoader.DecodeResult decodeResult);

    void onShowEnlargedIntersectionVectorData(byte[] mapData);

    void onShowExitInfo(String info);

    void onHideExitInfo();

    void onShowTrafficBubble(TrafficBubbleInfo bubbleInfo);

    void onUpdateRoute(List<Route> routes, String routeGuid);

    void onTurnStart();

    void onTurnCompleted();

    void notifyCongestionReminder(CongestionReminder congestionReminder);

    void setNavTtsMode(NavTtsMode ttsMode);

    void onChangeRes(boolean isDayMode);

    void onRemoveIMapViewFromManager();

}
