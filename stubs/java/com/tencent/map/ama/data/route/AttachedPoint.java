package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.route.car.EnlargedImageStrategy;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): the car's matched position on a route as map views receive it. */
public class AttachedPoint {
    public float overlookingFor2D, zoomlevelFor2D, overlookingFor3D, zoomlevelFor3D;
    public int nextIntersectionDistance;
    private String routeID;
    private boolean validAttach;
    private LatLng location, attached, enlargedEventPoint;
    private int segmentIndex, prePointIndex, nextIntersectionPointIndex, remainDistance, remainTime, remainTrafficLightCount;
    private float roadDirection, locationDirection, velocity, actionLength;
    private long timeStamp;
    private boolean highway;
    private int enlargedStrategy;
    private ArrayList<BackupRoutePoint> backupRoutePoints;
    private EventPoint eventPoint;

    public String getRouteID() { return routeID; }
    public void setRouteID(String v) { routeID = v; }
    public boolean isValidAttach() { return validAttach; }
    public void setValidAttach(boolean v) { validAttach = v; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng v) { location = v; }
    public LatLng getAttached() { return attached; }
    public void setAttached(LatLng v) { attached = v; }
    public int getSegmentIndex() { return segmentIndex; }
    public void setSegmentIndex(int v) { segmentIndex = v; }
    public int getPrePointIndex() { return prePointIndex; }
    public void setPrePointIndex(int v) { prePointIndex = v; }
    public float getRoadDirection() { return roadDirection; }
    public void setRoadDirection(float v) { roadDirection = v; }
    public float getLocationDirection() { return locationDirection; }
    public void setLocationDirection(float v) { locationDirection = v; }
    public float getVelocity() { return velocity; }
    public void setVelocity(float v) { velocity = v; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long v) { timeStamp = v; }
    public boolean isHighway() { return highway; }
    public void setHighway(boolean v) { highway = v; }
    public ArrayList<BackupRoutePoint> getBackupRoutePoints() { return backupRoutePoints; }
    public void setBackupRoutePoints(ArrayList<BackupRoutePoint> v) { backupRoutePoints = v; }
    public int getRemainDistance() { return remainDistance; }
    public void setRemainDistance(int v) { remainDistance = v; }
    public int getRemainTime() { return remainTime; }
    public void setRemainTime(int v) { remainTime = v; }
    public int getRemainTrafficLightCount() { return remainTrafficLightCount; }
    public void setRemainTrafficLightCount(int v) { remainTrafficLightCount = v; }
    public int getEnlargedStrategy() { return enlargedStrategy; }
    public void setEnlargedStrategy(int v) { enlargedStrategy = v; }
    public LatLng getEnlargedEventPoint() { return enlargedEventPoint; }
    public void setEnlargedEventPoint(LatLng v) { enlargedEventPoint = v; }
    public int getNextIntersectionPointIndex() { return nextIntersectionPointIndex; }
    public void setNextIntersectionPointIndex(int v) { nextIntersectionPointIndex = v; }
    public float getActionLength() { return actionLength; }
    public void setActionLength(float v) { actionLength = v; }
    public EventPoint getEventPoint() { return eventPoint; }
    public void setEventPoint(EventPoint v) { eventPoint = v; }
}
