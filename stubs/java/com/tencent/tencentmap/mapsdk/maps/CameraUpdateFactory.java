package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

/** Stand-in for the map SDK's CameraUpdateFactory (Web Mercator, 256 px tiles, zoom 3 to 20). */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition p) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(p.target, clampZoom(p.zoom), p.tilt, p.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, clampZoom(zoom), c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomBy(final float by) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, clampZoom(c.zoom + by), c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    /** Centres the box and takes the largest zoom that shows it inside the padded map, north up. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds b, final int left, final int right, final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                double dx = Math.abs(Projection.worldX(b.northeast.longitude) - Projection.worldX(b.southwest.longitude));
                double dy = Math.abs(Projection.worldY(b.northeast.latitude) - Projection.worldY(b.southwest.latitude));
                double aw = Math.max(1, w - left - right), ah = Math.max(1, h - top - bottom);
                double zx = dx == 0 ? MAX_ZOOM : Math.log(aw / dx) / Math.log(2);
                double zy = dy == 0 ? MAX_ZOOM : Math.log(ah / dy) / Math.log(2);
                return new CameraPosition(b.getCenter(), clampZoom((float) Math.min(zx, zy)), 0f, 0f);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return newLatLngBoundsRect(b, padding, padding, padding, padding);
    }
}
