package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.MatchResult;

import java.util.ArrayList;

/** Stand-in (guidance engine data class): walk/ride guidance state of one route. */
public class GreenTravelUpdateInfoItem {
    public MatchResult matchResult = new MatchResult();
    public ArrayList<GreenTravelEventPointItem> eventPoints = new ArrayList<>();
    public int totalDistanceLeft;
}
