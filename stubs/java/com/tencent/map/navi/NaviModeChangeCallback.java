package com.tencent.map.navi;

import com.tencent.map.navi.car.NaviMode;

/** Navigation SDK API (missing from the first commit): told when a navigation view changes its map mode. */
public interface NaviModeChangeCallback {
    void onNaviModeChanged(NaviMode mode);
}
