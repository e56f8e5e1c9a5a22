package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): where a route forks from another. */
public class ForkPoint {
    public double latitude, longitude;
    public int pointIndex;
}
