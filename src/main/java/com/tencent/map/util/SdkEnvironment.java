/*
 * Static helpers that report environment details for the SDK: a navigation tag string, network
 * type, package name, device id, native guidance version and SDK version. Missing context or
 * system services produce fixed fallback strings instead of exceptions.
 */
package com.tencent.map.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navigation.guidance.GuidanceVersion;

public class SdkEnvironment {
    private static long navigationStartTime;
    private static String routeId;
    private static String deviceId;
    private static String osVersion;

    private static String userKey = "";

    public static String getNaviTag() {
        String navitag = "navid=" + userKey + "," + navigationStartTime + ","  + routeId + ",5.4.1.3";
        // Tags longer than 100 characters are cut to their first 99.
        if (navitag.length() > 100) {
            navitag = navitag.substring(0, 99);
        }
        return navitag;
    }

    /**
     * Returns an empty string when there is no context, no connectivity service or no active
     * network.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "";
        }

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return "";
        }

        String network = "";
        int type = ni.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            network += "wifi";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            network += getMobileNetworkType(context);
        } else {
            network += "other";
        }
        return network;
    }

    public static String getAppPackage(Context context) {
        if (context == null) {
            return "unknown";
        }
        return context.getPackageName();
    }

    public static String getMobileNetworkType(Context c) {
        TelephonyManager telManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager == null) {
            return "unknown";
        }
        // Raw telephony network-type codes are grouped into 2g, 3g and 4g labels; any code not
        // listed here yields "other".
        switch (telManager.getNetworkType()) {
            case 7:
            case 4:
            case 2:
            case 1:
            case 11:
                return "2g";
            case 14:
            case 12:
            case 10:
            case 9:
            case 6:
            case 5:
            case 15:
            case 8:
            case 3:
                return "3g";
            case 13:
                return "4g";
        }
        return "other";
    }

    public static String getDeviceId(Context context) {
        return TencentNavi.getDeviceId(context);
    }

    public static long getGuidanceVersionCode() {
        try {
            // An UnsatisfiedLinkError from the native call, for example when the library is not
            // loaded, is swallowed, and 0 is returned.
            return GuidanceVersion.nativeGetVersionCode();
        } catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        }
        return 0L;
    }

    public static String getSDKVersion() {
        // Must match the version suffix that getNaviTag hard-codes.
        return "5.4.1.3";
    }
}
