package com.tencent.map.location;

import com.tencent.map.navi.data.GpsLocation;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): the locations driven during navigation, with the session and routes. */
public class LocationReportReq {
    public String sessionId, sessionIdV2, routeId, currentRouteId;
    public ArrayList<String> routeIds = new ArrayList<>();
    public ArrayList<GpsLocation> locations = new ArrayList<>();
}
