package com.tencent.map.util;

/** Navigation SDK utility (missing from the first commit). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
