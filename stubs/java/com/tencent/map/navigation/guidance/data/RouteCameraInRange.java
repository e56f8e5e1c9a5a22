package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a camera ahead. */
public class RouteCameraInRange extends com.tencent.pangu.mapbase.common.guidance.RouteCameraInRange {
}
