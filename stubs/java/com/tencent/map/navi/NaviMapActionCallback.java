package com.tencent.map.navi;

import com.tencent.map.ama.data.route.Route;

/** Navigation SDK API (missing from the first commit): actions taken on the navigation map. */
public interface NaviMapActionCallback {
    /** A backup route drawn on the map was tapped. */
    void onFollowRouteClick(Route route);
}
