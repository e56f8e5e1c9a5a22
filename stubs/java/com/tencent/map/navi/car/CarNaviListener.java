package com.tencent.map.navi.car;

/** Navigation SDK listener (missing from the first commit): route-session events (0 routes recalculated, 1 added, 2 switched, 3 removed, 4 session id). */
public interface CarNaviListener {
    void onCarEvent(int type, Object value);

    default void onEvent(int type, Object value) {
        onCarEvent(type, value);
    }
}
