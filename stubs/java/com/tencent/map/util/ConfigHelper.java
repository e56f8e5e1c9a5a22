package com.tencent.map.util;

import android.content.Context;

/** Navigation SDK utility (missing from the first commit): makes the SDK's folders once per process. */
public final class ConfigHelper {
    private static volatile boolean done;

    private ConfigHelper() {
    }

    public static void init(Context context) {
        if (done || context == null) return;
        done = true;
        FileUtil.mkdirs(NaviDirUtil.getNaviDirPath(context));
    }
}
