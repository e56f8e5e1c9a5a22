package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/** Stand-in for the map SDK's CameraUpdate: a change of the camera, applied by TencentMap. */
public abstract class CameraUpdate {
    /** The camera after this update, for a map of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
