package com.tencent.map.util;

/** Navigation SDK utility (missing from the first commit). */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounded half up to the given decimal places. */
    public static double round(double v, int places) {
        return new java.math.BigDecimal(Double.toString(v)).setScale(places, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}
