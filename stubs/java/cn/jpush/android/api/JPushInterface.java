// Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served; a push service is not rebuilt here).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Push client. No push server is reachable here, so nothing arrives from outside; alias requests are answered
 * at once with success through the app's {@link JPushMessageReceiver}, as the real service answers them.
 */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        answer(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        answer(context, sequence, null);
    }

    private static void answer(Context context, int sequence, String alias) {
        if (context == null) return;
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_KIND, "alias")
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias));
    }
}
