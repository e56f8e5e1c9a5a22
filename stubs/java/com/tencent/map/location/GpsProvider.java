package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;

/** Navigation SDK interface (missing from the first commit): a location source driven along a route; the LocationProvider calls map onto it. */
interface GpsProvider extends LocationProvider {
    void setLocationListener(NavLocationListener listener);

    void startProvider(Route route);

    void stopProvider();

    NavLocation getLastLocation();

    @Override
    default void setLocationListener(final LocationListener2 listener) {
        setLocationListener(listener == null ? null : (NavLocationListener) listener::onLocationChanged);
    }

    @Override
    default void requestRoute(Route route) {
        startProvider(route);
    }

    @Override
    default void start2() {
    }

    @Override
    default NavLocation getLocation() {
        return getLastLocation();
    }

    @Override
    default void release() {
        stopProvider();
    }
}
