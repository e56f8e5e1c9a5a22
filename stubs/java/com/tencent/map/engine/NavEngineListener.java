package com.tencent.map.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.navigation.data.NavTtsData;
import com.tencent.map.engine.greentravel.api.GuidanceListener;
import com.tencent.map.engine.miscellaneous.CameraGroup;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.NavAttachedListener;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavEventListener;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;

import java.util.ArrayList;

/**
 * Navigation SDK listener (missing from the first commit): what the guidance engines report. The
 * green-travel engines' GuidanceListener calls reach the same handlers; the car engine's extra
 * events do nothing unless a listener overrides them.
 */
public interface NavEngineListener extends GuidanceListener {
    void onNavAttached(NavAttachedPoint attached, NavAttachedListener eventPoint);

    void onNavEvent(NavEventListener event);

    boolean onNavTts(NavTtsData tts);

    @Override
    default void onPointUpdate(NavAttachedPoint attachedPoint, NavAttachedListener matchPoint) {
        onNavAttached(attachedPoint, matchPoint);
    }

    @Override
    default void onGuidanceInfo(NavEventListener guidanceInfo) {
        onNavEvent(guidanceInfo);
    }

    @Override
    default boolean onTtsPlay(NavTtsData tts) {
        return onNavTts(tts);
    }

    default boolean onVoiceBroadcast(NavTtsData tts) { return onNavTts(tts); }
    default void onUpdateAttachedPoint(NavAttachedPoint attached, NavAttachedListener eventPoint) { onNavAttached(attached, eventPoint); }
    default void onRoutesAdded(ArrayList<Route> routes) { }
    default void onRoutesRemoved(ArrayList<String> routeIds) { }
    default void onSelectedRouteSwitched(ArrayList<String> removedRouteIds, String routeId) { }
    default void onShowCameraGroups(ArrayList<CameraGroup> groups) { }
    default void onHideCameraGroups() { }
    default void onCameraPassby(float speed) { }
    default void onShowGuidedLane(LaneInfo lane) { }
    default void onShowEnlargedIntersection(int segmentIndex, int segmentInnerIndex, int crossInnerDistance) { }
    default void onHideTrafficBubble() { }
    default void onInertialLocation(InertialLocation location) { }
    default void onSilentChangeMainRoute(RecommendRouteInfo info) { }
    default void onRecommendRouteShow(RecommendRouteInfo info) { }
    default void onSmartLocEnter() { }
    default void onSmartLocExit() { }
    default void onUpdateParallelRoadStatus(ParallelRoadStatus status) { }
    default void saveRefluxData(byte[] data) { }
}
