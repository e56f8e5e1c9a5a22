package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a highway facility ahead (type 1 service area). */
public class HighwayInstructionInfo {
    public int type, distance;
    public String name;
}
