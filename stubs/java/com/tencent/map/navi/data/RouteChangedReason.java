package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): why the current route changed. */
public enum RouteChangedReason {
    REROUTE, SELECTED_BY_USER, SWITCHED_BY_ENGINE
}
