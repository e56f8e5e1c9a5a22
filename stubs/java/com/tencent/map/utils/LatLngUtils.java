package com.tencent.map.utils;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Navigation SDK utility (missing from the first commit): positions from millionths of a degree. */
public final class LatLngUtils {
    private LatLngUtils() {
    }

    public static LatLng toLatLng(int latitudeE6, int longitudeE6) {
        return new LatLng(latitudeE6 / 1e6, longitudeE6 / 1e6);
    }
}
