package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.guidance.RouteCameraInfo;

import java.util.ArrayList;

/** Stand-in (guidance engine data class): all road cameras of the route. */
public class RouteCameraRefreshInfo {
    public ArrayList<RouteCameraInfo> cameras = new ArrayList<>();
}
