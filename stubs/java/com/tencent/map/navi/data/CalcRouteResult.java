package com.tencent.map.navi.data;

import java.util.ArrayList;

/** Stand-in (navigation SDK API class): outcome of a route calculation: error code (0 success), message and the routes. */
public class CalcRouteResult {
    private int errorCode;
    private String errorMessage;
    private ArrayList<RouteData> routes = new ArrayList<>();

    public CalcRouteResult() {
    }

    public CalcRouteResult(int errorCode, String errorMessage, ArrayList<RouteData> routes) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        if (routes != null) this.routes = routes;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public String getErrorMsg() { return errorMessage; }
    public ArrayList<RouteData> getRoutes() { return routes; }
}
