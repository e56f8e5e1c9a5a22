package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): guidance state of one route, with the speed limit where the car is. */
public class RouteGuidanceUpdateInfo extends com.tencent.pangu.mapbase.common.guidance.RouteGuidanceUpdateInfo {
    public int limitSpeedKmph = -1;
}
