package com.tencent.map.navi.car;

/** Navigation SDK API (missing from the first commit): truck size and weight for route search (not used for cars). */
public class TruckRouteSearchParams {
}
