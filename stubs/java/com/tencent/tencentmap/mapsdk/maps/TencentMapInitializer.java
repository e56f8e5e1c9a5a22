package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the map SDK's TencentMapInitializer: keeps the privacy agreement and a per-install device id. */
public final class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getSuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tencentmap_sdk", Context.MODE_PRIVATE);
        String suid = sp.getString("suid", null);
        if (suid == null) {
            suid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("suid", suid).apply();
        }
        return suid;
    }
}
