package com.tencent.map.navi.bugly;

import android.content.Context;

/**
 * Navigation SDK class (missing from the first commit): crash reporting of the navigation part.
 * The crash monitor set up by TencentNavi.init already covers it, so nothing more starts here.
 */
public final class BuglyHelper {
    private BuglyHelper() {
    }

    public static void init(Context context) {
    }
}
