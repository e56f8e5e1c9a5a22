package com.tencent.map.utils;

import android.content.Context;

import com.tencent.map.util.PrefsUtils;

/** Navigation SDK utility (missing from the first commit): a stored text value of the SDK's preferences. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static Object getValue(Context c, String key, String def) {
        return PrefsUtils.getString(c, key, def);
    }
}
