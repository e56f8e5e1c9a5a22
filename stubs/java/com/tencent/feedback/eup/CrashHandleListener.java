package com.tencent.feedback.eup;

/** Stand-in (crash report SDK): the app's hooks into handling one crash. */
public interface CrashHandleListener {
    void onCrashHandleStart(boolean isNativeCrash);

    byte[] getCrashExtraData(boolean isNativeCrash, String errorType, String errorMessage, String errorStack, int pid, long crashTime);

    String getCrashExtraMessage(boolean isNativeCrash, String errorType, String errorMessage, String errorStack, int pid, long crashTime);

    boolean onCrashHandleEnd(boolean isNativeCrash);

    boolean onCrashSaving(boolean isNativeCrash, String errorType, String errorMessage, String errorStack, int type, long crashTime, String userId, String deviceId, String crashUUID, String processName);
}
