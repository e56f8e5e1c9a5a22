package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;

/** Stand-in (guidance engine data class): a zone with average-speed cameras. */
public class SpeedLimitZoneInfo {
    public RoutePos begin = new RoutePos(), end = new RoutePos();
    public int speedLimitKmph;
}
