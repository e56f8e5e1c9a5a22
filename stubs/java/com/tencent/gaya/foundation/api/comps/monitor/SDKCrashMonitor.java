package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.List;

/** Stand-in (crash monitor API): the crash monitor component the SDKs share. */
public interface SDKCrashMonitor {
    /** Option keys read when the monitor is created. */
    interface Options {
        String KEY_CRASH_ENABLE_BOOL = "crash_enable";
        String KEY_NATIVE_CRASH_ENABLE_BOOL = "native_crash_enable";
        String KEY_ANR_ENABLE_BOOL = "anr_enable";
        String KEY_DEBUG_ENABLE_BOOL = "debug_enable";
        String KEY_PRIVACY_BOOL = "privacy_agreed";
        String KEY_ANR_TRACE_ENABLE_BOOL = "anr_trace_enable";
        String KEY_ANR_RECORD_MAIN_STACK_BOOL = "anr_record_main_stack";
        String KEY_MAX_LOG_SIZE = "max_log_size";
    }

    void setProductKey(String product, String key);

    void setProductUserId(String product, String userId);

    void setProductVersion(String product, String version);

    void putExtraData(String key, String value);

    void setDeviceId(String deviceId);

    void setDeviceModel(String model);

    void updateUserSceneTag(int sceneTag);

    void registerCrashHandler(CrashHandler crashHandler);

    void unregisterCrashHandler(CrashHandler crashHandler);

    void addFilterRules(List<String> filterRules);

    void log(String tag, String message);

    void reportCaughtException(Thread thread, Throwable throwable, String message, byte[] extra, boolean flush);
}
