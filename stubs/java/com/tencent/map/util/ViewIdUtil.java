package com.tencent.map.util;

import android.view.View;

/** Navigation SDK utility (missing from the first commit). */
public final class ViewIdUtil {
    private ViewIdUtil() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
