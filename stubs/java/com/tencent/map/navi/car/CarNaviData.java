package com.tencent.map.navi.car;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Navigation SDK class (missing from the first commit): base of the route-session event registry.
 * Events are sent on the main thread, optionally after a delay, to deliverEvent.
 */
public abstract class CarNaviData {
    /** Route ids carried by an event (the event type listeners test for). */
    public static class RouteData2 extends CarRouteInfo.RouteData2 {
        public RouteData2(ArrayList<String> routeIds) {
            super(routeIds);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void dispatchEvent(int eventType, Object value, String sessionId);

    public abstract void deliverEvent(int eventType, Object value, String sessionId);

    public void sendEvent(int eventType, Object value, String sessionId) {
        sendEvent(eventType, value, sessionId, 0);
    }

    public void sendEvent(final int eventType, final Object value, final String sessionId, int delayMs) {
        handler.postDelayed(() -> deliverEvent(eventType, value, sessionId), delayMs);
    }
}
