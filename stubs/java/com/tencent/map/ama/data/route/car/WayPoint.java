package com.tencent.map.ama.data.route.car;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Navigation SDK data class (missing from the first commit): a waypoint and the route point index it lies at. */
public class WayPoint {
    public LatLng point;
    public int index;
}
