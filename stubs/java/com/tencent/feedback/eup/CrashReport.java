package com.tencent.feedback.eup;

import android.content.Context;
import android.os.Process;

import com.tencent.feedback.upload.UploadHandleListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in (crash report SDK; its upload service can't be had): keeps the product data it is
 * given and runs the app's crash hooks for reported exceptions. Reports that the hooks keep
 * are stored in memory instead of being uploaded.
 */
public final class CrashReport {
    private static final Map<String, String> userData = new HashMap<>();
    private static final Map<String, String> lastReport = new HashMap<>();
    private static CrashHandleListener listener;
    private static String productId, productVersion, deviceId, deviceModel;
    private static int sceneTag;

    private CrashReport() {
    }

    public static synchronized void setProductID(Context c, String id) { productId = id; }
    public static synchronized void setProductVersion(Context c, String v) { productVersion = v; }
    public static synchronized void setDeviceId(Context c, String id) { deviceId = id; }
    public static synchronized void setDeviceModel(Context c, String model) { deviceModel = model; }
    public static synchronized void setUserSceneTag(Context c, int tag) { sceneTag = tag; }
    public static void setLogAble(boolean log, boolean debug) { }
    public static void setCollectPrivacyInfo(Context c, boolean collect) { }
    public static void initNativeCrashReport(Context c, String tombDir, boolean debug) { }

    public static synchronized void putUserData(Context c, String key, String value) {
        userData.put(key, value);
    }

    public static synchronized String getUserData(String key) {
        return userData.get(key);
    }

    public static synchronized String getProductVersion() {
        return productVersion;
    }

    public static synchronized void initCrashReport(Context c, CrashHandleListener crashListener, UploadHandleListener uploadListener,
                                                    boolean autoUpload, CrashStrategyBean strategy) {
        // Only the crash listener is kept here: the upload listener, auto-upload flag and strategy
        // are ignored, so onUploadStart and onUploadEnd never run in this stub, unlike the SDK,
        // which reports its crash uploads through them.
        listener = crashListener;
    }

    /** Reports a caught exception through the crash hooks; returns whether a report was kept. */
    public static synchronized boolean handleCatchException(Thread thread, Throwable t, String message, byte[] extra, boolean flush) {
        if (listener == null) return false;
        String type = t.getClass().getName();
        String msg = String.valueOf(message != null ? message : t.getMessage());
        String stack = android.util.Log.getStackTraceString(t);
        long now = System.currentTimeMillis();
        listener.onCrashHandleStart(false);
        boolean intercepted = listener.onCrashSaving(false, type, msg, stack, 0, now, userData.get("navi_id"), deviceId,
                UUID.randomUUID().toString(), thread != null ? thread.getName() : "");
        if (!intercepted) {
            lastReport.clear();
            lastReport.put("type", type);
            lastReport.put("message", msg);
            lastReport.put("extra", listener.getCrashExtraMessage(false, type, msg, stack, Process.myPid(), now));
        }
        listener.onCrashHandleEnd(false);
        return !intercepted;
    }
}
