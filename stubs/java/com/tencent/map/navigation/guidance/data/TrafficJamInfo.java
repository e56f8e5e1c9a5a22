/*
 * Public fields only; coordinates starts empty.
 */
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.pangu.mapbase.common.guidance.TrafficLightWaitInfo;

import java.util.ArrayList;

/** Stand-in (guidance engine data class): a jam ahead. */
public class TrafficJamInfo {
    public int length, trafficTimeSeconds;
    public ArrayList<RoutePos> coordinates = new ArrayList<>();
    public TrafficLightWaitInfo lightWaitInfo;
}
