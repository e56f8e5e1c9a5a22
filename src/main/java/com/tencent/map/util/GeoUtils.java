package com.tencent.map.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils {
    // Initial bearing in degrees [0, 360) from the first point towards the second.
    public static double computeBearing(LatLng latLng, LatLng latLng2) {
        // A null point on either side gives 0, the same value as a due-north bearing.
        if (latLng == null || latLng2 == null) {
            return 0.0d;
        }
        double toRadians = toRadians(latLng.latitude);
        double toRadians2 = toRadians(latLng.longitude);
        double toRadians3 = toRadians(latLng2.latitude);
        double toRadians4 = toRadians(latLng2.longitude) - toRadians2;
        // atan2 gives degrees in (-180, 180]. Normalizing maps a result such as -90 to 270.
        return normalizeDegrees(toDegrees(Math.atan2(Math.sin(toRadians4) * Math.cos(toRadians3), (Math.cos(toRadians) * Math.sin(toRadians3)) - ((Math.sin(toRadians) * Math.cos(toRadians3)) * Math.cos(toRadians4)))));
    }

    public static double distanceToSegment(LatLng latLng, LatLng latLng2, LatLng latLng3) {
        LatLng latLng4;
        // A zero-length segment would make the denominator below zero, so the distance is measured
        // to that endpoint instead.
        if (latLng2.latitude == latLng3.latitude && latLng2.longitude == latLng3.longitude) {
            return GeoUtils2.computeDistance(latLng, latLng2);
        }
        double toRadians = toRadians(latLng.latitude);
        double toRadians2 = toRadians(latLng.longitude);
        double toRadians3 = toRadians(latLng2.latitude);
        double toRadians4 = toRadians(latLng2.longitude);
        double toRadians5 = toRadians(latLng3.latitude);
        double toRadians6 = toRadians(latLng3.longitude);
        double d = toRadians5 - toRadians3;
        double d2 = toRadians6 - toRadians4;
        // This is the projection parameter t, with latitude and longitude treated as flat axes.
        // For point (0, 0.5) and segment (0,0)-(0,1), t = 0.5.
        double d3 = (((toRadians - toRadians3) * d) + ((toRadians2 - toRadians4) * d2)) / ((d * d) + (d2 * d2));
        // Clamping t to [0, 1] keeps the nearest point on the segment rather than on the infinite
        // line.
        if (d3 <= 0.0d) {
            latLng4 = latLng2;
        } else if (d3 >= 1.0d) {
            latLng4 = latLng3;
        } else {
            // Interpolating in degrees gives the same point as in radians, because the conversion
            // is linear.
            double d4 = latLng2.latitude;
            double d5 = d4 + ((latLng3.latitude - d4) * d3);
            double d6 = latLng2.longitude;
            latLng4 = new LatLng(d5, d6 + (d3 * (latLng3.longitude - d6)));
        }
        return GeoUtils2.computeDistance(latLng, latLng4);
    }

    private static double toDegrees(double d) {
        return (d * 180.0d) / 3.141592653589793d;
    }

    private static double normalizeDegrees(double d) {
        // Java % keeps the dividend's sign, so -30 stays -30 here and becomes 330.
        double d2 = d % 360.0d;
        return d2 < 0.0d ? d2 + 360.0d : d2;
    }

    private static double toRadians(double d) {
        return (d * 3.141592653589793d) / 180.0d;
    }
}
