package com.tencent.map.navi.overlap.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

/** Stand-in (navigation SDK data class): a run of route points (from..to) shared with another route, and its box. */
public class OverlapBounds {
    public int from = -1, to = -1;
    public LatLngBounds latLngBounds;
}
