package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): a GCJ-02 latitude/longitude. */
public class GeoCoordinate {
    private double lat, lng;

    public GeoCoordinate() {
    }

    public GeoCoordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
}
