package com.tencent.map.ui;

import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Navigation SDK class (missing from the first commit): the navigation camera over a {@link TencentMap}.
 */
public class NaviMap {
    private final TencentMap map;

    public NaviMap(TencentMap map) {
        this.map = map;
    }

    /** Moves the camera to the position, with the bearing and tilt given (heading-up when rotate is true). */
    public void animateToNaviPosition(LatLng target, float bearing, float tilt, float zoom, boolean rotate) {
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, zoom, tilt, rotate ? bearing : 0f)));
    }

    public void moveToNavPosition(CameraUpdate update, LatLng target) {
        map.moveCamera(update);
    }

    public void setOnCameraChangeListener(TencentMap.OnCameraChangeListener listener) {
        map.setOnCameraChangeListener(listener);
    }

    /** The named sections of the route's points; the map stand-in draws no road names. */
    public void addRouteNameSegments(ArrayList<MapRouteSectionWithName> names, ArrayList<LatLng> points) {
    }

    public void clearRouteNameSegments() {
    }
}
