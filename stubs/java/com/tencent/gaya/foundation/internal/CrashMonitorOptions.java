package com.tencent.gaya.foundation.internal;

/** Stand-in (component framework): the option set the crash monitor reads (keys in SDKCrashMonitor.Options). */
public class CrashMonitorOptions {
}
