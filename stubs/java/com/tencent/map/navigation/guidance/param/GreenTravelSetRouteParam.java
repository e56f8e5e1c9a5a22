package com.tencent.map.navigation.guidance.param;

/** Stand-in (guidance engine data class): how a route is handed to walk/ride guidance. */
public class GreenTravelSetRouteParam {
    public int routeForWhat;
    public String selectedRouteId;
    public int remainTimeMinute, remainDistance;
}
