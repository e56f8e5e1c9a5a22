package com.tencent.map.navi.protocol;

/** Navigation SDK API (missing from the first commit): told when the rider picks another road type in the settings. */
public interface RoadTypeChangeListener {
    void onUpdateRoadType(int roadType);
}
