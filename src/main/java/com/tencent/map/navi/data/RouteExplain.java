/*
 * Describes one explanation attached to a route: a numeric type, a text content and the points it
 * applies to. The public int constants list the type values, with 0 as unknown. They cover avoided
 * jams, closures, narrow, mountain and limited roads, turning and entry restrictions, ferries, and
 * limits at the start, end or waypoints.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteExplain {
    public static final int AVOID_CLOSING_ROAD_TYPE = 3;
    public static final int AVOID_JAM_TYPE = 2;
    public static final int AVOID_LIMIT_ROAD = 18;
    public static final int AVOID_MOUNTAIN_ROAD_TYPE = 7;
    public static final int AVOID_NARROW_ROAD_TYPE = 5;
    public static final int AVOID_NEW_CLOSING_ROAD = 17;
    public static final int AVOID_NO_LEFT_TURNING = 22;
    public static final int AVOID_NO_RIGHT_TURNING = 21;
    public static final int AVOID_NO_STRAIGHT_AHEAD = 23;
    public static final int AVOID_NO_TURNING = 20;
    public static final int AVOID_PROHIBITED_ENTER = 19;
    public static final int CANNOT_AVOID_LIMIT = 12;
    public static final int CLOSING_ROAD_TYPE = 4;
    public static final int FERRY_TYPE = 1;
    public static final int LIMIT_AT_END = 10;
    public static final int LIMIT_AT_START = 9;
    public static final int LIMIT_AT_START_END = 11;
    public static final int MOUNTAIN_ROAD_TYPE = 8;
    public static final int NARROW_ROAD_TYPE = 6;
    public static final int TRUCK_LIMIT_AT_END = 14;
    public static final int TRUCK_LIMIT_AT_START = 13;
    public static final int TRUCK_LIMIT_AT_START_AND_END = 15;
    public static final int TRUCK_LIMIT_AT_WAYPOINT = 16;
    public static final int UNKNOWN_TYPE = 0;
    /**
     * Starts as an empty string, so getContent is non-null until setContent is passed null.
     */
    private String mContent = "";
    /**
     * No initializer, so getPoints returns null until setPoints runs. The list is stored as given.
     */
    private ArrayList<LatLng> mPoints;
    /**
     * Defaults to 0, which equals UNKNOWN_TYPE, until setExplainType is called.
     */
    private int mRouteExplainType;

    public String getContent() {
        return this.mContent;
    }

    public int getExplainType() {
        return this.mRouteExplainType;
    }

    public ArrayList<LatLng> getPoints() {
        return this.mPoints;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setExplainType(int explainType) {
        this.mRouteExplainType = explainType;
    }

    public void setPoints(ArrayList<LatLng> points) {
        this.mPoints = points;
    }
}
