package com.tencent.tnk.qimei.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (device identifier SDK): one instance per app key with its collection strategy; it collects nothing here. */
public final class QimeiSDK {
    private static final Map<String, QimeiSDK> INSTANCES = new HashMap<>();
    private final Strategy strategy = new Strategy();
    private Context context;

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK();
            INSTANCES.put(appKey, sdk);
        }
        return sdk;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** Which device identifiers may be collected. */
    public static class Strategy {
        private boolean androidIdEnabled = true, macEnabled = true;
        private String buildModel, androidId, mac;

        public Strategy enableAndroidId(boolean v) { androidIdEnabled = v; return this; }
        public Strategy enableMAC(boolean v) { macEnabled = v; return this; }
        public Strategy setBuildModel(String v) { buildModel = v; return this; }
        public Strategy setAndroidId(String v) { androidId = v; return this; }
        public Strategy setMAC(String v) { mac = v; return this; }
    }
}
