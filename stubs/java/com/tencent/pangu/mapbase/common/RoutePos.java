package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): a position on a route: its point index and coordinate. */
public class RoutePos {
    private int coorStart;
    private double lat, lng;

    public RoutePos() {
    }

    public RoutePos(int coorStart, double lat, double lng) {
        this.coorStart = coorStart;
        this.lat = lat;
        this.lng = lng;
    }

    public int getCoorStart() { return coorStart; }
    public double getLat() { return lat; }
    public double getLng() { return lng; }
}
