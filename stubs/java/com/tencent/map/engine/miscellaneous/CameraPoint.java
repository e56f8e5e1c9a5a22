package com.tencent.map.engine.miscellaneous;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK data class): a road camera on the route. */
public class CameraPoint {
    public int priority;
    private int index, pointIndex, eyeType, limitSpeed, distance;
    private LatLng point;

    public int getIndex() { return index; }
    public void setIndex(int v) { index = v; }
    public int getPointIndex() { return pointIndex; }
    public void setPointIndex(int v) { pointIndex = v; }
    public int getEyeType() { return eyeType; }
    public void setEyeType(int v) { eyeType = v; }
    public int getLimitSpeed() { return limitSpeed; }
    public void setLimitSpeed(int v) { limitSpeed = v; }
    public int getDistance() { return distance; }
    public void setDistance(int v) { distance = v; }
    public LatLng getPoint() { return point; }
    public void setPoint(LatLng v) { point = v; }
}
