/*
 * Runs a single shared instance that keeps a list of location observers and fans out events from
 * the FusionLocationManager to them. When, after an add, exactly one observer needs location, all
 * location starts in the controller. When, after a remove, no observer needs it, common location
 * stops. An observer needs location unless it is a LocationObserver whose isLocationRequired()
 * returns false. Each GNSS, fix or NMEA event is copied out of the list under mLock and delivered
 * outside it. onStartNav and onStropNav start and stop route matching, and the handle from the
 * start is kept for getGeoLocationHandler.
 */
package com.tencent.map.location.core;

import android.content.Context;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.TencentLocationAdapter;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

public class FusionGeoLocationAdapter extends BaseAdapterProtocol {
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile FusionGeoLocationAdapter instance;
    /**
     * Zero-length array used only as the monitor that guards observers.
     */
    private final byte[] mLock = new byte[0];
    /**
     * Holds plain observers, added with interval 1000, or PeriodicLocationObserver wrappers for
     * any other interval. addLocationObserver rejects an observer that is already present, whether
     * plain or wrapped.
     */
    private final List<Observer> observers = new ArrayList<>();
    /**
     * Stays -1 until onStartNav stores the handle from startRouteMatch. It keeps that last value
     * after onStropNav.
     */
    private long navHandle = -1;

    /**
     * The int argument is ignored; this returns the shared instance.
     */
    public static FusionGeoLocationAdapter getInstance(Context context, int i) {
        return getInstance(context);
    }

    private FusionGeoLocationAdapter(Context context) {
        super(context);
    }

