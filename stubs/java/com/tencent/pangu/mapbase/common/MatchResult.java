package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): where a location matched on one route. */
public class MatchResult {
    private final PosPoint matchPos = new PosPoint();
    private String routeId;
    private int matchedIndex = -1, destinationSubtype, sceneStatus, smartState, yawType;
    private long outwayDuringTime;
    private String yawInfo;

    public PosPoint getMatchPos() { return matchPos; }
    public String getRouteId() { return routeId; }
    public void setRouteId(String v) { routeId = v; }
    public int getMatchedIndex() { return matchedIndex; }
    public void setMatchedIndex(int v) { matchedIndex = v; }
    public int getDestinationSubtype() { return destinationSubtype; }
    public void setDestinationSubtype(int v) { destinationSubtype = v; }
    public int getSceneStatus() { return sceneStatus; }
    public void setSceneStatus(int v) { sceneStatus = v; }
    public int getSmartStatus() { return smartState; }
    public void setSmartState(int v) { smartState = v; }
    public int getYawType() { return yawType; }
    public void setYawType(int v) { yawType = v; }
    public String getYawInfo() { return yawInfo; }
    public void setYawInfo(String v) { yawInfo = v; }
    public long getOutwayDuringTime() { return outwayDuringTime; }
    public void setOutwayDuringTime(long v) { outwayDuringTime = v; }
}
