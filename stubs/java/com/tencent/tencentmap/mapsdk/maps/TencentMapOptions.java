package com.tencent.tencentmap.mapsdk.maps;

/** Stand-in for the map SDK's TencentMapOptions (creation options of a map view; none are used here). */
public class TencentMapOptions {
    /** The user id the real renderer reports with; not used here. */
    public void setCustomUserID(String userId) {
    }
}
