package com.tencent.map.search.car;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.search.RouteSearchParam;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): a car route request: ends, waypoints in order, options, user. */
public class CarRouteReqParam implements RouteSearchParam {
    public Poi from, to;
    public ArrayList<Poi> passes = new ArrayList<>();
    public CarRouteSearchOptions options;
    public String userId = "";

    @Override
    public Poi getFrom() { return from; }

    @Override
    public Poi getTo() { return to; }

    public String getUserID() { return userId; }
}
