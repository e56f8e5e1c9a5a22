package com.tencent.map.navi.listener;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/** Navigation SDK class (missing from the first commit): an overlay part told of map camera changes. */
public abstract class CameraChangeLayer extends NaviListener {
    public abstract void onCameraChange(CameraPosition cameraPosition);
}
