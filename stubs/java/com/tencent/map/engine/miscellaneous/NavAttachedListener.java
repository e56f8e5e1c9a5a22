package com.tencent.map.engine.miscellaneous;

/** Stand-in (navigation SDK data class, named as the SDK names it): the guidance event point ahead of the car. */
public class NavAttachedListener {
    public int segmentIndex, pointIndex, intersection, distance;
    public float actionLength;
}
