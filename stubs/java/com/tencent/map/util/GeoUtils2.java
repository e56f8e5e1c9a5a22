package com.tencent.map.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Navigation SDK utility (missing from the first commit): great-circle distances in metres and bearings in degrees clockwise from north. */
public final class GeoUtils2 {
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    private GeoUtils2() {
    }

    /** Haversine distance in metres. */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** As android.location.Location.distanceBetween: results[0] metres, results[1] initial bearing when room. */
    public static void distanceBetween(double lat1, double lng1, double lat2, double lng2, float[] results) {
        results[0] = (float) distanceBetween(lat1, lng1, lat2, lng2);
        if (results.length > 1) results[1] = (float) bearingBetween(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }

    public static float distanceBetween(LatLng a, LatLng b) {
        if (a == null || b == null) return 0;
        return (float) distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    public static double computeDistance(LatLng a, LatLng b) {
        return distanceBetween(a, b);
    }

    public static float calculateDistance(LatLng a, LatLng b) {
        return distanceBetween(a, b);
    }

    /** Initial bearing from a to b, in [0, 360). */
    public static double bearingBetween(LatLng a, LatLng b) {
        return GeoUtils.computeBearing(a, b);
    }

    public static float computeBearing(LatLng a, LatLng b) {
        return (float) bearingBetween(a, b);
    }

    public static float calcDirection(LatLng a, LatLng b) {
        return (float) bearingBetween(a, b);
    }
}
