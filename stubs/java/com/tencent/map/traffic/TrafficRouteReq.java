package com.tencent.map.traffic;

/** Stand-in (navigation SDK data class): a route whose traffic is asked for, from the point the car is at. */
public class TrafficRouteReq {
    public String routeID;
    public int pointIndex;
}
