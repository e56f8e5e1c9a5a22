package com.tencent.map.search.car;

import com.tencent.map.navi.data.RouteSegment;

/** Stand-in (navigation SDK data class): a car route segment with the manoeuvre at its end (1 straight, 2 left, 3 right, 60 destination). */
public class CarRouteSegment extends RouteSegment {
    public int action;
    /** Seconds to drive the segment. */
    public int time;
}
