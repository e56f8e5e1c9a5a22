package com.tencent.map.lib.mapstructure;

/** Stand-in (map engine data class): route points startNum..endNum on one named road. */
public class MapRouteSectionWithName {
    public int startNum, endNum;
    public String roadName;
}
