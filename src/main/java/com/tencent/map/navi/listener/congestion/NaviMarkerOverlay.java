/*
 * Shows one map marker for a congestion reminder during navigation and frames the map around the
 * reminder's bounds. The inner listener forwards four navigation events through static helpers to
 * private methods that share naviInfo, marker and isShowing. A new reminder replaces the stored
 * one and drops any marker. Navigation start draws the marker and zooms, and a map reset removes
 * the marker and forgets the reminder. A reminder must arrive before navigation starts for
 * anything to be drawn.
 */
package com.tencent.map.navi.listener.congestion;

import android.content.Context;
import android.util.Log;

import com.tencent.map.navi.car.CongestionReminder;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.listener.NaviEventListener;
import com.tencent.map.navi.listener.NaviListener;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.interfaces.Removable;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;

public class NaviMarkerOverlay extends NaviListener {
    /**
     * The only child listener handed out by getChildren; each callback reaches the enclosing
     * overlay through a static dispatch helper.
     */
    public class NaviMarkerListener extends NaviEventListener {
        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onNaviStatusChanged(CongestionReminder info) {
            NaviMarkerOverlay.dispatchNaviInfo(NaviMarkerOverlay.this, info);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onNaviModeChanged(NaviMode mode) {
            NaviMarkerOverlay.dispatchMode(NaviMarkerOverlay.this, mode);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onNaviStarted() {
            NaviMarkerOverlay.callShow(NaviMarkerOverlay.this);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onMapReset() {
            NaviMarkerOverlay.callHide(NaviMarkerOverlay.this);
        }
    }

    private final int bottomMargin;
    private final int leftMargin;
    private final int topMargin;
    private ArrayList<NaviListener> listeners;
    private Marker marker;
    private final MapView mapView;
    /**
     * Latest reminder: null until one arrives and again after hideMarker, and while null
     * showMarker draws nothing.
     */
    public CongestionReminder naviInfo;
    /**
     * Set by showMarker once a reminder is accepted; onModeChanged removes the marker only while
     * this is true.
     */
    private boolean isShowing = false;
    private final int rightMargin;

    /**
     * Converts fixed dp paddings to pixels for this context (80 dp left and right, 270 dp top, 240
     * dp bottom), later used as margins when zooming to the reminder's bounds.
     */
    public NaviMarkerOverlay(MapView mapView, Context context) {
        this.mapView = mapView;
        this.rightMargin = (int) AppKeyUtil.dpToPx(context, 80.0f);
        this.leftMargin = this.rightMargin;
        this.topMargin = (int) AppKeyUtil.dpToPx(context, 270.0f);
        this.bottomMargin = (int) AppKeyUtil.dpToPx(context, 240.0f);
    }

    public static void callShow(NaviMarkerOverlay overlay) {
        overlay.showMarker();
    }

    public static void callHide(NaviMarkerOverlay overlay) {
        overlay.hideMarker();
    }

    public static void dispatchNaviInfo(NaviMarkerOverlay overlay, CongestionReminder info) {
        overlay.setNaviInfo(info);
    }

    public static void dispatchMode(NaviMarkerOverlay overlay, NaviMode mode) {
        overlay.onModeChanged(mode);
    }

    /**
     * A new reminder removes the old marker at once but is not drawn until the next showMarker
     * call.
     */
    private void setNaviInfo(CongestionReminder naviInfo) {
        this.naviInfo = naviInfo;
        this.isShowing = false;
        removeMarker();
    }

    private void onModeChanged(NaviMode mode) {
        // Any mode but MODE_BOUNCE removes the marker; isShowing is left true, so later mode
        // changes call removeMarker again, which then does nothing.
        if (mode != NaviMode.MODE_BOUNCE && this.isShowing) {
            removeMarker();
        }
    }

    private void showMarker() {
        CongestionReminder congestionReminder = this.naviInfo;
        if (congestionReminder != null && this.mapView != null) {
            // Set before the shouldShow check and put back to false when the reminder declines to
            // show.
            this.isShowing = true;
            LatLng b = congestionReminder.getPosition();
            if (!this.naviInfo.shouldShow()) {
                Log.d("tagNav", "No Show!");
                this.isShowing = false;
                return;
            }
            // Drops any earlier marker so at most one exists at a time.
            removeMarker();
            // the bubble icon hangs above the point, the plain icon is centred on it
            if (-1 != this.naviInfo.getBubbleRes()) {
                this.marker = addMarker3(this.mapView, b, this.naviInfo.getBubbleRes(), 0.0f, 1.0f);
            } else if (-1 != this.naviInfo.getIconRes()) {
                this.marker = addMarker3(this.mapView, b, this.naviInfo.getIconRes(), 0.5f, 0.5f);
            }
            // Margins go to zoomToSpan in left, top, right, bottom order.
            AssetBitmapLoader.zoomToSpan(this.mapView.getMap(), this.naviInfo.getBoundPoints(), this.leftMargin, this.topMargin, this.rightMargin, this.bottomMargin);
        }
    }

    /**
     * Clearing the reminder means a later navigation start draws nothing until a new reminder is
     * set.
     */
    private void hideMarker() {
        removeMarker();
        this.isShowing = false;
        this.naviInfo = null;
    }

    /**
     * Does nothing when no marker exists, so it may be called repeatedly.
     */
    private void removeMarker() {
        Removable removable = this.marker;
        if (removable != null) {
            removable.remove();
            this.marker = null;
        }
    }

    /**
     * Anchor values are fractions of the icon: (0.5, 0.5) centres it on the point, and (0, 1) puts
     * its bottom-left corner there.
     */
    public Marker addMarker3(MapView mapView, LatLng latLng, int res, float anchorX, float anchorY) {
        return mapView.getMap().addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(res)).anchor(anchorX, anchorY));
    }

    @Override // com.tencent.map.navi.listener.NaviListener
    public ArrayList<NaviListener> getChildren() {
        // Built once on first call; later calls return the same list holding the single listener.
        if (this.listeners == null) {
            this.listeners = new ArrayList<>(3);
            this.listeners.add(new NaviMarkerListener());
        }
        return this.listeners;
    }
}
