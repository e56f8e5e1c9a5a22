package com.tencent.pangu.mapbase;

/** Stand-in (map base library): a walk or ride route answer as walk/ride guidance reads it (type 1 walk, 2 ride). */
public class GreenTravelRoutePlan {
    public final byte[] data;
    public final int routeType;

    private GreenTravelRoutePlan(byte[] data, int routeType) {
        this.data = data;
        this.routeType = routeType;
    }

    public static GreenTravelRoutePlan createWithWalkRouteRsp(byte[] rsp, boolean compressed, int routeType) {
        return new GreenTravelRoutePlan(rsp, routeType);
    }
}
