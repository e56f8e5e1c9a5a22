/*
 * Converts between LatLng and Mercator world coordinates, with the world spanning the Earth's
 * equatorial circumference. It also gives great-circle distance in the same units, so callers can
 * interpolate and measure in one flat space.
 */
package com.tencent.map.navi.projection;

import com.tencent.map.navi.animation.model.WorldPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class MercatorProjection {
    public final double worldSize;
    public static double EARTH_RADIUS = 6378137;

    public MercatorProjection() {
        worldSize = 2 * Math.PI * EARTH_RADIUS;
    }

    public WorldPoint toWorldPoint(LatLng latLng) {
        double longitude = latLng.longitude;
        double latitude = latLng.latitude;
        // Maps longitude -180..180 onto 0..1; for example, 90 gives 0.75.
        double x = 0.5 + longitude / 360;
        double y_mercN = 0.5 * Math.log((1 + Math.sin(Math.toRadians(latitude))) / (1 - Math.sin(Math.toRadians(latitude))));
        // y is 0.5 at the equator and shrinks northward. At ±90° latitude the log is unbounded.
        double y = 0.5 - y_mercN / (2 * Math.PI);
        return new WorldPoint(x * worldSize, y * worldSize);
    }

    public LatLng toLatLng(WorldPoint worldPoint) {
        double x0 = worldPoint.x;
        double y0 = worldPoint.y;
        y0 = 0.5 - y0 / worldSize;
        double mercN = Math.PI * 2 * y0;
        double longitude = 360 * (x0 / worldSize - 0.5);
        // Inverts the projection: latitude = 90 − 2·atan(e^−mercN) degrees.
        double latitude = 90 - Math.toDegrees(2 * Math.atan(Math.exp(-mercN)));
        return new LatLng(latitude, longitude);
    }

    public double calculateDistance(LatLng p1, LatLng p2) {
        // The factor converts degrees to radians (π/180).
        double lon1 = 0.01745329251994329 * p1.longitude;
        double lat1 = 0.01745329251994329 * p1.latitude;
        double lon2 = 0.01745329251994329 * p2.longitude;
        double lat2 = 0.01745329251994329 * p2.latitude;

        double x1 = Math.cos(lon1) * Math.cos(lat1);
        double y1 = Math.sin(lon1) * Math.cos(lat1);
        double z1 = Math.sin(lat1);

        double x2 = Math.cos(lon2) * Math.cos(lat2);
        double y2 = Math.sin(lon2) * Math.cos(lat2);
        double z2 = Math.sin(lat2);

        double[] A = {x1, y1, z1};
        double[] B = {x2, y2, z2};

        double distance = Math.sqrt(
                (A[0] - B[0]) * (A[0] - B[0]) +
                        (A[1] - B[1]) * (A[1] - B[1]) +
                        (A[2] - B[2]) * (A[2] - B[2]));
        // The chord between unit vectors, halved, is the sine of half the central angle. angle ×
        // worldSize / π then equals the arc length. Example: antipodal points give a chord of 2
        // and an angle of π/2, which is about 20,037,508.
        double angle = Math.asin(distance / 2);
        return angle * worldSize / Math.PI;
    }


}
