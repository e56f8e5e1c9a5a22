package com.tencent.map;

import com.tencent.map.navi.car.NaviMode;

/** Navigation SDK class (missing from the first commit): the map mode last chosen on a walk or ride navigation view. */
public final class NaviSettings {
    private static NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;

    private NaviSettings() {
    }

    public static void setNaviMode(NaviMode mode) {
        naviMode = mode;
    }
}
