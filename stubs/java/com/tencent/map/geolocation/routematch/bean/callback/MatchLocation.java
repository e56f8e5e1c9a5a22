package com.tencent.map.geolocation.routematch.bean.callback;

import java.util.ArrayList;

/** Stand-in (route matching SDK data class): a location and its match on each route followed. */
public class MatchLocation {
    /** GPS state of the fix (gpsStatus 1 good). */
    public static class ExtraInfo {
        public int getGpsStatus() { return 1; }
        public long getGpsWeakLastTime() { return 0; }
        public int getLocationAvailable() { return 1; }
        public int getMotion() { return 0; }
        public int getMotionConfidence() { return 0; }
    }

    /** Match on the road network when no route is followed (none here). */
    public static class RoadMatchResult {
        public int getFuncClass() { return 0; }
        public long getLinkId() { return 0; }
        public int getMatchedIndex() { return -1; }
        public int getRoadKind() { return 0; }
        public PosPoint getMatchPos() { return null; }
    }

    private final String mainRouteId;
    private final int matchStatus;
    private final PosPoint originPos;
    private final ArrayList<MatchResult> routeResult;

    public MatchLocation(String mainRouteId, int matchStatus, PosPoint originPos, ArrayList<MatchResult> routeResult) {
        this.mainRouteId = mainRouteId;
        this.matchStatus = matchStatus;
        this.originPos = originPos;
        this.routeResult = routeResult;
    }

    public String getMainRouteId() { return mainRouteId; }
    public int getMatchStatus() { return matchStatus; }
    public PosPoint getOriginPos() { return originPos; }
    public ArrayList<MatchResult> getRouteResult() { return routeResult; }
    public ExtraInfo getExtraInfo() { return new ExtraInfo(); }
    public RoadMatchResult getRoadMatchResult() { return new RoadMatchResult(); }
}
