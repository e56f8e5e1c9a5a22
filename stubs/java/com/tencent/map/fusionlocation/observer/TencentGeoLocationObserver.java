package com.tencent.map.fusionlocation.observer;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;

import java.util.Observable;
import java.util.Observer;

/** Stand-in (fusion location SDK): receives fused locations, satellite state and NMEA sentences. */
public abstract class TencentGeoLocationObserver implements Observer {
    public abstract void onGeoLocationChanged(TencentGeoLocation location);

    public abstract void onGNSSInfoChanged(TencentGnssInfo info);

    public abstract void onNmeaMsgChanged(String nmea);

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TencentGeoLocation) onGeoLocationChanged((TencentGeoLocation) arg);
    }
}
