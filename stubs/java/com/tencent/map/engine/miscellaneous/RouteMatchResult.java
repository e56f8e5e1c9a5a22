package com.tencent.map.engine.miscellaneous;

import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK data class): guidance state of one route after a matched location. */
public class RouteMatchResult {
    private String routeID, nextIntersectionRoadName, nextRoadName, closeIntersectionNextRoadName;
    private int nextIntersectionRemainDistance, remainSeconds, remainLightCount, totalRemainDistance;
    private int nextIntersectionType, closeIntersectionType, nextSpecIntersectionType, nextIntersectionPointIndex;
    private int matchedIndex = -1, segmentIndex;
    private float actionLength, speed, course;
    private boolean mockGps;
    private LatLng matchedLatLng;
    private ParallelRoadStatus parallelRoadStatus;

    public String getRouteID() { return routeID; }
    public void setRouteID(String v) { routeID = v; }
    public int getNextIntersectionRemainDistance() { return nextIntersectionRemainDistance; }
    public void setNextIntersectionRemainDistance(int v) { nextIntersectionRemainDistance = v; }
    public int getRemainSeconds() { return remainSeconds; }
    public void setRemainSeconds(int v) { remainSeconds = v; }
    public int getRemainLightCount() { return remainLightCount; }
    public void setRemainLightCount(int v) { remainLightCount = v; }
    public int getTotalRemainDistance() { return totalRemainDistance; }
    public void setTotalRemainDistance(int v) { totalRemainDistance = v; }
    public int getNextIntersectionType() { return nextIntersectionType; }
    public void setNextIntersectionType(int v) { nextIntersectionType = v; }
    public int getCloseIntersectionType() { return closeIntersectionType; }
    public void setCloseIntersectionType(int v) { closeIntersectionType = v; }
    public String getCloseIntersectionNextRoadName() { return closeIntersectionNextRoadName; }
    public void setCloseIntersectionNextRoadName(String v) { closeIntersectionNextRoadName = v; }
    public int getNextIntersectionPointIndex() { return nextIntersectionPointIndex; }
    public void setNextIntersectionPointIndex(int v) { nextIntersectionPointIndex = v; }
    public float getActionLength() { return actionLength; }
    public void setActionLength(float v) { actionLength = v; }
    public int getMatchedIndex() { return matchedIndex; }
    public void setMatchedIndex(int v) { matchedIndex = v; }
    public int getSegmentIndex() { return segmentIndex; }
    public void setSegmentIndex(int v) { segmentIndex = v; }
    public boolean isMockGps() { return mockGps; }
    public void setMockGps(boolean v) { mockGps = v; }
    public LatLng getMatchedLatLng() { return matchedLatLng; }
    public void setMatchedLatLng(LatLng v) { matchedLatLng = v; }
    public String getNextIntersectionRoadName() { return nextIntersectionRoadName; }
    public void setNextIntersectionRoadName(String v) { nextIntersectionRoadName = v; }
    public String getNextRoadName() { return nextRoadName; }
    public void setNextRoadName(String v) { nextRoadName = v; }
    public int getNextSpecIntersectionType() { return nextSpecIntersectionType; }
    public void setNextSpecIntersectionType(int v) { nextSpecIntersectionType = v; }
    public float getSpeed() { return speed; }
    public void setSpeed(float v) { speed = v; }
    public float getCourse() { return course; }
    public void setCourse(float v) { course = v; }
    public ParallelRoadStatus getParallelRoadStatus() { return parallelRoadStatus; }
    public void setParallelRoadStatus(ParallelRoadStatus v) { parallelRoadStatus = v; }
}
