package com.tencent.map.engine.miscellaneous;

/** Stand-in (navigation SDK data class, named as the SDK names it): guidance text of the green-travel engine. */
public class NavEventListener {
    private String currentRoadName, nextRoadName;
    private int distanceToNextRoad, leftDistance, leftTime, currentSpeed, direction;

    public String getCurrentRoadName() { return currentRoadName; }
    public void setCurrentRoadName(String v) { currentRoadName = v; }
    public String getNextRoadName() { return nextRoadName; }
    public void setNextRoadName(String v) { nextRoadName = v; }
    public int getDistanceToNextRoad() { return distanceToNextRoad; }
    public void setDistanceToNextRoad(int v) { distanceToNextRoad = v; }
    public int getLeftDistance() { return leftDistance; }
    public void setLeftDistance(int v) { leftDistance = v; }
    public int getLeftTime() { return leftTime; }
    public void setLeftTime(int v) { leftTime = v; }
    public int getCurrentSpeed() { return currentSpeed; }
    public void setCurrentSpeed(int v) { currentSpeed = v; }
    public int getDirection() { return direction; }
    public void setDirection(int v) { direction = v; }
}
