/*
 * Connects the SDK component framework to a crash reporting library. onCreated reads the monitor
 * options, configures and starts Java crash reporting, then optionally native crash capture and
 * the ANR monitor. Product keys, user ids, versions and free-form pairs are sent to the library as
 * user data and also kept in extraData, which the crash callback turns into a key:value; message.
 * When a crash is saved, registered CrashHandlers see a CrashInfoImpl first, then filter rules are
 * matched as substrings of the error message and stack. Setter calls made before a non-null
 * context is stored are dropped; handler registration, filter rules, logging and caught-exception
 * reporting do not depend on the context.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.feedback.anr.ANRReport;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.upload.UploadHandleListener;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered through SDKCompRefer as the SDKCrashMonitor implementation, with CrashMonitorOptions
 * as its options class.
 */
@SDKCompRefer(
        interfaceCls = SDKCrashMonitor.class,
        optionsClasses = CrashMonitorOptions.class
)
public class GayaCrashMonitor extends StatelessComponent
        implements SDKCrashMonitor {

    /**
     * Stays null until onCreated receives an SDKContext whose getContext() is non-null; each
     * setter returns silently while it is null, so earlier values are lost rather than queued.
     */
    private Context context;

    /**
     * Local copy of the user data sent to the library, read back at crash time by
     * getCrashExtraMessage.
     */
    private final Map<String, String> extraData = Collections.synchronizedMap(new HashMap<String, String>());

    private final LogRecorder logger = new LogRecorder();

    /**
     * Copy-on-write lists let the crash callback iterate a stable snapshot while other threads add
     * or remove rules or handlers.
     */
    private final List<String> filterRules = new CopyOnWriteArrayList<String>();

    private final List<CrashHandler> crashHandlers = new CopyOnWriteArrayList<CrashHandler>();

    /**
     * Both callbacks are empty; the listener is handed to initCrashReport and upload progress is
     * not acted on.
     */
    private final UploadHandleListener uploadListener = new UploadHandleListener() {

        @Override
        public void onUploadEnd(int i, int i1, long l, long l1, boolean b, String s) {

        }

        @Override
        public void onUploadStart(int i) {

        }
    };

    private final static String productId = "com.tencent.openmap";
    /**
     * Per-product key builders: product "map" gives "map_key", "map_ver" and "map_id", and the
     * same key is used in extraData and in the library's user data.
     */
    private final static String keyFor  (String product) { return product + "_key";}
    private final static String versionKey(String product) { return product + "_ver"; }
    private final static String userIdKey(String product) { return product + "_id"; }

    /**
     * Joins the "map" and "navi" versions with an underscore, using an empty string for a missing
     * one: map 5.1 with no navi version gives "5.1_", and neither gives "_".
     */
    private void updateProductVersion() {
        String mapVersion = (extraData.containsKey(versionKey("map"))) ? extraData.get(versionKey("map")) : "";
        String naviVersion = (extraData.containsKey(versionKey("navi"))) ? extraData.get(versionKey("navi")) : "";

        CrashReport.setProductVersion(context, mapVersion + "_" + naviVersion);
    }

    /**
     * Sends the host package's versionName as app_version; any exception leaves the value unset.
     */
    private void reportAppVersion() {
        try {
            PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            CrashReport.putUserData(context, "app_version", i.versionName);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Crash-time callbacks that read what the setters, registerCrashHandler and addFilterRules
     * have filled in.
     */
    private final CrashHandleListener crashHandleListener = new CrashHandleListener(){

        @Override
        public void onCrashHandleStart(boolean isNativeCrash) {
        }

        @Override
        public byte[] getCrashExtraData(boolean isNativeCrash, String errorType, String errorMessage, String errorStack, int pid, long crashTime) {
            // The bytes come from the instance logger, whose size limit onCreated sets from
            // KEY_MAX_LOG_SIZE.
            return logger.toBytes();
        }

        @Override
        public String getCrashExtraMessage(boolean isNativeCrash, String errorType, String errorMessage, String errorStack, int pid, long crashTime) {
            StringBuilder builder = new StringBuilder();
            // Iterating a synchronizedMap needs a manual lock on the map, or a concurrent put
            // could throw ConcurrentModificationException. {map_ver=5.1, map_id=u1} yields
            // "map_ver:5.1;map_id:u1;" in hash order, not insertion order.
            synchronized (extraData) {
                for (String key : extraData.keySet()) {
                    builder.append(key);
                    builder.append(":");
                    builder.append(extraData.get(key));
                    builder.append(";");
                }
            }


            return builder.toString();
        }

        @Override
        public boolean onCrashHandleEnd(boolean isNativeCrash) {
            return true;
        }

        @Override
        public boolean onCrashSaving(boolean isNativeCrash, String errorType, String errorMessage, String errorStack, int type, long crashTime, String userId, String deviceId, String crashUUID, String processName) {
            // Arguments go by position, so errorMessage becomes crashAddress and type becomes
            // nativeSignalCode in the CrashInfo the handlers see.
            CrashInfoImpl crashInfoImpl = new CrashInfoImpl(isNativeCrash, errorType, errorMessage, errorStack, type, crashTime, userId, deviceId, crashUUID, processName);

            boolean intercept = false;
            // The |= operator does not short-circuit, so every handler is called even after one
            // has returned true.
            for (CrashHandler handler : crashHandlers) {
                intercept |= handler.onCrashSaving(crashInfoImpl);
            }
            if (intercept) {
                return true;
            }

            // Reached only when no handler returned true; a rule matches as a substring of message
            // or stack, e.g. rule "OutOfMemory" matches "java.lang.OutOfMemoryError". With no
            // rules the result is false.
            for (String filterRule : filterRules) {
                if (errorMessage.contains(filterRule)) {
                    intercept = true;
                    break;
                }

                if (errorStack.contains(filterRule)) {
                    intercept = true;
                    break;
                }
            }

            return intercept;
        }
    };


    /**
     * Repeats the startup sequence of onCreated without its null checks, so sdkContext and its
     * context must both be present.
     */
    private void applyOptions(SDKContext sdkContext) {
        this.context = sdkContext.getContext();
        boolean crashEnabled = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_CRASH_ENABLE_BOOL, boolean.class, Boolean.valueOf(true));
        boolean nativeCrashEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_NATIVE_CRASH_ENABLE_BOOL, boolean.class, Boolean.valueOf(true));
        boolean anrEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_ANR_ENABLE_BOOL, boolean.class, Boolean.valueOf(true));
        boolean debugEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_DEBUG_ENABLE_BOOL, boolean.class, Boolean.valueOf(false));
        boolean agree = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_PRIVACY_BOOL, boolean.class, Boolean.valueOf(false));
        boolean catchANRStack = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_ANR_TRACE_ENABLE_BOOL, boolean.class, Boolean.valueOf(false));
        boolean collectANRMainStack = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_ANR_RECORD_MAIN_STACK_BOOL, boolean.class, Boolean.valueOf(false));
        int maxLogSize = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_MAX_LOG_SIZE, int.class, Integer.valueOf(3000)).intValue();

        if (!crashEnabled) {
            return;
        }

        logger.maxLogSize = maxLogSize;
        CrashReport.setProductID(context, productId);
        CrashReport.setLogAble(debugEnable, debugEnable);
        CrashReport.setCollectPrivacyInfo(context, agree);

        CrashStrategyBean strategyBean = new CrashStrategyBean();
        strategyBean.setEnableCatchAnrTrace(anrEnable && catchANRStack);
        strategyBean.setEnableRecordAnrMainStack(anrEnable && collectANRMainStack);

        CrashReport.initCrashReport(context, crashHandleListener, uploadListener, true, strategyBean);

        reportAppVersion();

        if (!nativeCrashEnable) {
            return;
        }

        CrashReport.initNativeCrashReport(context, context.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath(), debugEnable);
        if (!anrEnable) {
            return;
        }

        ANRReport.startANRMonitor(context);
    }

    /**
     * A null SDKContext or Android context leaves the monitor inactive and every context-dependent
     * setter a no-op.
     */
    @Override
    public void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);

        if (sdkContext == null) {
            return;
        }

        if (sdkContext.getContext() == null) {
            return;
        }

        // The context is stored before the enable check, so with KEY_CRASH_ENABLE_BOOL false the
        // setters still forward user data to the library although initCrashReport is never called.
        context = sdkContext.getContext();

        // Defaults: crash, native and ANR reporting on; debug logging, privacy collection, ANR
        // trace and ANR main-stack recording off; log size 3000.
        boolean crashEnabled = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_CRASH_ENABLE_BOOL, boolean.class, Boolean.valueOf(true));
        boolean nativeCrashEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_NATIVE_CRASH_ENABLE_BOOL, boolean.class, Boolean.valueOf(true));
        boolean anrEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_ANR_ENABLE_BOOL, boolean.class, Boolean.valueOf(true));
        boolean debugEnable = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_DEBUG_ENABLE_BOOL, boolean.class, Boolean.valueOf(false));
        boolean agree = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_PRIVACY_BOOL, boolean.class, Boolean.valueOf(false));
        boolean catchANRStack = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_ANR_TRACE_ENABLE_BOOL, boolean.class, Boolean.valueOf(false));
        boolean collectANRMainStack = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_ANR_RECORD_MAIN_STACK_BOOL, boolean.class, Boolean.valueOf(false));
        int maxLogSize = sdkContext.getOptions().getValue(SDKCrashMonitor.Options.KEY_MAX_LOG_SIZE, int.class, Integer.valueOf(3000)).intValue();

        if (!crashEnabled) {
            return;
        }

        logger.maxLogSize = maxLogSize;
        CrashReport.setProductID(context, productId);
        // The same debug flag is passed for both arguments.
        CrashReport.setLogAble(debugEnable, debugEnable);
        CrashReport.setCollectPrivacyInfo(context, agree);

        CrashStrategyBean strategyBean = new CrashStrategyBean();
        // Each ANR option needs the general ANR switch as well: KEY_ANR_ENABLE_BOOL false turns
        // both off even if their own options are true.
        strategyBean.setEnableCatchAnrTrace(anrEnable && catchANRStack);
        strategyBean.setEnableRecordAnrMainStack(anrEnable && collectANRMainStack);

        CrashReport.initCrashReport(context, crashHandleListener, uploadListener, true, strategyBean);

        reportAppVersion();

        // The early returns chain the features: native capture needs crash reporting, and the ANR
        // monitor needs native capture plus KEY_ANR_ENABLE_BOOL.
        if (!nativeCrashEnable) {
            return;
        }

        // getDir creates the app-private "tomb" directory if absent, and its absolute path is
        // handed to the native crash reporter.
        CrashReport.initNativeCrashReport(context, context.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath(), debugEnable);
        if (!anrEnable) {
            return;
        }

        ANRReport.startANRMonitor(context);
    }

    /**
     * Like the user id and version setters, stores under the derived key both in extraData and in
     * the library's user data; a repeat call for the same product overwrites the earlier value.
     */
    @Override
    public void setProductKey(String product, String key) {
        if (context == null) {
            return;
        }

        extraData.put(keyFor(product), key);
        CrashReport.putUserData(context, keyFor(product), key);
    }

    @Override
    public void setProductUserId(String product, String userId) {
        if (context == null) {
            return;
        }

        extraData.put(userIdKey(product), userId);
        CrashReport.putUserData(context, userIdKey(product), userId);
    }

    /**
     * Only "map" and "navi" versions change the combined product version; other products just add
     * a _ver entry.
     */
    @Override
    public void setProductVersion(String product, String version) {
        if (context == null) {
            return;
        }

        extraData.put(versionKey(product), version);
        CrashReport.putUserData(context, versionKey(product), version);
        updateProductVersion();
    }

    /**
     * Free-form keys share the map with derived keys, so putting "map_ver" here replaces that
     * entry without rebuilding the combined product version.
     */
    @Override
    public void putExtraData(String key, String value) {
        if (context == null) {
            return;
        }

        extraData.put(key, value);
        CrashReport.putUserData(context, key, value);
    }

    /**
     * Device id, model and scene tag go only to the library, not into extraData, so they are
     * absent from the crash-time message.
     */
    @Override
    public void setDeviceId(String deviceId) {
        if (context == null) {
            return;
        }

        CrashReport.setDeviceId(context, deviceId);
    }

    @Override
    public void setDeviceModel(String model) {
        if (context == null) {
            return;
        }

        CrashReport.setDeviceModel(context, model);
    }

    @Override
    public void updateUserSceneTag(int sceneTag) {
        if (context == null) {
            return;
        }

        CrashReport.setUserSceneTag(context, sceneTag);
    }

    /**
     * Duplicates are allowed, so a handler registered twice is called twice per crash; each
     * unregister call removes one occurrence.
     */
    @Override
    public void registerCrashHandler(CrashHandler crashHandler) {
        crashHandlers.add(crashHandler);
    }

    @Override
    public void unregisterCrashHandler(CrashHandler crashHandler) {
        crashHandlers.remove(crashHandler);
    }

    /**
     * Adds only rules not already present, so repeated calls keep the list free of duplicates; a
     * null list throws NullPointerException.
     */
    @Override
    public void addFilterRules(List<String> filterRules) {
        for (String rule : filterRules) {
            if (! this.filterRules.contains(rule)) {
                this.filterRules.add(rule);
            }
        }
    }

    /**
     * Each line goes both to the static LogRecorder.record and to BuglyLog at error level.
     */
    @Override
    public void log(String tag, String message) {
        LogRecorder.record(tag, message);
        BuglyLog.e(tag, message);
    }

    /**
     * Passes straight to the library, without the context check the setters use.
     */
    @Override
    public void reportCaughtException(Thread thread, Throwable throwable, String message, byte[] extra, boolean flush) {
        CrashReport.handleCatchException(thread, throwable, message, extra, flush);
    }

    /**
     * Immutable record of one crash as the library reported it, passed to each
     * CrashHandler.onCrashSaving.
     */
    public static final class CrashInfoImpl implements CrashInfo {

        private final boolean isNative;
        private final String crashType;
        private final String crashAddress;
        private final String crashStack;
        private final int nativeSignalCode;
        private final long crashTime;
        private final String userId;
        private final String deviceId;
        private final String crashUUID;
        private final String processName;

        public CrashInfoImpl(boolean isNative, String crashType, String crashAddress, String crashStack, int nativeSignalCode, long crashTime, String userId, String deviceId, String crashUUID, String processName) {
            this.isNative = isNative;
            this.crashType = crashType;
            this.crashAddress = crashAddress;
            this.crashStack = crashStack;
            this.nativeSignalCode = nativeSignalCode;
            this.crashTime = crashTime;
            this.userId = userId;
            this.deviceId = deviceId;
            this.crashUUID = crashUUID;
            this.processName = processName;
        }

        @Override
        public boolean isNativeCrash() {
            return isNative;
        }

        @Override
        public String crashType() {
            return this.crashType;
        }

        @Override
        public String crashAddress() {
            return this.crashAddress;
        }

        @Override
        public String crashStack() {
            return this.crashStack;
        }

        @Override
        public int nativeSignalCode() {
            return this.nativeSignalCode;
        }

        @Override
        public long crashTime() {
            return this.crashTime;
        }

        @Override
        public String crashUUID() {
            return this.crashUUID;
        }

        @Override
        public String userId() {
            return this.userId;
        }

        @Override
        public String deviceId() {
            return this.deviceId;
        }

        @Override
        public String processName() {
            return this.processName;
        }
    }
}
