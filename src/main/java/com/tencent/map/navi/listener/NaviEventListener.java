/*
 * Navigation event callbacks, each with an empty default body, so a subclass overrides only the
 * events it handles. These include traffic bubbles, enlarged intersections, day and night mode,
 * camera and zoom changes, route updates, and navigation start and stop. As a NaviListener, an
 * instance can also be one of the children another listener returns.
 */
package com.tencent.map.navi.listener;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.CongestionReminder;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;

import java.util.List;

public abstract class NaviEventListener extends NaviListener {
    public void onAttachedPointChanged(AttachedPoint attachedPoint) {
    }

    public void onBubbleCleared() {
    }

    public void onCameraMoved() {
    }

    public void onDayNightModeChanged(boolean nightMode) {
    }

    public void onDefaultResChanged(boolean defaultRes) {
    }

    /**
     * Takes a boxed Boolean. TrafficBubbleManager's listener ignores the value and treats the call
     * itself as the hidden event.
     */
    public void onEnlargedIntersectionHidden(Boolean hidden) {
    }

    public void onEnlargedIntersectionShown(Boolean shown) {
    }

    public void onMapCameraChanged() {
    }

    public void onMapReset() {
    }

    public void onNaviModeChanged(NaviMode naviMode) {
    }

    public void onNaviStarted() {
    }

    public void onNaviStatusChanged(CongestionReminder congestionReminder) {
    }

    public void onNaviStopped() {
    }

    public void onRouteUpdated() {
    }

    public void onRoutesUpdated(List<Route> routes, String value) {
    }

    public void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo) {
    }

    public void onTextChanged(String text) {
    }

    public void onZoomChanged(float zoom) {
    }
}
