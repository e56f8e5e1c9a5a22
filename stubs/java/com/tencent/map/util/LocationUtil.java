package com.tencent.map.util;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;

/** Navigation SDK utility (missing from the first commit): one log line for a location. */
public final class LocationUtil {
    private LocationUtil() {
    }

    public static StringBuilder format(TencentGeoLocation geo) {
        StringBuilder sb = new StringBuilder("loc:");
        TencentLocation l = geo == null ? null : geo.getLocation();
        if (l == null) return sb.append("null");
        return sb.append(l.getLatitude()).append(',').append(l.getLongitude()).append(" acc ").append(l.getAccuracy())
                .append(" speed ").append(l.getSpeed()).append(" bearing ").append(l.getBearing()).append(' ').append(l.getProvider());
    }
}
