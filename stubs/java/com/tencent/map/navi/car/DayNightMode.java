package com.tencent.map.navi.car;

/** Navigation SDK API (missing from the first commit): day or night look, or by the time of day. */
public enum DayNightMode {
    AUTO_MODE, DAY_MODE, NIGHT_MODE
}
