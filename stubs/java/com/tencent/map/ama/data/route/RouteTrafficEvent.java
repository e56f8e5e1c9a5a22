package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): a traffic state on a stretch of route points (eventType 0 clear, 1 slow, 2 jam, 3 no data, 4 heavy jam). */
public class RouteTrafficEvent {
    public int eventType, speed, coorStart, coorEnd, length;
    public float passtime;
    public String msg = "";
}
