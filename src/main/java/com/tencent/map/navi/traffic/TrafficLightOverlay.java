/*
 * Keeps map markers for the traffic lights still ahead on the current route, driven by navigation,
 * camera and UI events. The three adapters from getChildren forward each event through static
 * helpers into private methods that share the routes list, routeLightCounts, routeId, zoom and the
 * markers list. Route changes clear the markers and, at zoom 14 or more, schedule a 30 ms delayed
 * rebuild on the main looper that draws the last N lights of the matching route, N taken from
 * routeLightCounts. Attached-point updates refresh those counts and drop markers from the front.
 */
package com.tencent.map.navi.traffic;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.listener.CameraChangeLayer;
import com.tencent.map.navi.listener.MapUiListener;
import com.tencent.map.navi.listener.NaviEventListener;
import com.tencent.map.navi.listener.NaviListener;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 剩余路线红绿灯图层
 * 缩放级别不小于 14 时加载并显示 marker，小于 14 时隐藏
 */
public class TrafficLightOverlay extends NaviListener {
    private final MapView mapView;
    /**
     * Markers are kept in the order addTrafficLightMarkers created them, which follows the route's
     * light list; trimMarkers removes from index 0.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>(5);
    private final Context mContext;
    private ArrayList<NaviListener> listeners;
    private String routeId;
    private float zoom = 17;
    private boolean overview = false;
    /**
     * Lets hideMarkers and showMarkers return early when the state already matches; clearMarkers
     * resets it to false.
     */
    private boolean markersVisible = false;
    /**
     * Time in ms of the last call accepted by updateForZoom.
     */
    private long lastUpdateTime = 0;
    /**
     * While true, updateForZoom returns at once even for forced calls; set after a zoom change,
     * cleared by onMapReset or onMapCameraChanged.
     */
    private boolean suppressed = false;
    private Handler handler;
    /**
     * Route id to number of lights still ahead; filled by setRoutes from each Route and
     * overwritten by recordLightCounts on attached-point updates.
     */
    private final Map<String, Integer> routeLightCounts = new HashMap<>();
    /**
     * Static, so the resource flag passed to AssetBitmapLoader is shared by every overlay
     * instance.
     */
    private static boolean defaultRes = true;

