package com.tencent.map.util;

/** Navigation SDK utility (missing from the first commit): metres per second to the km/h shown. */
public final class SpeedUtil {
    private SpeedUtil() {
    }

    public static float getSpeedFactor() {
        return 3.6f;
    }
}
