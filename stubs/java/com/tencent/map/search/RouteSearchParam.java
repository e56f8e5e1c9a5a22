package com.tencent.map.search;

import com.tencent.map.ama.data.poi.Poi;

/** Stand-in (navigation SDK): the two ends of a route search. */
public interface RouteSearchParam {
    Poi getFrom();

    Poi getTo();
}
