package com.tencent.tencentmap.mapsdk.maps.model;

/** Stand-in for the map SDK's VisibleRegion: the box the map shows. */
public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
