package com.tencent.map.location.api;

import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;

/** Stand-in (navigation SDK API class): a navigation-side observer of fused locations. */
public abstract class GeoLocationObserver extends TencentGeoLocationObserver {
}
