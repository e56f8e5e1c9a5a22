package com.tencent.map.search;

/** Stand-in (navigation SDK API class): base of the route search options of each travel mode. */
public class RouteSearchOptions {
}
