package com.tencent.map.geolocation.routematch.bean.callback;

/** Stand-in (route matching SDK data class): the match of a location on one route (yawType 1: off the route). */
public class MatchResult {
    private final String routeId;
    private final int matchIndex;
    private final PosPoint matchPos;
    private final int yawType;

    public MatchResult(String routeId, int matchIndex, PosPoint matchPos, int yawType) {
        this.routeId = routeId;
        this.matchIndex = matchIndex;
        this.matchPos = matchPos;
        this.yawType = yawType;
    }

    public String getRouteId() { return routeId; }
    public int getMatchIndex() { return matchIndex; }
    public PosPoint getMatchPos() { return matchPos; }
    public int getYawType() { return yawType; }
    public String getYawInfo() { return yawType == 0 ? "" : "off route"; }
    /**
     * These four always return 0 in this stub, whereas in the route matching SDK they come from
     * the matcher's result for the fix.
     */
    public int getDestinationSubtype() { return 0; }
    public long getOutwayDuringTime() { return 0; }
    public int getSceneStatus() { return 0; }
    public int getSmartStatus() { return 0; }
}
