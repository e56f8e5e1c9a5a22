package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

/** Stand-in for the map SDK's Projection: Web Mercator screen mapping of the map's current camera (north up). */
public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    /** World pixel x at zoom 0 (256 px wide world). */
    static double worldX(double lng) {
        return (lng + 180.0) / 360.0 * 256.0;
    }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256.0;
    }

    private static double lngOf(double x) {
        return x / 256.0 * 360.0 - 180.0;
    }

    private static double latOf(double y) {
        double n = Math.PI - 2 * Math.PI * y / 256.0;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /**
     * Uses only the camera's target and zoom and ignores its tilt and bearing, which the SDK's
     * projection applies, so on a rotated or tilted map this stub puts points elsewhere on screen;
     * fromScreenLocation and getVisibleRegion do the same.
     */
    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double scale = Math.pow(2, c.zoom);
        double x = (worldX(p.longitude) - worldX(c.target.longitude)) * scale + map.getMapWidth() * map.centerX;
        double y = (worldY(p.latitude) - worldY(c.target.latitude)) * scale + map.getMapHeight() * map.centerY;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point p) {
        CameraPosition c = map.getCameraPosition();
        double scale = Math.pow(2, c.zoom);
        double x = worldX(c.target.longitude) + (p.x - map.getMapWidth() * map.centerX) / scale;
        double y = worldY(c.target.latitude) + (p.y - map.getMapHeight() * map.centerY) / scale;
        return new LatLng(latOf(y), lngOf(x));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new Point(0, map.getMapHeight()));
        LatLng ne = fromScreenLocation(new Point(map.getMapWidth(), 0));
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
