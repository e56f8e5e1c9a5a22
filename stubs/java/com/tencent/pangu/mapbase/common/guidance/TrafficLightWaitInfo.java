package com.tencent.pangu.mapbase.common.guidance;

import com.tencent.pangu.mapbase.common.RoutePos;

/** Stand-in (map base library data class): a traffic light inside a jam and the wait it causes. */
public class TrafficLightWaitInfo {
    public int extraType;
    public String lightText;
    public RoutePos lightPos = new RoutePos();
}
