package com.tencent.map.geolocation.routematch.api;

import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;

/** Stand-in (route matching SDK): receives each location matched on the routes. */
public interface PosMatchResultListener {
    void onMatchResultUpdate(MatchLocation matchLocation);
}
