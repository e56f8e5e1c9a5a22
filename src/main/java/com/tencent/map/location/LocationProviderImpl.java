/*
 * Relays each location and GPS status it receives to the one listener registered for that kind,
 * and keeps the latest location for getLocation. Setting a listener replaces the previous one, and
 * release drops both listeners but keeps the cached location. requestRoute and start2 have empty
 * bodies, so they change nothing.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;

class LocationProviderImpl implements LocationProvider {
    public LocationListener2 locationListener;

    public LocationProviderImpl() {

    }

    @Override
    public void setLocationListener(LocationListener2 listener) {
        locationListener = listener;
    }

    private NavLocation lastLocation;

    @Override
    public void onLocationChanged(NavLocation loc) {
        // The fix is cached before the listener check, so getLocation returns the newest fix even
        // when no listener is registered or after release.
        lastLocation = loc;
        if (locationListener != null) {
            locationListener.onLocationChanged(loc);
        }
    }

    public GpsStatusListener gpsStatusListener;
    @Override
    public void onGpsStatusChanged(int status) {
        if (gpsStatusListener != null) {
            gpsStatusListener.onGpsStatusChanged(status);
        }
    }

    @Override
    public void setGpsStatusListener(GpsStatusListener listener) {
        gpsStatusListener = listener;
    }

    @Override
    public void requestRoute(Route route) {

    }

    @Override
    public NavLocation getLocation() {
        return lastLocation;
    }

    @Override
    public void release() {
        locationListener = null;
        gpsStatusListener = null;
    }

    @Override
    public void start2() {

    }
}
