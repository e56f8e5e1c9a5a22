package com.tencent.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.io.InputStream;
import java.util.List;

/**
 * Navigation SDK utility (missing from the first commit): the SDK's pictures from the app's assets
 * ("tencentmap/navisdk/", night variants "<name>_night.png"), unit conversions and route geometry helpers.
 * The SDK package that shipped those pictures is not in this repository, so a picture that is not in
 * the assets comes back as a small plain placeholder (callers draw and scale what they get).
 */
public final class AssetBitmapLoader {
    public static final String ASSET_DIR = "tencentmap/navisdk/";

    private AssetBitmapLoader() {
    }

    private static Bitmap decodeAsset(Context c, String path) {
        try (InputStream in = c.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** The named picture, its night variant when isDay is false and one exists; a placeholder when absent. */
    public static Bitmap loadBitmap(Context c, String name, boolean isDay) {
        if (c == null || name == null) return null;
        Bitmap bmp = null;
        if (!isDay && name.endsWith(".png")) {
            bmp = decodeAsset(c, ASSET_DIR + name.substring(0, name.length() - 4) + "_night.png");
        }
        if (bmp == null) bmp = decodeAsset(c, ASSET_DIR + name);
        return bmp != null ? bmp : placeholder(isDay);
    }

    /** A 16x16 plain picture: grey by day, dark grey by night. */
    private static Bitmap placeholder(boolean isDay) {
        Bitmap bmp = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(isDay ? 0xFF9E9E9E : 0xFF424242);
        return bmp;
    }

    public static Bitmap load(Context c, String name, boolean isDay) {
        return loadBitmap(c, name, isDay);
    }

    /** A picture from a sub-folder; the flags choose the night variant (first false) of it. */
    public static Bitmap loadBitmapFromDir(Context c, String dir, String name, boolean isDay, boolean a, boolean b) {
        return loadBitmap(c, dir + "/" + name, isDay);
    }

    public static int dpToPx(Context c, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context c, int dp) {
        return dpToPx(c, (float) dp);
    }

    public static int spToPx(Context c, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, c.getResources().getDisplayMetrics()));
    }

    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        return GeoUtils2.distanceBetween(lat1, lng1, lat2, lng2);
    }

    /** Length in metres of the polyline from point index from to point index to. */
    public static int sumDistance(List<LatLng> points, int from, int to) {
        double d = 0;
        for (int i = Math.max(0, from); i < to && i + 1 < points.size(); i++) {
            d += GeoUtils2.distanceBetween(points.get(i), points.get(i + 1));
        }
        return (int) Math.round(d);
    }

    public static boolean isValidLatLng(double lat, double lng) {
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180 && !(lat == 0 && lng == 0);
    }

    public static LatLng toLatLng(GeoPoint p) {
        return p == null ? null : p.toLatLng();
    }

    public static GeoPoint toGeoPoint(NaviPoi poi) {
        return poi == null ? null : new GeoPoint(poi.getLongitude(), poi.getLatitude());
    }

    /** Moves the camera so that the points show inside the margins. */
    public static void zoomToSpan(TencentMap map, List<LatLng> points, int left, int top, int right, int bottom) {
        if (map == null || points == null || points.isEmpty()) return;
        LatLngBounds bounds = new LatLngBounds.Builder().include(points).build();
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
    }

    /** Whether the map version (major number 4 or later) takes touches on the map view itself rather than on an inner surface. */
    public static boolean isNewMapVersion(String version) {
        try {
            return version != null && Integer.parseInt(version.split("\\.")[0]) >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
