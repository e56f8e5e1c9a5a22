package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): progress in an average-speed zone. */
public class SpeedLimitZoneUpdateInfo {
    public int averageSpeedKmph, remainLength, speedLimit;
}
