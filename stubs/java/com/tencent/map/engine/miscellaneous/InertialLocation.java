package com.tencent.map.engine.miscellaneous;

/** Stand-in (navigation SDK data class): a position the engine dead-reckons while GPS is missing. */
public class InertialLocation {
    public double latitude, longitude;
    public float heading, velocity;
    public long timestamp;
    public int source;

    @Override
    public String toString() {
        return "InertialLocation(" + latitude + "," + longitude + ", source " + source + ")";
    }
}
