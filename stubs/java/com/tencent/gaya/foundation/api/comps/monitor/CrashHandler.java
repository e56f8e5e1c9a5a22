package com.tencent.gaya.foundation.api.comps.monitor;

/** Stand-in (crash monitor API): told of each crash; true keeps the crash from being reported. */
public interface CrashHandler {
    boolean onCrashSaving(CrashInfo crashInfo);
}
