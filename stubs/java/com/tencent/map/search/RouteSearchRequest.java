package com.tencent.map.search;

import android.content.Context;

/** Navigation SDK API (missing from the first commit): a route request: its ends, its body and where it is sent. */
public interface RouteSearchRequest extends RouteSearchParam {
    byte[] toByteArray(Context context) throws RouteSearchDataException;

    String getUrl() throws Error;
}