    /**
     * Only the context from the call that creates the instance builds the manager. Later calls
     * return the same object whatever context they pass.
     */
    public static FusionGeoLocationAdapter getInstance(Context context) {
        TLog.i("FusionGeoAdapter", 1, "getInstance");
        if (instance == null) {
            synchronized (FusionGeoLocationAdapter.class) {
                if (instance == null) {
                    instance = new FusionGeoLocationAdapter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the static reference. The next getInstance call builds a new adapter with its
     * own FusionLocationManager.
     */
    public static void destroyAdapter() {
        TLog.i("FusionGeoAdapter", 1, "destroyAdapter");
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public long getGeoLocationHandler() {
        return this.navHandle;
    }

    @Override
    public synchronized boolean isGeoLocationWorking() {
        synchronized (this.mLock) {
            // True when at least one observer needs location. For example, three observers of
            // which one reports isLocationRequired() false gives 3 != 1, so the result is true. An
            // empty list gives false.
            return !this.observers.isEmpty() && this.observers.size() != countUnfilteredObservers();
        }
    }

    /**
     * Counts LocationObserver instances that report isLocationRequired() false. Any observer that
     * is not a LocationObserver is never counted, so it counts as needing location.
     */
    private int countUnfilteredObservers() {
        int i = 0;
        for (Observer observer : this.observers) {
            if (observer instanceof LocationObserver) {
                LocationObserver locationObserver = (LocationObserver) observer;
                if (!locationObserver.isLocationRequired()) {
                    i++;
                }
            }
        }
        return i;
    }

    @Override
    public void addLocationObserver(GeoLocationObserver geoLocationObserver, int i) {
        synchronized (this.mLock) {
            if (geoLocationObserver == null) {
                return;
            }
            // If the observer is already present, by itself or wrapped, the call does nothing,
            // even when the interval differs.
            for (Observer next : this.observers) {
                if (next.equals(geoLocationObserver)) {
                    return;
                }
                if ((next instanceof PeriodicLocationObserver) && geoLocationObserver.equals(((PeriodicLocationObserver) next).getObserver())) {
                    return;
                }
            }
            // Interval 1000 stores the observer directly. Any other value wraps it with that
            // value.
            if (1000 != i) {
                this.observers.add(new PeriodicLocationObserver(geoLocationObserver, i));
            } else {
                this.observers.add(geoLocationObserver);
            }
            // Starts all location whenever, after adding, exactly one observer needs it. For
            // example, a first such observer gives 1 - 0 = 1 and starts. A second gives 2 - 0 = 2
            // and does not.
            if (1 == this.observers.size() - countUnfilteredObservers()) {
                LocationControl locationControl = super.controller;
                if (locationControl != null) {
                    locationControl.startAllLocation();
                }
            }
        }
    }

    @Override
    public void removeLocationObserver(GeoLocationObserver geoLocationObserver) {
        synchronized (this.mLock) {
            if (geoLocationObserver == null) {
                return;
            }
            Iterator<Observer> it = this.observers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Observer next = it.next();
                // Matches a wrapper whose inner observer equals the argument, and stops that
                // wrapper, or else the observer itself. Only the first match is removed. The break
                // right after each remove keeps the iterator from being advanced over the changed
                // list.
                if (!(next instanceof PeriodicLocationObserver) || !geoLocationObserver.equals(((PeriodicLocationObserver) next).getObserver())) {
                    if (geoLocationObserver.equals(next)) {
                        this.observers.remove(next);
                        break;
                    }
                } else {
                    this.observers.remove(next);
                    ((PeriodicLocationObserver) next).stop();
                    break;
                }
            }
            // Stops common location whenever no remaining observer needs it, including when the
            // list is empty (0 == 0). This also runs when the argument was not found.
            if (this.observers.size() == countUnfilteredObservers()) {
                LocationControl locationControl = super.controller;
                if (locationControl != null) {
                    locationControl.stopCommonLocation();
                }
            }
        }
    }

    @Override
    public void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
        ArrayList<Observer> arrayList;
        synchronized (this.mLock) {
            // A snapshot taken under the lock, so handlers run without holding mLock and may add
            // or remove observers while this delivery continues over the copy.
            arrayList = new ArrayList<>(this.observers);
        }
        for (Observer next : arrayList) {
            // A LocationObserver that reports isLocationRequired() true gets the event through its
            // LocationObserver method. Every other observer gets it only if it implements
            // TencentGeoLocationObserver. Fix and NMEA events below follow the same rule.
            if (!(next instanceof LocationObserver) || !((LocationObserver) next).isLocationRequired()) {
                if (next instanceof TencentGeoLocationObserver) {
                    ((TencentGeoLocationObserver) next).onGNSSInfoChanged(tencentGnssInfo);
                }
            } else {
                ((LocationObserver) next).onGNSSInfoChanged(tencentGnssInfo);
            }
        }
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        ArrayList<Observer> arrayList;
        synchronized (this.mLock) {
            arrayList = new ArrayList<>(this.observers);
        }
        for (Observer next : arrayList) {
            if (!(next instanceof LocationObserver) || !((LocationObserver) next).isLocationRequired()) {
                if (next instanceof TencentGeoLocationObserver) {
                    ((TencentGeoLocationObserver) next).onGeoLocationChanged(tencentGeoLocation);
                }
            } else {
                ((LocationObserver) next).onGeoLocationChanged(tencentGeoLocation);
            }
        }
    }

    @Override
    public void onNmeaMsgChanged(String str) {
        ArrayList<Observer> arrayList;
        synchronized (this.mLock) {
            arrayList = new ArrayList<>(this.observers);
        }
        for (Observer next : arrayList) {
            if (!(next instanceof LocationObserver) || !((LocationObserver) next).isLocationRequired()) {
                if (next instanceof TencentGeoLocationObserver) {
                    ((TencentGeoLocationObserver) next).onNmeaMsgChanged(str);
                }
            } else {
                ((LocationObserver) next).onNmeaMsgChanged(str);
            }
        }
    }

    @Override
    public void onMatchLocationInfoChanged(MatchLocationInfo matchLocationInfo) {
        ArrayList<Observer> arrayList;
        synchronized (this.mLock) {
            arrayList = new ArrayList<>(this.observers);
        }
        for (Observer next : arrayList) {
            // Unlike the other events, match info goes to every LocationObserver, whether it
            // requires location or not, and to no other kind of observer.
            if (next instanceof LocationObserver) {
                ((LocationObserver) next).onMatchLocationInfoChanged(matchLocationInfo);
            }
        }
    }

    @Override
    public void updateMatchLocation(LocationSignal locationSignal) {
        LocationControl locationControl = super.controller;
        // The signal is passed on only while at least one observer is registered.
        if (locationControl != null && !this.observers.isEmpty()) {
            locationControl.setLocationSignal(locationSignal);
        }
    }

    @Override
    public void onStartNav(@BaseAdapterProtocol.RouteMode int i) {
        LocationControl locationControl = super.controller;
        if (locationControl != null) {
            // The manager blocks until route-match setup has finished on the main thread, so the
            // stored handle is the initialised one.
            this.navHandle = locationControl.startRouteMatch(i);
        }
    }

    @Override
    public void onStropNav() {
        LocationControl locationControl = super.controller;
        if (locationControl != null) {
            locationControl.stopRouteMatch();
        }
    }

    /**
     * The manager pauses only the parts it has marked active: common location and route matching.
     */
    public void pauseAllLocation() {
        LocationControl locationControl = super.controller;
        if (locationControl != null) {
            locationControl.pauseAllLocation();
        }
    }

    public void resumeAllLocation() {
        LocationControl locationControl = super.controller;
        if (locationControl != null) {
            locationControl.resumeAllLocation();
        }
    }

    /**
     * Static and independent of the shared instance. It logs the value and sets it directly on the
     * library's adapter class.
     */
    public static void setMockGpsEnable(Boolean bool) {
        TLog.i("FusionGeoAdapter", 1, "setMockGps:" + bool);
        TencentLocationAdapter.setMockGpsEnable(bool);
    }
}
