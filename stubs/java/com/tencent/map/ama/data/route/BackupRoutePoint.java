package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK data class): the car's position as matched on a backup route. */
public class BackupRoutePoint {
    private boolean validAttach;
    private String routeID;
    private int pointIndex, remaingDistance, remaingTime, remainTrafficLightCount;
    private LatLng attached;
    private float roadDirection;

    public boolean isValidAttach() { return validAttach; }
    public void setValidAttach(boolean v) { validAttach = v; }
    public String getRouteID() { return routeID; }
    public void setRouteID(String v) { routeID = v; }
    public int getPointIndex() { return pointIndex; }
    public void setPointIndex(int v) { pointIndex = v; }
    public LatLng getAttached() { return attached; }
    public void setAttached(LatLng v) { attached = v; }
    public int getRemaingDistance() { return remaingDistance; }
    public void setRemaingDistance(int v) { remaingDistance = v; }
    public int getRemaingTime() { return remaingTime; }
    public void setRemaingTime(int v) { remaingTime = v; }
    public float getRoadDirection() { return roadDirection; }
    public void setRoadDirection(float v) { roadDirection = v; }
    public int getRemainTrafficLightCount() { return remainTrafficLightCount; }
    public void setRemainTrafficLightCount(int v) { remainTrafficLightCount = v; }
}
