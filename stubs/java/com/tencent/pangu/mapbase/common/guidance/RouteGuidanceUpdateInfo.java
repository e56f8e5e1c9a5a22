package com.tencent.pangu.mapbase.common.guidance;

import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.RoutePos;

/** Stand-in (map base library data class): guidance state of one route after a matched location. */
public class RouteGuidanceUpdateInfo {
    public String routeId;
    public MatchResult matchResult = new MatchResult();
    /** Metres to the next manoeuvre and to the destination; seconds to the destination. */
    public int nextIntersectionRemainDistance, totalRemainDistance, remainSeconds, remainLightCount;
    public int nextIntersectionType, closeIntersectionType, nextSpecIntersectionType;
    public String nextIntersectionRoadName, closeIntersectionNextRoadName;
    public RoutePos intersectionPos = new RoutePos();
    public float actionLength;
    public int hintType;
    public int[] showHintType = new int[0];
}
