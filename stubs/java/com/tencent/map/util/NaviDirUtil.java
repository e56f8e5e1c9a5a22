package com.tencent.map.util;

import android.content.Context;

import java.io.File;

/** Navigation SDK utility (missing from the first commit): the SDK's folders in the app's files. */
public final class NaviDirUtil {
    private NaviDirUtil() {
    }

    public static String getBaseDirPath(Context c) {
        return c.getFilesDir().getAbsolutePath() + File.separator + "tencentmapsdk";
    }

    public static String getNaviDirPath(Context c) {
        return getBaseDirPath(c) + File.separator + "navi";
    }

    public static String getRefluxDir(Context c) {
        return getNaviDirPath(c) + File.separator + "reflux";
    }
}
