// Stand-in for JShare's JShareInterface (cn.jiguang.sdk:jshare, not served; WeChat sign-in is not rebuilt here).
package cn.jiguang.share.android.api;

import android.content.Context;

/** Share and sign-in through other apps. No WeChat client is installed here, so authorising fails. */
public final class JShareInterface {
    private JShareInterface() {
    }

    public static void init(Context context, PlatformConfig config) {
    }

    public static void authorize(String platform, AuthListener listener) {
        listener.onError(new Platform(platform), Platform.ACTION_AUTHORIZING, -1,
                new IllegalStateException(platform + " is not installed"));
    }
}
