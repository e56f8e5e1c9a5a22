package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's TencentMap (the renderer can't run here): it keeps the markers,
 * polylines, camera and listeners it is given, and calls the listeners. A tap on a marker is
 * delivered with {@link #clickMarker(Marker)}.
 */
public class TencentMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    private final MapView view;
    private final ArrayList<Marker> markers = new ArrayList<>();
    private final ArrayList<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.39747), 10f, 0f, 0f);
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnPolylineClickListener polylineClickListener;
    private boolean trafficEnabled;
    private int mapStyle;
    float centerX = 0.5f, centerY = 0.5f;

    TencentMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        return line;
    }

    /** Called by an overlay's remove(). */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** A tap on the marker: the click listener gets it when the marker is on the map, shown and clickable. */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener == null || !markers.contains(marker) || !marker.isVisible() || !marker.isClickable()) {
            return false;
        }
        return markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the line at the given point. */
    public void clickPolyline(Polyline line, LatLng at) {
        if (polylineClickListener != null && polylines.contains(line)) {
            polylineClickListener.onPolylineClick(line, at);
        }
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, getMapWidth(), getMapHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    /** No animation here: the camera ends where the animation would. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void stopAnimation() {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Screen point (as fractions of width and height) the camera target is drawn at. */
    public void setCameraCenterProportion(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** The view's size; before layout the size of the display. */
    public int getMapWidth() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    public int getMapHeight() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setMapStyle(int style) {
        this.mapStyle = style;
    }

    public int getMapStyle() {
        return mapStyle;
    }

    /** The map version this stand-in stands for: one that takes touches on the map view. */
    public String getVersion() {
        return "4.0.0";
    }

    /** 3D buildings drawn flat; no buildings are drawn here. */
    public void setDrawPillarWith2DStyle(boolean flat) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.polylineClickListener = listener;
    }
}
