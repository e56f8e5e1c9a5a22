package com.tencent.map.traffic;

import com.tencent.map.search.car.CarRouteReqParam;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): a traffic refresh request: the routes, the search they came from, a sequence number. */
public class TrafficReqParam {
    public CarRouteReqParam routeReqParam;
    public ArrayList<TrafficRouteReq> trafficRouteReqs;
    public int dataNumber;
    public String sessionId;
}
