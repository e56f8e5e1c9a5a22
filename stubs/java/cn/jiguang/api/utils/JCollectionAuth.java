// Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore, not served): consent to device-data collection.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the push SDK may collect device data; nothing is collected here. */
public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
