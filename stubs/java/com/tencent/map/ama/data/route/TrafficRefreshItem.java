package com.tencent.map.ama.data.route;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): refreshed traffic of one route. */
public class TrafficRefreshItem {
    public String routeID;
    public boolean trafficSuccess;
    /** Seconds left to the destination, -1 when unknown. */
    public int trafficTime = -1;
    public ArrayList<RouteTrafficEvent> trafficEvents = new ArrayList<>();
    public ArrayList<RouteTrafficEvent> trafficPointEvents = new ArrayList<>();
    public ArrayList<RouteTrafficSegmentTime> trafficSegmentTimes = new ArrayList<>();
    public ArrayList<RoutePassTrafficItem> routePassTrafficItems = new ArrayList<>();
}
