package com.tencent.map.navi.listener.bubble;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in (navigation SDK data class): a jam bubble: where, how long (m), how many minutes, and light text. */
public class TrafficBubbleInfo {
    public LatLng position;
    public int length, trafficTime, extraType;
    public String lightText;
}
