package com.tencent.map.navigation.guidance;

/** Stand-in for the guidance engine's native version query: the version of this stand-in engine. */
public final class GuidanceVersion {
    private GuidanceVersion() {
    }

    public static long nativeGetVersionCode() {
        return 1L;
    }
}
