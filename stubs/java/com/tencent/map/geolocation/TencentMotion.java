package com.tencent.map.geolocation;

/** Stand-in (location SDK data class): the user's motion state (subType 0 unknown) and its confidence. */
public class TencentMotion {
    private final int subType;
    private final double subConfidence;

    public TencentMotion(int subType, double subConfidence) {
        this.subType = subType;
        this.subConfidence = subConfidence;
    }

    public int getSubType() { return subType; }
    public double getSubConfidence() { return subConfidence; }
}
