package com.tencent.gaya.foundation.api.comps.monitor;

/** Stand-in (crash monitor API): one crash as handlers see it. */
public interface CrashInfo {
    boolean isNativeCrash();

    String crashType();

    String crashAddress();

    String crashStack();

    int nativeSignalCode();

    long crashTime();

    String crashUUID();

    String userId();

    String deviceId();

    String processName();
}
