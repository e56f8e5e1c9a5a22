package com.tencent.map.search;

/** Navigation SDK class (missing from the first commit): the travel mode whose route search failed last. */
public final class RouteSearchErrorDomain {
    public static String domain = "";

    private RouteSearchErrorDomain() {
    }
}
