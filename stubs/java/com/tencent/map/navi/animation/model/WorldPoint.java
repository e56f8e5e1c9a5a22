package com.tencent.map.navi.animation.model;

/** Stand-in (navigation SDK data class): a point in world (Mercator) pixels. */
public class WorldPoint {
    public double x, y;

    public WorldPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
