package com.tencent.map.ama.data.route;

import com.tencent.map.search.car.RouteSearchResult;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): answer of a traffic refresh, one item per route asked for. */
public class TrafficBatchRsp {
    public int errCode;
    public ArrayList<TrafficRefreshItem> trafficRefreshItems = new ArrayList<>();
    public RouteSearchResult searchResult;
    public byte[] rawData;
}
