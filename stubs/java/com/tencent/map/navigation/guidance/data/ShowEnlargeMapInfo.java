package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): an enlarged intersection picture to show. */
public class ShowEnlargeMapInfo {
    public String pattern, displayText;
    public int distanceToMap, segmentIndex, segmentInnerIndex, crossInnerDistance;
}
