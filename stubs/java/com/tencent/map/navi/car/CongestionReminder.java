package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Navigation SDK API (missing from the first commit): a route explanation shown as a reminder and a map marker. */
public class CongestionReminder {
    private final ExtendRouteExplain explain;

    public CongestionReminder(ExtendRouteExplain explain) {
        this.explain = explain;
    }

    public boolean isValid() {
        return explain != null && explain.title != null && !explain.title.isEmpty();
    }

    public boolean shouldShow() {
        return isValid() && explain.position != null;
    }

    public String getTitle() { return explain == null ? "" : explain.title; }
    public String getContent() { return explain == null ? "" : explain.content; }
    public boolean hasDetail() { return explain != null && explain.hasDetail; }
    public LatLng getPosition() { return explain == null ? null : explain.position; }
    public ArrayList<LatLng> getBoundPoints() { return explain == null ? new ArrayList<LatLng>() : explain.points; }
    /** Picture resources of the marker; -1 when there is none. */
    public int getBubbleRes() { return -1; }
    public int getIconRes() { return -1; }
}
