package com.tencent.map.location.core;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.location.api.GeoLocationObserver;

/** Stand-in (navigation SDK): what navigation asks of its location source. */
public interface INavFusionGeoLocProtocol {
    long getGeoLocationHandler();

    boolean isGeoLocationWorking();

    /** interval 1000 delivers each fix, other values only the latest at that interval (ms). */
    void addLocationObserver(GeoLocationObserver observer, int interval);

    void removeLocationObserver(GeoLocationObserver observer);

    void updateMatchLocation(LocationSignal signal);

    void onStartNav(int routeMode);

    void onStropNav();
}
