package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK API class): where along a segment a road name starts. */
public class RoadName {
    private String roadName;
    private int startNum;
    private LatLng point;

    public String getRoadName() { return roadName; }
    public void setRoadName(String v) { roadName = v; }
    public int getStartNum() { return startNum; }
    public void setStartNum(int v) { startNum = v; }
    public LatLng getPoint() { return point; }
    public void setPoint(LatLng v) { point = v; }
}
