package com.tencent.map.util;

import android.content.Context;
import android.content.res.Resources;

/** Navigation SDK utility (missing from the first commit): the day/night look and the night variant ("<name>_night") of a resource. */
public final class DayNightState {
    public static volatile boolean isNight;
    /** Day/night follows the time of day. */
    public static volatile boolean dayNightStatus;

    private DayNightState() {
    }

    private static int variant(Context c, int resId) {
        if (!isNight || resId == 0) return resId;
        Resources r = c.getResources();
        int night = r.getIdentifier(r.getResourceEntryName(resId) + "_night", r.getResourceTypeName(resId), r.getResourcePackageName(resId));
        return night != 0 ? night : resId;
    }

    public static int getColorRes(Context c, int resId) { return variant(c, resId); }
    public static int getColorResId(Context c, int resId) { return variant(c, resId); }
    public static int getDrawableRes(Context c, int resId) { return variant(c, resId); }
    public static int getDrawableResId(Context c, int resId) { return variant(c, resId); }
    public static int resolveDrawable(Context c, int resId) { return variant(c, resId); }
}
