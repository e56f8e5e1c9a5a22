/*
 * Sits between a location provider and one LocationListener. Fused fixes enter through
 * submitLocation, are tagged with a source code by provider name, and are handed to the provider.
 * The provider reports back through the status and location listeners registered in start. Those
 * listeners route into updateGpsStatus and handleLocation, which notify the listener of changes
 * and tick a GpsWatchdog whose callbacks also reach the listener. stop clears the listener,
 * releases the provider and discards the watchdog, after which the location and status entry
 * points return early until start runs again.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.location.gpswatch.GpsWatchdog;
import com.tencent.map.util.StringUtils;

/**
 * \if ENGLISH
 * @brief This class is responsible for controlling and managing location-related information.
 * \endif
 * \if CHINESE
 * @brief 此类负责控制和管理位置相关信息。
 * \endif
 */
public class LocationController {

    private LocationListener listener;

    /**
     * Created by start from mode: the real provider for 0, the simulated one for 1, and none for
     * any other value.
     */
    private LocationProvider locationSource;

    /**
     * Recreated on every start and dropped on stop.
     */
    private GpsWatchdog gpsEngine;

    /**
     * Starts true, so a first status of 0 is reported as a change to unavailable.
     */
    private boolean available = true;

    private int mode;

    private Route route ;

    private NavLocation lastLocation;

    private NavLocation cachedLocation;

    /**
     * Starts at 0, a value updateGpsStatus never produces, so its first call always reports a GPS
     * status.
     */
    private int mGpsStatus = 0;

    private boolean stopped = false;

    private int lastRssi = 0;

    /**
     * This accessor and isStopped are read by the watchdog callbacks built in start.
     */
    public static LocationListener getListener(LocationController obj) {
        return obj.listener;
    }

    // mode 0 uses the real location provider
    public boolean isPrimaryMode() {
        return this.mode == 0;
    }

    public LocationController(int mode) {
        this.mode = mode;
    }

    /**
     * Drops the fix when stopped, null, with a non-zero status, or outside mode 0. An empty fusion
     * provider is filled from the raw provider. "low_conf" fixes go only to
     * onLowConfidenceLocation; they neither update lastLocation nor reach the provider.
     */
    public void submitLocation(NavLocation location) {
        if (this.stopped || location == null) {
            return;
        }

        if (location.getStatus() != 0) {
            return;
        }

        if (!isPrimaryMode()) {
            return;
        }

        if (StringUtils.isEmpty(location.getFusionProvider())) {
            location.setFusionProvider(location.getProvider());
        }
        if ("low_conf".equals(location.getFusionProvider())) {
            final LocationListener current = this.listener;
            if (current != null) {
                current.onLowConfidenceLocation(location);
            }
            return;
        }
        this.lastLocation = location;
        // Source codes are gps 0, network 10, network DR 11 and GPS DR 12; a fused fix is
        // relabelled gps with code 2. Any other provider name keeps its existing source and is
        // still forwarded.
        if (NavLocation.GPS_PROVIDER.equals(location.getFusionProvider())) {
            location.setSource(0);
        } else if (NavLocation.NETWORK_PROVIDER.equals(location.getFusionProvider())) {
            location.setSource(10);
        } else if (NavLocation.GPS_DR_PROVIDER.equals(location.getFusionProvider())) {
            location.setSource(12);
        } else if (NavLocation.NETWORK_DR_PROVIDER.equals(location.getFusionProvider())) {
            location.setSource(11);
        } else if (NavLocation.FUSED_PROVIDER.equals(location.getFusionProvider())) {
            location.setFusionProvider(NavLocation.GPS_PROVIDER);
            location.setSource(2);
        }

        final LocationProvider source = this.locationSource;
        // The provider also acts as a LocationListener2 and receives the tagged fix; with no
        // provider the fix is kept only in lastLocation.
        final LocationListener2 helper = source;
        if (helper != null) {
            helper.onLocationChanged(location);
        }
    }

    public void onNewLocation(NavLocation loc) {
        handleLocation(loc);
    }

    /**
     *
     * @brief Update GPS status information
     * @param provider GPS information provider
     * @param status Status status
     * @param extra 透传数据
     *
     */
    public void onStatusUpdate(String provider, int status, String extra) {
        if (this.stopped || !isPrimaryMode()) {
            return;
        }
        if ("gps".equals(provider)) {
            int mapcp_status;

            // Codes 0, 1, 3 and 4 pass through unchanged, and every other code becomes 2, which
            // the check below never forwards. For example, status 5 is dropped while status 3
            // reaches the provider as 3. Only the "gps" provider is handled.
            switch (status) {
                case 0:
                    mapcp_status = 0;
                    break;
                case 1:
                    mapcp_status = 1;
                    break;
                case 3:
                    mapcp_status = 3;
                    break;
                case 4:
                    mapcp_status = 4;
                    break;
                default:
                    mapcp_status = 2;
                    break;
            }

            GpsStatusListener helper = this.locationSource;
            if(helper != null && mapcp_status != 2)
                helper.onGpsStatusChanged(mapcp_status);
        }
    }

    public void setRoute(Route value) {
        this.route = value;
    }

