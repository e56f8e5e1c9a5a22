package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): cameras at one place on the route, for a map marker. */
public class ElectronicEyeInfo {
    public LatLng position;
    public ArrayList<ElectronicEye> eyes = new ArrayList<>();
}
