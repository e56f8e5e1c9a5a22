package com.tencent.map.navi.data;

import java.io.Serializable;

/** Stand-in (navigation SDK API class): a start, end or waypoint of a route search, by position and optional place id. */
public class NaviPoi implements Serializable {
    private double latitude, longitude;
    private String poiId;

    public NaviPoi() {
    }

    public NaviPoi(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public NaviPoi(double latitude, double longitude, String poiId) {
        this(latitude, longitude);
        this.poiId = poiId;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public String getPoiId() { return poiId; }
    public void setPoiId(String v) { poiId = v; }
}
