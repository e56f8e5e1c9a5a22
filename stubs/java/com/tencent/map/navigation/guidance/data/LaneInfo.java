package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): the lanes at the next intersection. */
public class LaneInfo {
    public String arrow, flag, property;
}
