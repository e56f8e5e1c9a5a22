package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): the car is faster than the limit. */
public class OverSpeedInfo {
    public int speedLimitKmph;
}
