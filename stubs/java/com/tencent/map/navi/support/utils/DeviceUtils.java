package com.tencent.map.navi.support.utils;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

/** Navigation SDK utility (missing from the first commit). */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getDeviceModel(Context c) {
        return Build.MODEL;
    }

    public static long getTimeStampSecond() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
