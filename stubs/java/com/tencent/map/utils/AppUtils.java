package com.tencent.map.utils;

import android.content.Context;

import com.tencent.map.util.AppKeyUtil;

/** Navigation SDK utility (missing from the first commit): the developer key. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getDevelopKey(Context c) {
        return AppKeyUtil.getDevelopKey(c);
    }
}
