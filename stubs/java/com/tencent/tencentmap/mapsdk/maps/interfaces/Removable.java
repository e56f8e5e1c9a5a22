package com.tencent.tencentmap.mapsdk.maps.interfaces;

/** Stand-in for the map SDK's Removable: an overlay that can take itself off the map. */
public interface Removable {
    void remove();
}
