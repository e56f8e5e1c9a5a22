package com.tencent.map.navi.beacon;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK data class): a position with x = longitude and y = latitude in degrees. */
public class GeoPoint {
    public double x, y;

    public GeoPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** From millionths of a degree, latitude first. */
    public GeoPoint(int latitudeE6, int longitudeE6) {
        this(longitudeE6 / 1e6, latitudeE6 / 1e6);
    }

    public int getLatitudeE6() {
        return (int) Math.round(y * 1e6);
    }

    public int getLongitudeE6() {
        return (int) Math.round(x * 1e6);
    }

    public LatLng toLatLng() {
        return new LatLng(y, x);
    }
}
