package com.tencent.map.location;

/** Navigation SDK interface (missing from the first commit): receives the locations of a source. */
public interface NavLocationListener {
    void onLocationChanged(NavLocation location);
}
