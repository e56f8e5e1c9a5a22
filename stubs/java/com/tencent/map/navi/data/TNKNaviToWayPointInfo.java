package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): distance (m) and time (min) left to a waypoint. */
public class TNKNaviToWayPointInfo {
    public double lat, lng, originalLat, originalLng;
    private String mid;
    private int pointIndex, remainDistance, remainTime;

    public String getMid() { return mid; }
    public void setMid(String v) { mid = v; }
    public int getPointIndex() { return pointIndex; }
    public void setPointIndex(int v) { pointIndex = v; }
    public int getRemainDistance() { return remainDistance; }
    public void setRemainDistance(int v) { remainDistance = v; }
    public int getRemainTime() { return remainTime; }
    public void setRemainTime(int v) { remainTime = v; }
    public double getOriginalLat() { return originalLat; }
    public double getOriginalLng() { return originalLng; }
}
