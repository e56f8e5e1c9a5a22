package com.tencent.map.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Navigation SDK utility (missing from the first commit): the SDK's own preferences file. */
public final class PrefsUtils {
    static final String FILE = "navisdk_prefs";

    private PrefsUtils() {
    }

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context c, String key, String value) {
        prefs(c).edit().putString(key, value).apply();
    }

    public static void putLong(Context c, String key, long value) {
        prefs(c).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context c, String key, String def) {
        return prefs(c).getString(key, def);
    }

    public static String get(Context c, String key, String def) {
        return getString(c, key, def);
    }

    public static long getLong(Context c, String key, long def) {
        return prefs(c).getLong(key, def);
    }

    public static boolean getBoolean(Context c, String key, boolean def) {
        return prefs(c).getBoolean(key, def);
    }
}
