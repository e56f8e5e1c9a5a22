package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): the next manoeuvre of walk/ride guidance. */
public class GreenTravelEventPointItem {
    public int segmentIndex, distance, intersectionType;
    public String roadName, nextRoadName;
}