    public TrafficLightOverlay(MapView mMapView, Context mContext) {
        this.mapView = mMapView;
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * True when nothing is drawn yet but routes and a current id exist, so updateForZoom rebuilds
     * markers instead of just showing an empty list.
     */
    private boolean shouldRedraw() {
        return markers.isEmpty() && !routes.isEmpty() && routeId != null;
    }

    /**
     * Markers are cleared before the id changes so no marker of the old route remains; below zoom
     * 14 nothing is scheduled and the rebuild waits for updateForZoom.
     */
    private void switchRoute(String id) {
        clearMarkers();
        this.routeId = id;
        if (zoom >= 14) {
            scheduleMarkerUpdate(id);
        }
    }

    /**
     * Removes from the head until the size equals the route's count or the list is empty; e.g. 5
     * markers and a count of 3 remove the two first-added markers.
     */
    private void trimMarkers(String id) {
        int target = routeLightCounts.get(id);
        while (!markers.isEmpty() && markers.size() != target) {
            markers.get(0).remove();
            markers.remove(0);
        }
    }

    /**
     * Cancelling every pending callback first keeps only the latest request, so a burst of route
     * events within 30 ms yields one rebuild.
     */
    private void scheduleMarkerUpdate(final String id) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Route r : (List<Route>) getRoutes(TrafficLightOverlay.this)) {
                    // Checked when the runnable runs, not when it is posted: if routeId changed
                    // meanwhile, the stale request draws nothing.
                    if (id != null && id.equals(routeId) && id.equals(r.getRouteId())) {
                        onLightsUpdated(TrafficLightOverlay.this, id, r.trafficLights);
                        break;
                    }
                }
            }
        }, 30);
    }

    public static boolean setDefaultRes(boolean flag) {
        TrafficLightOverlay.defaultRes = flag;
        return flag;
    }

    /**
     * The main route's count and each backup route's count are stored by route id, replacing the
     * values taken from setRoutes.
     */
    private void recordLightCounts(AttachedPoint ap) {
        if (ap == null) {
            return;
        }
        routeLightCounts.put(ap.getRouteID(), ap.getRemainTrafficLightCount());
        ArrayList<BackupRoutePoint> backups = ap.getBackupRoutePoints();
        if (backups != null) {
            for (BackupRoutePoint b : backups) {
                int cnt = b.getRemainTrafficLightCount();
                routeLightCounts.put(b.getRouteID(), cnt);
            }
        }
    }

    private void reset() {
        clearMarkers();
    }

    /**
     * Dropping the handler after cancelling makes the next scheduleMarkerUpdate create a fresh one
     * on the main looper.
     */
    private void cancelScheduled() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void hideMarkers() {
        if (!markersVisible) return;
        for (Marker m : markers) {
            m.setVisible(false);
        }
        markersVisible = false;
    }

    private void showMarkers() {
        if (markersVisible) return;
        for (Marker m : markers) {
            m.setVisible(true);
        }
        markersVisible = true;
    }

    private void clearMarkers() {
        if (!markers.isEmpty()) {
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
        }
        markersVisible = false;
    }

    private void setOverview(boolean value) {
        if (overview != value) {
            overview = value;
        }
    }

    @Override
    public ArrayList<NaviListener> getChildren() {
        if (listeners == null) {
            listeners = new ArrayList<>(3);
            listeners.add(new SettingsEventAdapter());
            listeners.add(new CameraEventAdapter());
            listeners.add(new RouteEventAdapter());
        }
        return listeners;
    }

    /**
     * Only the two overview modes hide markers; other modes leave them hidden until a later zoom
     * update shows them.
     */
    private void onModeChanged(NaviMode mode) {
        if (mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            hideMarkers();
        }
    }

    private void addTrafficLightMarkers(String id, ArrayList<TrafficLight> lights) {
        // Draws from index size - target to the end; e.g. 10 lights with a count of 3 give markers
        // for indices 7, 8 and 9. An empty list or a count of zero or less adds nothing.
        int target = routeLightCounts.get(id);
        if (lights == null || lights.isEmpty() || target <= 0) return;
        Bitmap bmp = AssetBitmapLoader.loadBitmap(mContext, "tnk_traffic_light_icon_night.png", defaultRes);
        int size = lights.size();
        // 只为剩余的红绿灯（列表末尾的 target 个）添加 marker
        for (int i = size - target; i < size; i++) {
            TrafficLight tl = lights.get(i);
            LatLng pt = new LatLng(tl.getLatitude(), tl.getLongitude());
            markers.add(createLightMarker(pt, bmp));
        }
        // Marks the new set as shown so a following showMarkers does nothing and hideMarkers acts.
        markersVisible = true;
    }

    private void onCamera(CameraPosition cameraPosition) {
        if (cameraPosition == null) return;
        updateForZoom(false, cameraPosition.zoom);
    }

    public void updateForZoom(boolean force, float newZoom) {
        if (suppressed) return;
        long now = System.currentTimeMillis();
        // 非强制刷新时 400ms 内只处理一次
        if (!force && now - lastUpdateTime < 400) return;
        lastUpdateTime = now;
        // A zoom of 0 or less, as passed by onMapCameraChanged, reads the current zoom from the
        // map instead.
        if (newZoom > 0) {
            zoom = newZoom;
        } else {
            zoom = mapView.getMap().getCameraPosition().zoom;
        }
        // At 14 or more with nothing drawn a rebuild is scheduled; with markers present they are
        // only shown.
        if (zoom >= 14 && shouldRedraw()) {
            scheduleMarkerUpdate(routeId);
        } else if (zoom >= 14) {
            showMarkers();
        } else {
            hideMarkers();
        }
    }

    /**
     * The id and marker clearing apply even when updatedRoutes is null; only a non-null list
     * replaces routes and resets every count.
     */
    private void setRoutes(List<Route> updatedRoutes, String id) {
        clearMarkers();
        this.routeId = id;
        if (updatedRoutes != null) {
            routes.clear();
            routes.addAll(updatedRoutes);
            routeLightCounts.clear();
            for (Route r : updatedRoutes) {
                routeLightCounts.put(r.getRouteId(), r.remainTrafficLight);
            }
            if (zoom >= 14) {
                scheduleMarkerUpdate(id);
            }
        }
    }

    /**
     * Anchor 0.5, 0.5 centres the icon on the light's position, and zIndex -600 places it below
     * markers with a higher z-index.
     */
    public Marker createLightMarker(LatLng pt, Bitmap bitmap) {
        return this.mapView.getMap().addMarker(new MarkerOptions(pt)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f)
                .zIndex(-600f)
                .fastLoad(false));
    }

    public class RouteEventAdapter extends NaviEventListener {
        @Override
        public void onRoutesUpdated(List<Route> routes, String id) {
            TrafficLightOverlay.onRoutesUpdated(TrafficLightOverlay.this, routes, id);
        }

        @Override
        public void onTextChanged(String id) {
            TrafficLightOverlay.onRouteChanged(TrafficLightOverlay.this, id);
        }

        @Override
        public void onNaviModeChanged(NaviMode mode) {
            TrafficLightOverlay.onNaviMode(TrafficLightOverlay.this, mode);
        }

        @Override
        public void onAttachedPointChanged(AttachedPoint ap) {
            // Counts are updated before trimming so trimMarkers compares against the new remaining
            // count for this route.
            TrafficLightOverlay.onAttachedPoint(TrafficLightOverlay.this, ap);
            if (ap != null) {
                TrafficLightOverlay.trimMarkersFor(TrafficLightOverlay.this, ap.getRouteID());
            }
        }

        @Override
        public void onRouteUpdated() {
            TrafficLightOverlay.resetOverlay(TrafficLightOverlay.this);
        }

        @Override
        public void onCameraMoved() {
            TrafficLightOverlay.cancelPendingUpdate(TrafficLightOverlay.this);
        }

        @Override
        public void onMapReset() {
            TrafficLightOverlay.setSuppressed(TrafficLightOverlay.this, false);
        }

        @Override
        public void onZoomChanged(float zoom) {
            // The forced update runs first; suppression then blocks later updateForZoom calls
            // until onMapReset or onMapCameraChanged clears it.
            TrafficLightOverlay.this.updateForZoom(true, zoom);
            TrafficLightOverlay.setSuppressed(TrafficLightOverlay.this, true);
        }

        @Override
        public void onMapCameraChanged() {
            // Suppression is lifted before the forced update, otherwise updateForZoom would return
            // at once; the 0 makes it read the zoom from the map.
            TrafficLightOverlay.setSuppressed(TrafficLightOverlay.this, false);
            TrafficLightOverlay.this.updateForZoom(true, 0);
        }
    }

    public class SettingsEventAdapter extends MapUiListener {
        @Override
        public void setMapLocked(boolean flag) {
            TrafficLightOverlay.onOverviewChanged(TrafficLightOverlay.this, flag);
        }

        @Override
        public void setIsDefaultRes(boolean isDefaultRes) {
            TrafficLightOverlay.setDefaultRes(isDefaultRes);
        }
    }

    public class CameraEventAdapter extends CameraChangeLayer {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            TrafficLightOverlay.onCameraPosition(TrafficLightOverlay.this, cameraPosition);
        }
    }

    /**
     * These static helpers let the adapters and the delayed runnable reach the overlay's private
     * members through an explicit instance.
     */
    public static List getRoutes(TrafficLightOverlay obj) {
        return obj.routes;
    }

    public static void resetOverlay(TrafficLightOverlay obj) {
        obj.reset();
    }

    public static void cancelPendingUpdate(TrafficLightOverlay obj) {
        obj.cancelScheduled();
    }

    public static void trimMarkersFor(TrafficLightOverlay obj, String id) {
        obj.trimMarkers(id);
    }

    public static void onAttachedPoint(TrafficLightOverlay obj, AttachedPoint ap) {
        obj.recordLightCounts(ap);
    }

    public static void onNaviMode(TrafficLightOverlay obj, NaviMode m) {
        obj.onModeChanged(m);
    }

    public static void onLightsUpdated(TrafficLightOverlay obj, String id, ArrayList t) {
        obj.addTrafficLightMarkers(id, t);
    }

    public static void onCameraPosition(TrafficLightOverlay obj, CameraPosition p) {
        obj.onCamera(p);
    }

    public static void onRouteChanged(TrafficLightOverlay obj, String id) {
        obj.switchRoute(id);
    }

    public static void onRoutesUpdated(TrafficLightOverlay obj, List r, String id) {
        obj.setRoutes(r, id);
    }

    public static void onOverviewChanged(TrafficLightOverlay obj, boolean f) {
        obj.setOverview(f);
    }

    /**
     * Returns the flag it stored.
     */
    public static boolean setSuppressed(TrafficLightOverlay obj, boolean flag) {
        obj.suppressed = flag;
        return flag;
    }
}
