package com.tencent.map.util;

/** Navigation SDK utility (missing from the first commit): device capabilities the SDK depends on. */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    /** Picture cache on disk. */
    public static boolean isCacheEnabled() {
        return true;
    }

    /** Speech synthesis. */
    public static boolean isTtsSupported() {
        return true;
    }
}
