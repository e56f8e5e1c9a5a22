/*
 * Spherical helpers on LatLng points. computeBearing uses the forward-azimuth formula in radians
 * and normalizes the result into degrees. distanceToSegment projects a point onto a segment in
 * plain lat/lng space, clamps the projection to the segment's ends, and measures the final
 * distance with GeoUtils2.computeDistance.
 */
package com.tencent.map.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils {
    // Initial bearing in degrees [0, 360) from the first point towards the second.
    public static double computeBearing(LatLng from, LatLng to) {
        // Null input returns 0, which cannot be told apart from a true north bearing.
        if (from == null || to == null) {
            return 0.0d;
        }
        double fromLat = toRadians(from.latitude);
        double fromLng = toRadians(from.longitude);
        double toLat = toRadians(to.latitude);
        double deltaLng = toRadians(to.longitude) - fromLng;
        // atan2 yields (-180, 180], which normalizeDegrees maps to [0, 360). Example: from (0,0)
        // to (0,1) gives atan2(sin(deltaLng), 0) = 90, due east.
        return normalizeDegrees(toDegrees(Math.atan2(Math.sin(deltaLng) * Math.cos(toLat), (Math.cos(fromLat) * Math.sin(toLat)) - ((Math.sin(fromLat) * Math.cos(toLat)) * Math.cos(deltaLng)))));
    }

    public static double distanceToSegment(LatLng point, LatLng start, LatLng end) {
        LatLng nearest;
        // Identical endpoints would make the denominator of t zero, so the distance to that single
        // point is used instead.
        if (start.latitude == end.latitude && start.longitude == end.longitude) {
            return GeoUtils2.computeDistance(point, start);
        }
        double pointLat = toRadians(point.latitude);
        double pointLng = toRadians(point.longitude);
        double startLat = toRadians(start.latitude);
        double startLng = toRadians(start.longitude);
        double endLat = toRadians(end.latitude);
        double endLng = toRadians(end.longitude);
        double deltaLat = endLat - startLat;
        double deltaLng = endLng - startLng;
        // Projection parameter along the segment, treating latitude and longitude as flat axes.
        // Example: start (0,0), end (0,2), point (1,1) gives t = 2/4 = 0.5.
        double t = (((pointLat - startLat) * deltaLat) + ((pointLng - startLng) * deltaLng)) / ((deltaLat * deltaLat) + (deltaLng * deltaLng));
        if (t <= 0.0d) {
            nearest = start;
        } else if (t >= 1.0d) {
            nearest = end;
        } else {
            // Interpolating in degrees gives the same point as in radians because the conversion
            // is linear; for the example above the result is (0,1).
            double startLatDegrees = start.latitude;
            double nearestLat = startLatDegrees + ((end.latitude - startLatDegrees) * t);
            double startLngDegrees = start.longitude;
            nearest = new LatLng(nearestLat, startLngDegrees + (t * (end.longitude - startLngDegrees)));
        }
        return GeoUtils2.computeDistance(point, nearest);
    }

    private static double toDegrees(double d) {
        return (d * 180.0d) / 3.141592653589793d;
    }

    private static double normalizeDegrees(double d) {
        double d2 = d % 360.0d;
        // Java's % keeps the sign of the dividend, so -90 becomes -90 and is shifted to 270.
        return d2 < 0.0d ? d2 + 360.0d : d2;
    }

    private static double toRadians(double d) {
        return (d * 3.141592653589793d) / 180.0d;
    }
}
