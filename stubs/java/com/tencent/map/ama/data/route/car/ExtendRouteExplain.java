package com.tencent.map.ama.data.route.car;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): an explanation of the route (e.g. a jam avoided) with the place it concerns. */
public class ExtendRouteExplain {
    public int type;
    public String title, content;
    public boolean hasDetail;
    public LatLng position;
    public ArrayList<LatLng> points = new ArrayList<>();
}
