package com.tencent.map.location.core;

import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/** Stand-in (navigation SDK): an observer that also gets route-matched locations; it needs fixes while shouldUpdate(). */
public abstract class LocationObserver extends GeoLocationObserver {
    public abstract void onMatchLocationInfoChanged(MatchLocationInfo info);

    public boolean shouldUpdate() {
        return true;
    }

    public boolean isLocationRequired() {
        return shouldUpdate();
    }

    @Override
    public void onGNSSInfoChanged(TencentGnssInfo info) {
    }

    @Override
    public void onNmeaMsgChanged(String nmea) {
    }
}
