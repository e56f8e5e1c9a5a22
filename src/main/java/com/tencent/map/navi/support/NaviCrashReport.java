/*
 * Wraps one SDK crash monitor in a lazily created singleton. init must run first. It builds a
 * business object from the application context, takes the crash monitor component from it, and
 * adds filter rules and a handler. setNaviInfo and essentialLog forward to that monitor under
 * product "navi" and tag "Nav". Both do nothing while the monitor is null. Once the monitor is
 * set, later init calls return at once.
 */
package com.tencent.map.navi.support;

import android.content.Context;

import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.SDKBizObject;
import com.tencent.gaya.framework.SDKOptions;

import java.util.ArrayList;
import java.util.List;

public class NaviCrashReport {
    /**
     * volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile NaviCrashReport instance;

    private SDKCrashMonitor sdkCrashMonitor;

    private NaviCrashReport() {

    }

    /**
     * The unlocked check skips the lock after the instance exists. The second check inside the
     * lock stops two racing threads from each creating an instance.
     */
    public static NaviCrashReport getInstance() {
        if (instance == null) {
            synchronized (NaviCrashReport.class) {
                if (instance == null) {
                    instance = new NaviCrashReport();
                }
            }
        }

        return instance;
    }

    /**
     * The application context is passed instead of the caller's context, so the business object
     * holds no shorter-lived context.
     */
    public void init(Context context) {
        if (sdkCrashMonitor != null) {
            return;
        }

        CrashReportObject object = new CrashReportObject(context.getApplicationContext(), SDKOptions.create(), 0);
        sdkCrashMonitor = object.getBizContext().getComponent(SDKCrashMonitor.class);

        // Java package and native library name strings, handed to the monitor as its filter rules.
        List<String> filterRules = new ArrayList<>();
        filterRules.add("com.tencent");
        filterRules.add("libtxmapengine");
        filterRules.add("libtxfusionloc");
        filterRules.add("libtxnavengine");
        filterRules.add("libmapbase");
        filterRules.add("libnavicore");
        filterRules.add("libtxvis");
        filterRules.add("libsynthesizer");
        filterRules.add("libOlRouteJni");

        sdkCrashMonitor.addFilterRules(filterRules);

        // The registered handler does nothing and returns false for every crash it is given.
        sdkCrashMonitor.registerCrashHandler(new CrashHandler() {
            @Override
            public boolean onCrashSaving(CrashInfo crashInfo) {
                return false;
            }
        });
    }

    /**
     * All three values are registered under the product name "navi". Calls made before init are
     * dropped without error.
     */
    public void setNaviInfo(String productKey, String productVersion, String productUserId) {
        if (sdkCrashMonitor == null) {
            return;
        }
        sdkCrashMonitor.setProductKey("navi", productKey);
        sdkCrashMonitor.setProductVersion("navi", productVersion);
        sdkCrashMonitor.setProductUserId("navi", productUserId);
    }

    /**
     * TLog.e calls this, so error messages also reach the monitor's log under tag "Nav". They are
     * dropped if init has not run.
     */
    public void essentialLog(String msg) {
        if (sdkCrashMonitor == null) {
            return;
        }

        sdkCrashMonitor.log("Nav", msg);
    }

    /**
     * Only exposes SDKBizObject's constructor so init can create an instance. init always passes 0
     * as the int.
     */
    public static class CrashReportObject extends SDKBizObject {

        public CrashReportObject(Context context, SDKOptions options, int i) {
            super(context, options, i);
        }
    }
}
