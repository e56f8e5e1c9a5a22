package com.tencent.map.navi.car;

/** Navigation SDK API (missing from the first commit): how the navigation map is shown. */
public enum NaviMode {
    /** 3D, heading up, following the car. */
    MODE_3DCAR_TOWARDS_UP,
    /** 2D, north up, following the car. */
    MODE_2DMAP_TOWARDS_NORTH,
    /** The whole route. */
    MODE_OVERVIEW,
    /** The route left to drive. */
    MODE_REMAINING_OVERVIEW,
    /** Returning to following after the user moved the map. */
    MODE_BOUNCE
}
