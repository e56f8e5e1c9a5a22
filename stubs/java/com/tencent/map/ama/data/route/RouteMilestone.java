package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): a distance mark along a route. */
public class RouteMilestone {
    private int distance, pointIndex;
    private double latitude, longitude;

    public int getDistance() { return distance; }
    public void setDistance(int v) { distance = v; }
    public int getPointIndex() { return pointIndex; }
    public void setPointIndex(int v) { pointIndex = v; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
}
