package com.tencent.map.navi.sdk;

import android.content.Context;

/** Navigation SDK class (missing from the first commit): keeps the app context for the SDK's parts. */
public final class NaviSdkHelper {
    private static final NaviSdkHelper INSTANCE = new NaviSdkHelper();
    private Context context;

    public static NaviSdkHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
