/*
 * Static entry point of the navigation SDK. It records privacy consent, and init, which runs only
 * after consent, stores the application context and a Config, then starts logging, beacon
 * reporting and crash reporting. The navigation key and device id come from the Config when they
 * are set and non-empty. Otherwise they fall back to manifest meta-data or the map SDK's id. All
 * state is static and shared across callers.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.support.NaviCrashReport;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

public class TencentNavi {
    /**
     * Set only by init; it stays null until init runs with consent, which is what isInitialized
     * checks.
     */
    public static Context applicationContext;
    private static Config config;
    private static boolean userAgreedPrivacy;

    /**
     * Optional overrides; a null or empty value falls back to the sources in getNavKey and
     * getDeviceId.
     */
    public static class Config {
        private String deviceId;
        private String navKey;

        public String getDeviceId() {
            return this.deviceId;
        }

        public void setDeviceId(String str) {
            this.deviceId = str;
        }

        public Config setNavKey(String str) {
            this.navKey = str;
            return this;
        }
    }

    public static boolean isUserAgreedPrivacy() {
        return userAgreedPrivacy;
    }

    /**
     * Order of lookup: the Config key if non-empty, then the manifest meta-data
     * "com.tencent.map.api_key", then "TencentMapSDK". Flag 128 is PackageManager.GET_META_DATA.
     */
    public static String getNavKey() {
        Config config = TencentNavi.config;
        if (config != null && config.navKey != null && !config.navKey.equals("")) {
            return config.navKey;
        }
        // Any exception, including the null applicationContext before init, yields "".
        try {
            ApplicationInfo ai = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128);
            Bundle bundle = ai.metaData;
            String value = "";
            if (bundle != null) {
                value = ai.metaData.getString("com.tencent.map.api_key");
            }
            // If the first key is empty but meta-data exists, the second key's value is returned
            // even when it is null; with no meta-data at all, "" is returned.
            if (TextUtils.isEmpty(value)) {
                Bundle bundle2 = ai.metaData;
                if (bundle2 != null) {
                    return bundle2.getString("TencentMapSDK");
                }
            }
            return value;
        } catch (Exception e) {
            return "";
        }
    }

    private static void initBeacon(Context context) {
        BeaconHelper.init(context);
    }

    /**
     * A non-empty Config id wins; otherwise the map SDK's suid for the given context is used.
     */
    public static String getDeviceId(Context context) {
        Config config = TencentNavi.config;
        if (config != null && config.deviceId != null && !config.deviceId.equals("")) {
            return config.deviceId;
        }
        return TencentMapInitializer.getSuid(context);
    }

    /**
     * Does nothing unless setUserAgreePrivacy(true) was called first. The application context of
     * the given context is stored.
     */
    public static void init(Context context, Config config) {
        if (!userAgreedPrivacy) {
            return;
        }
        // Context and config must be stored before the steps below, because getNavKey and
        // getDeviceId read them while filling the crash report.
        applicationContext = context.getApplicationContext();
        TencentNavi.config = config;
        TLog.setContext(applicationContext);
        initBeacon(applicationContext);
        TLog.i("TencentNavi", 1, "TencentNavi init with user agreed privacy");
        BeaconHelper.sendInitEvent(userAgreedPrivacy);
        NaviCrashReport.getInstance().init(context);
        NaviCrashReport.getInstance().setNaviInfo(getNavKey(), "5.4.1.3", getDeviceId(context));
    }

    /** True once init has run with the privacy agreement given. */
    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** The key the navigation SDK shares with the map SDK: the navigation key. */
    public static String getCommonKey() {
        return getNavKey();
    }

    /**
     * Must be called with true before init to have any effect; setting false afterwards does not
     * undo an earlier init.
     */
    public static void setUserAgreePrivacy(boolean userAgree) {
        userAgreedPrivacy = userAgree;
    }

}
