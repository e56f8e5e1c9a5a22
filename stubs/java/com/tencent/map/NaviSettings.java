package com.tencent.map;

import com.tencent.map.navi.car.NaviMode;

/** Navigation SDK class (missing from the first commit): where the walk and ride views report the map mode chosen; nothing here reads it back. */
public final class NaviSettings {
    private NaviSettings() {
    }

    public static void setNaviMode(NaviMode mode) {
    }
}
