/*
 * Contract for a location source that is itself fed fixes and GPS status through both extended
 * listener interfaces, and passes them on to registered listeners.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;

interface LocationProvider extends GpsStatusListener, LocationListener2 {
    //设置定位监听，接受导航定位
    void setLocationListener(LocationListener2 listener);

    void setGpsStatusListener(GpsStatusListener listener);

    void requestRoute(Route route);

    void start2();

    NavLocation getLocation();

    void release();
}
