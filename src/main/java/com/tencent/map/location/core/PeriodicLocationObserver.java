/*
 * Caches the latest location, NMEA message and GNSS info from the incoming callbacks and replays
 * all three to a wrapped GeoLocationObserver on a main-looper timer. The constructor starts the
 * timer, and the callbacks only overwrite the cached fields, so the observer sees at most one
 * value of each kind per tick. stop() ends the timer; until then the handler keeps rescheduling
 * itself.
 */
package com.tencent.map.location.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.location.api.GeoLocationObserver;

class PeriodicLocationObserver extends TencentGeoLocationObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GeoLocationObserver observer;
    private TencentGeoLocation geoLocation;
    private String nmeaMsg;
    private TencentGnssInfo gnssInfo;

    public PeriodicLocationObserver(GeoLocationObserver observer, final int interval) {
        this.observer = observer;
        // Forwards the latest cached values to the observer every interval milliseconds
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Removing any pending copy before re-posting keeps at most one tick queued, so
                // repeated runs cannot stack into faster ticks.
                handler.removeCallbacks(this);
                handler.postDelayed(this, interval);
                // Values are forwarded as cached, so any that has not arrived yet is passed on as
                // null.
                observer.onGeoLocationChanged(geoLocation);
                observer.onNmeaMsgChanged(nmeaMsg);
                observer.onGNSSInfoChanged(gnssInfo);
            }
        };
        if (geoLocation != null) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, interval);
        }
    }

    public GeoLocationObserver getObserver() {
        return observer;
    }

    /** Stops the ticks, once this observer is removed. */
    void stop() {
        // A null token clears every callback and message of this handler, including the
        // self-rescheduling runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        geoLocation = tencentGeoLocation;
    }

    @Override
    public void onNmeaMsgChanged(String s) {
        nmeaMsg = s;
    }

    @Override
    public void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
        gnssInfo = tencentGnssInfo;
    }
}
