package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): the next guidance event (intersection) ahead of the car. */
public class EventPoint {
    private int segmentIndex, pointIndex, intersection, distance;
    private float actionLength;

    public int getSegmentIndex() { return segmentIndex; }
    public void setSegmentIndex(int v) { segmentIndex = v; }
    public int getPointIndex() { return pointIndex; }
    public void setPointIndex(int v) { pointIndex = v; }
    public int getIntersection() { return intersection; }
    public void setIntersection(int v) { intersection = v; }
    public float getActionLength() { return actionLength; }
    public void setActionLength(float v) { actionLength = v; }
    public int getDistance() { return distance; }
    public void setDistance(int v) { distance = v; }
}
