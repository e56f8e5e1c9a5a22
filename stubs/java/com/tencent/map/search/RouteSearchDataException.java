package com.tencent.map.search;

/** Navigation SDK class (missing from the first commit): a route request or answer that can't be built or read. */
public class RouteSearchDataException extends Exception {
    public RouteSearchDataException(String message) {
        super(message);
    }
}
