package com.tencent.map.util;

/** Navigation SDK utility (missing from the first commit): switches of the guidance engine (engine callbacks on, not muted). */
public final class EngineFlags {
    private static volatile boolean enabled = true, muted;

    private EngineFlags() {
    }

    public static boolean isEnabled() { return enabled; }
    public static void setEnabled(boolean v) { enabled = v; }
    public static boolean isMuted() { return muted; }
    public static void setMuted(boolean v) { muted = v; }
}
