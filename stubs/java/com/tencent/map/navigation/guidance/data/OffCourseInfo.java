package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): the car left the route. */
public class OffCourseInfo {
    public int reason;
}
