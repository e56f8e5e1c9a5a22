package com.tencent.map.navi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.util.PrefsUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.util.function.BooleanSupplier;

import stubserver.NaviRoutes;
import stubserver.StubServer;
import testsupport.Steps;

/** Test set-up of the navigation SDK: the replacement server on 127.0.0.1, the SDK started as the app starts it. */
public final class NaviTestSupport {
    static final String KEY = "rider-app-key";

    StubServer server;
    NaviRoutes routes;

    /** Starts the navigation services and points the SDK at them (rider.server). */
    NaviTestSupport start() throws Exception {
        server = StubServer.start(0);
        routes = server.navi();
        System.setProperty("rider.server", server.url());
        return this;
    }

    /** Starts the services, then the SDK as the app starts it, behind a passed key check. */
    NaviTestSupport startBehindKeyCheck(Context app) throws Exception {
        start();
        initSdk(app);
        keyCheckPassed(app);
        return this;
    }

    void stop() {
        if (server != null) server.stop();
    }

    /** As App.initSdks: privacy agreed, then TencentNavi.init with the app's key. */
    static void initSdk(Context app) {
        TencentMapInitializer.setAgreePrivacy(true);
        TencentNavi.setUserAgreePrivacy(true);
        TencentNavi.init(app, new TencentNavi.Config().setNavKey(KEY));
    }

    /** Tests begin behind the key check: the state a passed check leaves. */
    public static void keyCheckPassed(Context app) {
        PrefsUtils.putBoolean(app, "IsKeyValid", true);
        PrefsUtils.putLong(app, "EditTime", System.currentTimeMillis());
        PrefsUtils.putLong(app, "CacheExpire", 0);
    }

    /** Runs the main looper until the condition holds (background work runs on its own threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        Steps.await(done, 15_000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
