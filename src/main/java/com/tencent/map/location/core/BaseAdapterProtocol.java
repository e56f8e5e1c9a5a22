/*
 * Connects a FusionLocationManager to subclasses. The constructor builds the manager with a
 * callback whose methods each forward to a hook on this object, so GNSS info, NMEA text, fixes,
 * start and stop events and route-match results all arrive as calls on the subclass. Subclasses
 * must handle GNSS info, fixes, NMEA text and match-info changes; the other hooks do nothing by
 * default. The manager is kept in controller, which subclasses use to start and stop location and
 * route matching.
 */
package com.tencent.map.location.core;

import android.content.Context;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAdapterProtocol implements INavFusionGeoLocProtocol {
    /**
     * Assigned once in the constructor. Building the manager only configures the library and
     * starts nothing. It is public and non-final, and subclass code null-checks it before each
     * use.
     */
    public LocationControl controller;

    public BaseAdapterProtocol(Context context) {
        this.controller = new FusionLocationManager(context, new FusionLocationManager.LocationCallback() {
            @Override
            public void onGnssInfoUpdate(TencentGnssInfo tencentGnssInfo) {
                BaseAdapterProtocol.this.onGNSSInfoChanged(tencentGnssInfo);
            }

            @Override
            public void onNmeaMsgUpdate(String str) {
                BaseAdapterProtocol.this.onNmeaMsgChanged(str);
            }

            @Override
            public void onGeoLocationUpdate(TencentGeoLocation tencentGeoLocation) {
                BaseAdapterProtocol.this.onGeoLocationChanged(tencentGeoLocation);
            }

            @Override
            public void onLocationStarted() {
                BaseAdapterProtocol.this.onLocationStarted();
            }

            @Override
            public void onLocationStopped() {
                BaseAdapterProtocol.this.onLocationStopped();
            }

            @Override
            public void onRouteMatchStarted() {
                BaseAdapterProtocol.this.onRouteMatchStarted();
            }

            @Override
            public void onRouteMatchStopped() {
                BaseAdapterProtocol.this.onRouteMatchStopped();
            }

            @Override
            public void onMatchLocationInfoChanged(MatchLocationInfo matchLocationInfo) {
                BaseAdapterProtocol.this.onMatchLocationInfoChanged(matchLocationInfo);
            }

            // This is the only forward whose target has a different name: it goes to
            // onMatchResultUpdate.
            @Override
            public void onMatchLocationUpdate(MatchLocation matchLocation) {
                BaseAdapterProtocol.this.onMatchResultUpdate(matchLocation);
            }
        });
    }

    public abstract void onMatchLocationInfoChanged(MatchLocationInfo matchLocationInfo);

    public abstract void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo);

    public abstract void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation);

    public abstract void onNmeaMsgChanged(String str);

    /**
     * Receives the raw route-match result. The manager then sends the converted MatchLocationInfo
     * for the same update through onMatchLocationInfoChanged, right after this call.
     */
    public void onMatchResultUpdate(MatchLocation matchLocation) {
    }

    public void onLocationStarted() {
    }

    public void onLocationStopped() {
    }

    public void onRouteMatchStarted() {
    }

    public void onRouteMatchStopped() {
    }

    /**
     * Has source retention only, so it marks int parameters that carry a route mode and does no
     * checking at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteMode {
    }
}
