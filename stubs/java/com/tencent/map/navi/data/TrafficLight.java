package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): a traffic light on the route. */
public class TrafficLight {
    private double latitude, longitude;

    public TrafficLight() {
    }

    public TrafficLight(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
