package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): the car left the companion routes; the one it is on and those to drop. */
public class CompanionRouteOffCourseInfo {
    public String currentRouteId;
    public java.util.ArrayList<String> deletedRouteIds = new java.util.ArrayList<>();
}