    /**
     * Clears the listener before tearing down, so callbacks still in flight find a null listener
     * or the stopped flag and do nothing.
     */
    public synchronized void stop() {
        this.stopped = true;
        this.listener = null;
        if (this.locationSource != null) {
            this.locationSource.setGpsStatusListener(null);
            this.locationSource.setLocationListener(null);
            this.locationSource.release();
            this.locationSource = null;
        }
        if (this.gpsEngine != null) {
            this.gpsEngine.stop();
            this.gpsEngine = null;
        }
    }

    public static void forwardGpsStatus(LocationController obj, int status) {
        obj.updateGpsStatus(status);
    }

    public static void forwardLocation(LocationController obj, NavLocation location) {
        obj.handleLocation(location);
    }

    public static boolean isStopped(LocationController obj) {
        return obj.stopped;
    }

    /**
     * Availability is status != 0, and the reported status is 1 for input 0 or 4 and 2 for
     * anything else; for example, input 3 gives available true and status 2. Each part notifies
     * the listener only when it differs from the stored value.
     */
    private void updateGpsStatus(int status) {
        if (this.stopped) {
            return;
        }
        boolean available;
        if (status != 0) {
            available = true;
        } else {
            available = false;
        }

        int mapcp_status = 1;
        if (status != 0 && status != 4) {
            mapcp_status = 2;
        }

        if (this.available != available) {
            this.available = available;
            final LocationListener current = this.listener;
            if (current != null) {
                current.onAvailabilityChanged(available);
            }
        }
        if (this.mGpsStatus != mapcp_status) {
            this.mGpsStatus = mapcp_status;
            final LocationListener current = this.listener;
            if (current != null) {
                current.onGpsStatusChanged(this.mGpsStatus);
            }
        }
    }

    /**
     * The RSSI callback fires only for gps or network fixes whose RSSI differs from the last one
     * seen. The fix's copy is cached for getLastLocation before the listener runs, and a gps fix
     * with an RSSI of at least 1 ticks the watchdog.
     */
    private void handleLocation(NavLocation location) {
        if (this.stopped) {
            return;
        }

        if (location == null) {
            return;
        }

        if (this.lastRssi != location.getGPSRssi() && (NavLocation.GPS_PROVIDER.equals(location.getProvider()) || NavLocation.NETWORK_PROVIDER.equals(location.getProvider()))) {

            this.lastRssi = location.getGPSRssi();
            final LocationListener current = this.listener;
            if (current != null) {
                current.onGpsRssiChanged(this.lastRssi);
            }
        }

        this.cachedLocation = location.copy();

        final LocationListener current = this.listener;
        if (current != null) {
            current.onLocationChanged(location);
        }

        if (this.gpsEngine != null && NavLocation.GPS_PROVIDER.equals(location.getProvider()) && location.getGPSRssi() >= 1)
            this.gpsEngine.onTick();
    }

    /**
     * Replaces the listener and watchdog on each call but keeps an existing provider. The route is
     * passed to requestRoute here, so setRoute must run before start for the provider to receive
     * it.
     */
    public synchronized void start(final LocationListener listener) {
        this.stopped = false;

        this.listener = listener;

        this.gpsEngine = new GpsWatchdog(new GpsWatchdog.Listener() {

            @Override
            public void onWeakCount(int weak) {
                // Each watchdog callback re-reads the listener and the stopped flag at call time,
                // so events after stop are dropped.
                final LocationListener current = getListener(LocationController.this);
                if (!isStopped(LocationController.this) && current != null) {
                    current.onEngineStatusChanged(weak);
                }
            }

            @Override
            public void onGpsOk() {

                final LocationListener current = getListener(LocationController.this);
                if (!isStopped(LocationController.this) && current != null) {
                    current.onGpsStarted();
                }
            }

            @Override
            public void onWeakLong() {
                final LocationListener current = getListener(LocationController.this);
                if (!isStopped(LocationController.this) && current != null) {
                    current.onGpsStopped();
                }
            }

            @Override
            public void onGpsWeakNotify() {
                final LocationListener current = getListener(LocationController.this);
                if (!isStopped(LocationController.this) && current != null) {
                    current.onGpsWeakNotify();
                }
            }

        });

        if (this.locationSource == null) {
            this.locationSource = createSource(this.mode);
        }

        if (this.locationSource != null) {

            // Provider events are routed through the static forwarders into updateGpsStatus and
            // handleLocation.
            this.locationSource.setGpsStatusListener(new GpsStatusListener() {

                @Override
                public void onGpsStatusChanged(int status) {
                    forwardGpsStatus(LocationController.this, status);
                }

            });
            this.locationSource.setLocationListener(new LocationListener2() {

                @Override
                public void onLocationChanged(NavLocation location) {
                    forwardLocation(LocationController.this, location);
                }

            });

             this.locationSource.requestRoute(route);
        }
    }

    /**
     * Tries, in order, the fix cached by handleLocation, the provider's own location, then one
     * built from the route; the result is kept in cachedLocation for later calls.
     */
    public NavLocation getLastLocation() {
        if (this.cachedLocation == null && this.locationSource != null) {
            this.cachedLocation = this.locationSource.getLocation();
        }
        if (this.cachedLocation == null) {
            this.cachedLocation = NavLocation.fromRoute(this.route);
        }
        return this.cachedLocation;
    }



    /**
     * A null result makes start register nothing, so no provider events arrive.
     */
    private LocationProvider createSource(int mode) {
        switch (mode) {
            case 0:
                return new LocationProviderImpl();
            case 1:
                return new SimulatedGpsProvider();
            default:
                return null;
        }
    }

}
