package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.PosPoint;

import java.util.ArrayList;

/** Stand-in (guidance engine data class): guidance state of every route after one matched location. */
public class GuidanceUpdateInfo {
    public PosPoint originPos;
    public ArrayList<RouteGuidanceUpdateInfo> guidanceInfo = new ArrayList<>();
}
