package com.tencent.feedback.anr;

import android.content.Context;

/** Stand-in (crash report SDK): the ANR monitor (no watchdog thread runs here). */
public final class ANRReport {
    private static volatile boolean started;

    private ANRReport() {
    }

    public static void startANRMonitor(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
