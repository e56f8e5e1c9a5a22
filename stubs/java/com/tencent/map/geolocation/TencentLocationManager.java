package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (location SDK; no positioning hardware or service here): a device whose position is
 * set from outside. A listener gets the current fix when it registers and again on its request's
 * interval, and {@link #deliver} gives every registered listener a new fix. Without a fix the
 * system properties {@code rider.lat} and {@code rider.lng}, when set, give one. Listeners are
 * called on the main thread.
 */
public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<TencentLocationListener, Runnable> LISTENERS = new LinkedHashMap<>();
    private static TencentLocation current;
    private static TencentLocationManager instance;

    private int coordinateType = COORDINATE_TYPE_GCJ02;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public static TencentLocationManager getInstance(Context context, Pair<String, String> deviceId) {
        return getInstance(context);
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** 0: the listener is registered and gets fixes. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, int mode) {
        return requestLocationUpdates(request, listener);
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        synchronized (LISTENERS) {
            if (LISTENERS.containsKey(listener)) return 0;
            final long interval = (request != null ? request : TencentLocationRequest.create()).getInterval();
            Runnable repeat = new Runnable() {
                @Override
                public void run() {
                    TencentLocation fix = currentFix();
                    if (fix != null) TencentLocationManager.notify(listener, fix);
                    synchronized (LISTENERS) {
                        if (LISTENERS.get(listener) == this) MAIN.postDelayed(this, interval);
                    }
                }
            };
            LISTENERS.put(listener, repeat);
            MAIN.post(repeat);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (LISTENERS) {
            Runnable repeat = LISTENERS.remove(listener);
            if (repeat != null) MAIN.removeCallbacks(repeat);
        }
    }

    /** The last fix the device had, or null. */
    public TencentLocation getLastKnownLocation() {
        return currentFix();
    }

    /** The device reports a new position: every registered listener gets it. */
    public static void deliver(final TencentLocation fix) {
        synchronized (LISTENERS) {
            current = fix;
        }
        MAIN.post(() -> {
            for (TencentLocationListener l : listeners()) notify(l, fix);
        });
    }

    /** The device is switched off: registrations and the position are forgotten. */
    public static void reset() {
        synchronized (LISTENERS) {
            for (Runnable repeat : LISTENERS.values()) MAIN.removeCallbacks(repeat);
            LISTENERS.clear();
            current = null;
        }
    }

    private static TencentLocationListener[] listeners() {
        synchronized (LISTENERS) {
            return LISTENERS.keySet().toArray(new TencentLocationListener[0]);
        }
    }

    private static void notify(TencentLocationListener l, TencentLocation fix) {
        synchronized (LISTENERS) {
            if (!LISTENERS.containsKey(l)) return;
        }
        l.onLocationChanged(fix, 0, "");
    }

    private static TencentLocation currentFix() {
        synchronized (LISTENERS) {
            if (current == null) {
                String lat = System.getProperty("rider.lat"), lng = System.getProperty("rider.lng");
                if (lat != null && lng != null) {
                    current = new TencentLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                }
            }
            return current;
        }
    }
}
