package com.tencent.pangu.mapbase.common.guidance;

/** Stand-in (map base library data class): a camera ahead, by its index in the route's camera list. */
public class RouteCameraInRange {
    public int index;
}
