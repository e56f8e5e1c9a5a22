package com.tencent.map.geolocation.internal;

import android.content.Context;

/** Stand-in (location SDK): holds the app context for the SDK's extras. */
public final class TencentExtraKeys {
    private static Context context;

    private TencentExtraKeys() {
    }

    public static void setContext(Context c) {
        context = c != null ? c.getApplicationContext() : null;
    }
}
