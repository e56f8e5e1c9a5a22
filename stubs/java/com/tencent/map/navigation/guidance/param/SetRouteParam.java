package com.tencent.map.navigation.guidance.param;

import java.util.ArrayList;

/** Stand-in (guidance engine data class): how a route is handed to car guidance (1 new navigation, 10000 route update). */
public class SetRouteParam {
    public int routeForWhat;
    public String selectedRouteId;
    public int remainTimeMinute, remainDistance;
    public ArrayList<String> forbiddenRouteIdList;
}
