package com.tencent.map.search.car;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.beacon.report.NavBeaconReport;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): answer of a route search: error code (0 success), routes and session. */
public class RouteSearchResult {
    public int errcode;
    public String errmsg;
    public int type;
    public String navSessionId;
    public ArrayList<Route> routes = new ArrayList<>();
    /** The answer as received. */
    public byte[] data;
    /** The decoded JCE answer (walk and ride). */
    public JceStruct rsp;
    public NavBeaconReport beaconBean;

    public RouteSearchResult() {
    }

    public RouteSearchResult(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
}
