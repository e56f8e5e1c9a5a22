package com.tencent.map.search;

import android.content.Context;

/** Navigation SDK class (missing from the first commit): base of the route searchers, holding their context. */
public class BaseRouteSearcher {
    protected Context mContext;

    public BaseRouteSearcher(Context context) {
        this.mContext = context;
    }
}
