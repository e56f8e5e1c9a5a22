/*
 * Starts the app and, depending on stored privacy consent, either starts the third-party SDKs or
 * holds them back. On creation it stores itself in a static field, sets up routing and calls
 * initSdks. initSdks reads an agreement flag from the shared session store. When the flag equals
 * "1" it starts push and share, OAID lookup and map navigation. Otherwise it only switches off the
 * web SDK's sensitive APIs. OAID results return through a callback into saveOaid, which writes
 * them to the same session store.
 */
package com.cq.jsh.start;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.common.library.BaseApp;
import com.tencent.map.navi.TencentNavi;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import privacy.PrivacyDialogHelper;
import router.RouterHelper;
import session.SessionHolder;

public class App extends BaseApp {
    public long lastBackTime = 0;
    public long lastExitTime = 0;

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before routing and SDK start, so any code they reach can already use App.app.
        app = this;
        RouterHelper.init(this);
        initSdks();
    }

    public void initSdks() {
        // Third-party SDKs are only started once the user has agreed to the privacy terms
        if (!SessionHolder.getInstance().getString("getIsAgreeYSAndXY").equals("1")) {
            // Without agreement none of the SDK calls below run; only this switch is applied.
            QbSdk.disableSensitiveApi();
            return;
        }

        initPushAndShare(this);
        JCollectionAuth.setAuth(this, true);
        // The helper receives the callback at construction, and its results are written through
        // saveOaid.
        new PrivacyDialogHelper(this, (supported, oaid, vaid, aaid) -> saveOaid(supported, oaid, vaid, aaid));
        initAfterAgreement();
        // Both privacy flags are set before TencentNavi.init, which runs last.
        TencentMapInitializer.setAgreePrivacy(true);
        TencentNavi.setUserAgreePrivacy(true);
        TencentNavi.init(this, new TencentNavi.Config());
    }

    public static void initPushAndShare(Context context) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        JShareInterface.init(context, new PlatformConfig()
                .setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET"));
    }

    /**
     * The support flag is always written, the OAID only when supported is true, so an OAID stored
     * earlier stays when supported is false.
     */
    public static void saveOaid(boolean supported, String oaid, String vaid, String aaid) {
        SessionHolder.getInstance().putBoolean("app_oaid_support", supported);
        if (supported) {
            SessionHolder.getInstance().putString("app_oaid", oaid);
        }
    }

}
