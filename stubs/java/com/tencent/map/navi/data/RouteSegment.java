package com.tencent.map.navi.data;

import java.util.ArrayList;

/** Stand-in (navigation SDK API class): a stretch of route between two manoeuvres (point indexes startNum..endNum). */
public class RouteSegment {
    public String roadName;
    public int distance;
    public ArrayList<RoadName> segRoadNames;
    private int startNum, endNum, endLight;
    private String direction, exitAction, info;

    public int getStartNum() { return startNum; }
    public void setStartNum(int v) { startNum = v; }
    public int getEndNum() { return endNum; }
    public void setEndNum(int v) { endNum = v; }
    public int getEndLight() { return endLight; }
    public void setEndLight(int v) { endLight = v; }
    public String getDirection() { return direction; }
    public void setDirection(String v) { direction = v; }
    public String getExitAction() { return exitAction; }
    public void setExitAction(String v) { exitAction = v; }
    public String getInfo() { return info; }
    public void setInfo(String v) { info = v; }
}
