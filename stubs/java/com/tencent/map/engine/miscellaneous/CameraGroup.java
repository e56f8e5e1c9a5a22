package com.tencent.map.engine.miscellaneous;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): road cameras at one spot of the route, shown on one side. */
public class CameraGroup {
    public int pointIndex;
    public LatLng latlng;
    public boolean onLeft;
    public ArrayList<CameraPoint> cameras = new ArrayList<>();
}
