/*
 * A listener base that builds up per-session navigation stats from navigator callbacks. It counts
 * off-route events, enlargement attempts and backup-route displays, keeps the latest valid
 * location and navigation data and the route's end point, and times the session from start to
 * stop. setSessionInfo supplies the session identifiers, and release resets everything for the
 * next session. The remaining callbacks do nothing.
 */
package com.tencent.map.navi.stats;

import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.base.AbstractCarNavigator;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public abstract class NaviStatsBase extends AbstractCarNavigator implements TencentNaviListener {
    /**
     * The last point of the most recent non-empty route.
     */
    public LatLng destination;

    public NavigationData navigationData;

    public AttachedLocation attachedLocation;

    public int offRouteCount;

    public long startTime;

    public long stopTime;

    public int enlargeCount;

    public int enlargeSuccessCount;

    public int naviScene = 0;

    /**
     * -1 is the default that release also restores, so a session without setSessionInfo reports
     * -1.
     */
    public int originalEta = -1;

    public int originalDistance = -1;

    public void setSessionInfo(int naviScene, int originalEta, int originalDistance, String sessionId){
        this.naviScene = naviScene;
        this.originalEta = originalEta;
        this.originalDistance = originalDistance;
        this.sessionId = sessionId;
    }
    /**
     * Empty by default and after release.
     */
    public String sessionId = "";

    public int backupShownCount;

    @Override
    public void onCarEvent(int type, Object obj) {
        // 事件类型0计为一次备选路线展示
        if (type == 0) {
            backupShownCount++;
        }
    }

    /**
     * Every call raises the total, and only successful calls also raise the success count.
     */
    public void recordEnlarge(boolean success) {
        ++enlargeCount;
        if (success == true) ++enlargeSuccessCount;
    }

    @Override
    public int onVoiceBroadcast(NaviTts tts) {
        // Returns 0 without using the tts argument.
        return 0;
    }

    @Override
    public void onOffRoute() {
        ++offRouteCount;
    }

    @Override
    public void onArrivedDestination() {

    }

    @Override
    public void onStartNavi() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStopNavi() {
        stopTime = System.currentTimeMillis();
    }

    @Override
    public void onChangeRes(boolean b) {

    }

    @Override
    public void onGpsStatusChanged(boolean b) {

    }

    @Override
    public void onGpsWeakNotify() {

    }

    @Override
    public void onGpsStrongNotify() {

    }

    @Override
    public void onGpsRssiChanged(int i) {

    }

    @Override
    public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
        // Null or invalid locations are ignored, so the last valid one is kept.
        if (attachedLocation != null && attachedLocation.isValid()) {
            this.attachedLocation = attachedLocation;
        }
    }

    @Override
    public void onUpdateCurrentRoute(RouteData routeData) {
        if (routeData != null) {
            List<LatLng> pl = routeData.getRoutePoints();
            if (pl != null && !pl.isEmpty()) {
                // The route's final point is taken as the destination.
                this.destination = pl.get(pl.size() - 1);
            }
        }
    }

    @Override
    public void onUpdateNavigationData(NavigationData naviData) {
        if (naviData != null) {
            this.navigationData = naviData;
        }
    }

    /**
     * Restores the same defaults as the field initializers: null references, zero counts, -1 for
     * eta and distance, and an empty sessionId.
     */
    public void release() {
        this.destination = null;
        this.navigationData = null;
        this.attachedLocation = null;
        this.offRouteCount = 0;
        this.startTime = 0;
        this.enlargeCount = 0;
        this.enlargeSuccessCount = 0;
        this.naviScene = 0;
        this.originalDistance = -1;
        this.originalEta = -1;
        this.sessionId = "";
        this.backupShownCount = 0;
    }
}
