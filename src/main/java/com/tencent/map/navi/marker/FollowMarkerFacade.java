/*
 * Turns navigation events into calls on a route marker proxy that draws the route markers.
 * FollowMarkerListener, handed out by getChildren, sends each event through a static dispatch
 * helper to a private method that makes one call on the delegate. Route lists go to updateRoutes,
 * text changes select a route, attached points update the delegate, and route updates and camera
 * moves both clear its routes. The NaviMarkerView setters pass straight to the same delegate.
 */
package com.tencent.map.navi.marker;

import android.content.Context;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.listener.NaviEventListener;
import com.tencent.map.navi.listener.NaviListener;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public class FollowMarkerFacade extends NaviListener implements NaviMarkerView {
    /**
     * Created once in the constructor and never replaced; every call in this class ends up here.
     */
    private RouteMarkerProxy delegate;
    /**
     * Holds the last value given to setMarkersVisible; visibility itself is applied by the
     * delegate.
     */
    private boolean isShow = true;
    private ArrayList<NaviListener> listeners;

    public FollowMarkerFacade(MapView mapView, Context context) {
        this.delegate = new RouteMarkerProxyImpl(mapView, context);
    }

    public static void dispatchAttachedPoint(FollowMarkerFacade facade, AttachedPoint point) {
        facade.updatePoint(point);
    }

    public static void dispatchBubble(FollowMarkerFacade facade, String text) {
        facade.updateBubble(text);
    }

    public static void dispatchRoutes(FollowMarkerFacade facade, List routes, String routeId) {
        facade.updateRoute(routes, routeId);
    }

    public static void dispatchResetBubble(FollowMarkerFacade facade) {
        facade.resetBubble();
    }

    public static void dispatchResetAll(FollowMarkerFacade facade) {
        facade.resetAll();
    }

    public static void dispatchDayNightMode(FollowMarkerFacade facade, boolean isNight) {
        facade.onDayNightModeChanged(isNight);
    }

    /**
     * The string from onTextChanged, named routeId there, is passed as the route to select.
     */
    private void updateBubble(String text) {
        this.delegate.selectRoute(text);
    }

    private void updatePoint(AttachedPoint p) {
        this.delegate.updateAttachedPoint(p);
    }

    private void updateRoute(List<Route> routes, String routeId) {
        this.delegate.updateRoutes(routes, routeId);
    }

    private void resetBubble() {
        this.delegate.clearRoutes();
    }

    /**
     * Does the same as resetBubble: a route update and a camera move both clear all the delegate's
     * routes.
     */
    private void resetAll() {
        this.delegate.clearRoutes();
    }

    /**
     * The night flag is passed as the overlay visibility flag, so night shows the overlay and day
     * hides it.
     */
    private void onDayNightModeChanged(boolean isNight) {
        this.delegate.setOverlayVisible(isNight);
    }

    @Override // com.tencent.map.navi.listener.NaviListener
    public ArrayList<NaviListener> getChildren() {
        // Built once on first call; later calls return the same single-listener list.
        if (this.listeners == null) {
            this.listeners = new ArrayList<>(1);
            this.listeners.add(new FollowMarkerListener());
        }
        return this.listeners;
    }

    @Override // com.tencent.map.navi.marker.NaviMarkerView
    public void setMarkersVisible(boolean visible) {
        this.isShow = visible;
        this.delegate.setMarkersVisible(visible);
    }

    @Override // com.tencent.map.navi.marker.NaviMarkerView
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
        // A null config is ignored, so the delegate keeps its previous one.
        if (config != null) {
            this.delegate.setBackupRouteBubbleConfig(config);
        }
    }

    @Override // com.tencent.map.navi.marker.NaviMarkerView
    public void setMarkerListener(RouteMarkerProxyImpl.MarkerListener listener) {
        // A null listener is ignored, so the delegate keeps the one it already has.
        if (listener != null) {
            this.delegate.setMarkerListener(listener);
        }
    }

    /**
     * Margins reach the delegate unchanged, in left, top, right, bottom order.
     */
    public void setVisibleRegionMargin(int left, int top, int right, int bottom) {
        this.delegate.setVisibleRegionMargin(left, top, right, bottom);
    }

    public class FollowMarkerListener extends NaviEventListener {
        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onRoutesUpdated(List<Route> routes, String selectedRouteId) {
            FollowMarkerFacade.dispatchRoutes(FollowMarkerFacade.this, routes, selectedRouteId);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onTextChanged(String routeId) {
            FollowMarkerFacade.dispatchBubble(FollowMarkerFacade.this, routeId);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onAttachedPointChanged(AttachedPoint p) {
            FollowMarkerFacade.dispatchAttachedPoint(FollowMarkerFacade.this, p);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onRouteUpdated() {
            FollowMarkerFacade.dispatchResetBubble(FollowMarkerFacade.this);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onCameraMoved() {
            FollowMarkerFacade.dispatchResetAll(FollowMarkerFacade.this);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onDayNightModeChanged(boolean isNight) {
            FollowMarkerFacade.dispatchDayNightMode(FollowMarkerFacade.this, isNight);
        }
    }
}
