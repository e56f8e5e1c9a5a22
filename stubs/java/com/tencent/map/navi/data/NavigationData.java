package com.tencent.map.navi.data;

import android.graphics.Bitmap;

import com.tencent.map.engine.miscellaneous.CameraPoint;

import java.util.ArrayList;

/** Stand-in (navigation SDK API class): what the guidance panel shows: roads, distances (m), times (min), speed, turn. */
public class NavigationData {
    private String currentRoadName, nextRoadName, nextNextRoadName, exitName, tipsText;
    private int distanceToNextRoad, leftDistance, leftTime, currentSpeed, limitSpeed = -1;
    private int turnDirection, nextNextTurnDirection, remainTrafficLightCount;
    private int nextMapTotalDistance, nextMapRemainingDistance;
    private boolean speedingReminder, showingTipsMap;
    private Bitmap turnIcon, nextTurnIcon;
    private CameraPoint electronicEye;
    private TNKSpeedMonitorStatus speedMonitorStatus;
    private ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;

    public String getCurrentRoadName() { return currentRoadName; }
    public void setCurrentRoadName(String v) { currentRoadName = v; }
    public String getNextRoadName() { return nextRoadName; }
    public void setNextRoadName(String v) { nextRoadName = v; }
    public String getNextNextRoadName() { return nextNextRoadName; }
    public void setNextNextRoadName(String v) { nextNextRoadName = v; }
    public String getExitName() { return exitName; }
    public void setExitName(String v) { exitName = v; }
    public String getTipsText() { return tipsText; }
    public void setTipsText(String v) { tipsText = v; }
    public int getDistanceToNextRoad() { return distanceToNextRoad; }
    public void setDistanceToNextRoad(int v) { distanceToNextRoad = v; }
    public int getLeftDistance() { return leftDistance; }
    public void setLeftDistance(int v) { leftDistance = v; }
    public int getLeftTime() { return leftTime; }
    public void setLeftTime(int v) { leftTime = v; }
    public int getCurrentSpeed() { return currentSpeed; }
    public void setCurrentSpeed(int v) { currentSpeed = v; }
    public int getLimitSpeed() { return limitSpeed; }
    public void setLimitSpeed(int v) { limitSpeed = v; }
    public int getTurnDirection() { return turnDirection; }
    public void setTurnDirection(int v) { turnDirection = v; }
    public int getNextNextTurnDirection() { return nextNextTurnDirection; }
    public void setNextNextTurnDirection(int v) { nextNextTurnDirection = v; }
    public int getRemainTrafficLightCount() { return remainTrafficLightCount; }
    public void setRemainTrafficLightCount(int v) { remainTrafficLightCount = v; }
    public int getNextMapTotalDistance() { return nextMapTotalDistance; }
    public void setNextMapTotalDistance(int v) { nextMapTotalDistance = v; }
    public int getNextMapRemainingDistance() { return nextMapRemainingDistance; }
    public void setNextMapRemainingDistance(int v) { nextMapRemainingDistance = v; }
    public boolean isSpeedingReminder() { return speedingReminder; }
    public void setSpeedingReminder(boolean v) { speedingReminder = v; }
    public boolean isShowingTipsMap() { return showingTipsMap; }
    public void setShowingTipsMap(boolean v) { showingTipsMap = v; }
    public Bitmap getTurnIcon() { return turnIcon; }
    public void setTurnIcon(Bitmap v) { turnIcon = v; }
    public Bitmap getNextTurnIcon() { return nextTurnIcon; }
    public void setNextTurnIcon(Bitmap v) { nextTurnIcon = v; }
    public CameraPoint getElectronicEye() { return electronicEye; }
    public void setElectronicEye(CameraPoint v) { electronicEye = v; }
    public TNKSpeedMonitorStatus getSpeedMonitorStatus() { return speedMonitorStatus; }
    public void setSpeedMonitorStatus(TNKSpeedMonitorStatus v) { speedMonitorStatus = v; }
    public ArrayList<TNKNaviToWayPointInfo> getToWayPointInfos() { return toWayPointInfos; }
    public void setToWayPointInfos(ArrayList<TNKNaviToWayPointInfo> v) { toWayPointInfos = v; }
}
