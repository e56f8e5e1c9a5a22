/*
 * Wraps the fusion location library's TencentLocationAdapter. It configures the library at
 * construction, starts and stops common, indoor and route-match location, and turns the library's
 * observer and match-listener events into calls on one LocationCallback. Two flags record what has
 * been started, so pause and resume undo and redo only those parts. Route matching is set up and
 * torn down on the main looper: startRouteMatch waits for setup, while stopRouteMatch may only
 * post teardown. Route-match results are converted from the library's types into MatchLocationInfo
 * before being handed on.
 */
package com.tencent.map.location.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.tencent.map.util.FileUtil;
import com.tencent.map.util.LocationUtil;
import com.tencent.map.util.NaviDirUtil;
import com.tencent.map.fusionlocation.LocationHttpRequestListener;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.TencentLocationAdapter;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.internal.TencentExtraKeys;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.callback.MatchResult;
import com.tencent.map.geolocation.routematch.bean.callback.PosPoint;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;
import com.tencent.map.geolocation.routematch.bean.init.LocationPreference;
import com.tencent.map.geolocation.routematch.bean.init.ResourceConfig;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.mapsdk.beacon.TMSBeaconReport;
import com.tencent.mapsdk.shell.events.NetFlowEvent;
import com.tencent.mapsdk.shell.events.NetFlowEventModel;
import com.tencent.pangu.mapbase.common.ExtraInfo;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MercatorCentimeterPos;
import com.tencent.pangu.mapbase.common.RoadMatchResult;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

class FusionLocationManager implements LocationControl {
    /**
     * Static, so every manager shares the adapter last obtained in initSdk. It is assigned only
     * when a manager is built with a non-null context.
     */
    private static TencentLocationAdapter locationAdapter;
    private final LocationCallback callback;
    /**
     * Set at the end of startAllLocation and cleared at the end of stopCommonLocation.
     * pauseAllLocation and resumeAllLocation read it but never change it.
     */
    private boolean commonLocationActive = false;
    private TMSBeaconReport beaconReport = new TMSBeaconReport();
    /**
     * Each result is converted first, then given to the callback twice: the raw MatchLocation,
     * then the converted info. The conversion runs even when callback is null.
     */
    private final PosMatchResultListener matchResultListener = new PosMatchResultListener() {
        @Override
        public void onMatchResultUpdate(MatchLocation matchLocation) {
            MatchLocationInfo matchLocationInfo = FusionLocationManager.this.toMatchLocationInfo(matchLocation);
            if (FusionLocationManager.this.callback != null) {
                FusionLocationManager.this.callback.onMatchLocationUpdate(matchLocation);
                FusionLocationManager.this.callback.onMatchLocationInfoChanged(matchLocationInfo);
            }
        }
    };
    private final Context mContext;
    /**
     * Built once in initSdk and reused by every start and resume. It stays null when the context
     * was null.
     */
    private TencentLocationRequest locationRequest;
    /**
     * Set at the end of startRouteMatch and cleared at the end of stopRouteMatch. pause and resume
     * use it to decide whether to touch the match listener.
     */
    private boolean routeMatchActive = false;
    /**
     * May be written on the main thread by the posted setup. The latch in
     * initRouteMatchOnMainThread orders that write before startRouteMatch reads it.
     */
    private long routeHandle;
    /**
     * The single observer this manager registers with the library. It forwards each event to
     * callback and also logs every fix after forwarding it.
     */
    private final TencentGeoLocationObserver geoLocationObserver = new TencentGeoLocationObserver() {
        @Override
        public void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
            if (FusionLocationManager.this.callback != null) {
                FusionLocationManager.this.callback.onGnssInfoUpdate(tencentGnssInfo);
            }
        }

        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            if (FusionLocationManager.this.callback != null) {
                FusionLocationManager.this.callback.onGeoLocationUpdate(tencentGeoLocation);
            }
            TLog.i("FusionGeoLoc", 1, LocationUtil.format(tencentGeoLocation).toString());
        }

        @Override
        public void onNmeaMsgChanged(String str) {
            if (FusionLocationManager.this.callback != null) {
                FusionLocationManager.this.callback.onNmeaMsgUpdate(str);
            }
        }
    };

    /**
     * Only configures the library. Nothing is located until startAllLocation or startRouteMatch is
     * called.
     */
    public FusionLocationManager(Context context, LocationCallback locationCallback) {
        this.mContext = context;
        this.callback = locationCallback;
        initSdk();
    }

    private void initSdk() {
        Context context = this.mContext;
        // With a null context nothing is configured, so locationRequest stays null and the static
        // adapter keeps its previous value.
        if (context != null) {
            TencentExtraKeys.setContext(context);
            // Registers a static listener that turns each HTTP request the library reports into a
            // net-flow beacon event.
            TencentLocationAdapter.setHttpRequestListener(new LocationHttpRequestListener() {
                @Override
                public void onHttpRequestStatusDataChanged(LocationHttpRequestListener.HttpRequestModel httpRequestModel) {
                    // Sizes are divided by 1000 into the kilobyte fields, so 2500 becomes 2.5.
                    double uploadKb = (((double) httpRequestModel.uploadsize) * 1.0d) / 1000.0d;
                    double downloadKb = (((double) httpRequestModel.downloadsize) * 1.0d) / 1000.0d;
                    // The model gives only success or failure, so the status is 200 when isOK and
                    // -1 otherwise.
                    int statusCode = -1;
                    long requestTime = httpRequestModel.requestTime;
                    // The end time is the request time plus its consume duration, for example 1000
                    // + 250 = 1250, in the model's own unit.
                    long endTime = requestTime + httpRequestModel.consume;
                    if (httpRequestModel.isOK) {
                        statusCode = 200;
                    }
                    FusionLocationManager.this.beaconReport.onReport(new NetFlowEvent(new NetFlowEventModel(uploadKb, downloadKb, requestTime, endTime, statusCode, httpRequestModel.urlStr, "loc_nf")));
                }
            });
            locationAdapter = TencentLocationAdapter.getInstance(this.mContext);
            configureDebug(this.mContext);
            setDeviceIdentity(this.mContext);
            this.locationRequest = createLocationRequest();
        }
    }

    private void configureDebug(Context context) {
        // Turns debugging off and points the library at a location folder under the navi
        // directory.
        TencentLocationAdapter.getInstance(context).setDebuggable(false, 0, 2, NaviDirUtil.getNaviDirPath(context) + File.separator + "location", null);
    }

    private void setDeviceIdentity(Context context) {
        // Hands the library the navi SDK device id under the key given here.
        TencentLocationAdapter.setDeviceId(context, new Pair<>("qImei", TencentNavi.getDeviceId(context)));
    }

    /**
     * Interval 1000, with GPS and direction allowed, at the admin-area request level. The same
     * request is reused for every start and resume.
     */
    private TencentLocationRequest createLocationRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(1000);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        return request;
    }

    @Override
    public synchronized long startRouteMatch(@BaseAdapterProtocol.RouteMode int routeMode) {
        // On the main thread, setup runs inline. From any other thread it is posted to the main
        // looper and this call blocks until it finishes. Either way, routeHandle is set before it
        // is returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.routeHandle = initRouteMatch(this.mContext, routeMode);
        } else {
            initRouteMatchOnMainThread(routeMode);
        }
        // The listener is added after setup on every call and is registered with the main looper.
        locationAdapter.addMatchResultListener(this.matchResultListener, Looper.getMainLooper());
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            locationCallback.onRouteMatchStarted();
        }
        this.routeMatchActive = true;
        return this.routeHandle;
    }

    // Route matching is initialised on the main thread; the caller blocks until it is done.
    private void initRouteMatchOnMainThread(@BaseAdapterProtocol.RouteMode final int routeMode) {
        // One count, released by the posted runnable after it stores routeHandle.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FusionLocationManager.this.routeHandle = FusionLocationManager.this.initRouteMatch(FusionLocationManager.this.mContext, routeMode);
                countDownLatch.countDown();
            }
        });
        boolean interrupted = false;
        // An interrupt does not abandon the wait. The loop keeps awaiting until setup is done,
        // then restores the thread's interrupt flag so the caller can still see it.
        while (true) {
            try {
                countDownLatch.await();
                break;
            } catch (InterruptedException e) {
                TLog.e("FusionGeoLoc", 1, "e: " + e.getMessage());
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    private long initRouteMatch(Context context, @BaseAdapterProtocol.RouteMode int routeMode) {
        LocationConfig config = buildLocationConfig(context);
        // The handle returned to callers is the engine guide handler of the new route match. The
        // route mode and navi type 2 are applied only after init returns.
        long guideHandler = locationAdapter.initRouteMatch(context, config).getFusionLocationEngineGuideHandler();
        locationAdapter.setRouteMode(routeMode);
        locationAdapter.setNaviType(2);
        return guideHandler;
    }

    /**
     * Copies field by field from the route-match library types into the map base types. One
     * MatchResult is built per route result, in order, so the output list matches the input in
     * size and order.
     */
    private MatchLocationInfo toMatchLocationInfo(MatchLocation matchLocation) {
        int i;
        MatchLocationInfo matchLocationInfo = new MatchLocationInfo();
        matchLocationInfo.setMainRouteId(matchLocation.getMainRouteId());
        matchLocationInfo.setMatchStatus(matchLocation.getMatchStatus());
        matchLocationInfo.setOriginPos(toPosPoint(matchLocation.getOriginPos()));
        ArrayList<com.tencent.pangu.mapbase.common.MatchResult> arrayList = new ArrayList<>();
        for (i = 0; i < matchLocation.getRouteResult().size(); i++) {
            com.tencent.pangu.mapbase.common.MatchResult matchResult = new com.tencent.pangu.mapbase.common.MatchResult();
            // The position is written into the object the new MatchResult returns from
            // getMatchPos, not set as a new object.
            copyPosPoint(matchResult.getMatchPos(), matchLocation.getRouteResult().get(i).getMatchPos());
            matchResult.setDestinationSubtype(matchLocation.getRouteResult().get(i).getDestinationSubtype());
            matchResult.setMatchedIndex(matchLocation.getRouteResult().get(i).getMatchIndex());
            matchResult.setOutwayDuringTime(matchLocation.getRouteResult().get(i).getOutwayDuringTime());
            matchResult.setRouteId(matchLocation.getRouteResult().get(i).getRouteId());
            matchResult.setSceneStatus(matchLocation.getRouteResult().get(i).getSceneStatus());
            matchResult.setSmartState(matchLocation.getRouteResult().get(i).getSmartStatus());
            matchResult.setYawInfo(matchLocation.getRouteResult().get(i).getYawInfo());
            matchResult.setYawType(matchLocation.getRouteResult().get(i).getYawType());
            arrayList.add(matchResult);
        }
        matchLocationInfo.setRouteResult(arrayList);
        ExtraInfo extraInfo = new ExtraInfo();
        extraInfo.setGpsStatus(matchLocation.getExtraInfo().getGpsStatus());
        extraInfo.setGpsWeakLastTime(matchLocation.getExtraInfo().getGpsWeakLastTime());
        extraInfo.setLocationAvailable(matchLocation.getExtraInfo().getLocationAvailable());
        extraInfo.setmMotionState(matchLocation.getExtraInfo().getMotion());
        extraInfo.setmMotionConfidence(matchLocation.getExtraInfo().getMotionConfidence());
        matchLocationInfo.setExtraInfo(extraInfo);
        // The road result is filled in place on the object MatchLocationInfo returns. Its match
        // position is set only when the source has one.
        RoadMatchResult roadResult = matchLocationInfo.getRoadResult();
        roadResult.setFuncClass(matchLocation.getRoadMatchResult().getFuncClass());
        roadResult.setLinkId(matchLocation.getRoadMatchResult().getLinkId());
        roadResult.setMatchedIndex(matchLocation.getRoadMatchResult().getMatchedIndex());
        roadResult.setRoadKind(matchLocation.getRoadMatchResult().getRoadKind());
        PosPoint matchPos = matchLocation.getRoadMatchResult().getMatchPos();
        if (matchPos != null) {
            roadResult.setMatchPos(toPosPoint(matchPos));
        }
        return matchLocationInfo;
    }

    private com.tencent.pangu.mapbase.common.PosPoint toPosPoint(PosPoint posPoint) {
        com.tencent.pangu.mapbase.common.PosPoint converted = new com.tencent.pangu.mapbase.common.PosPoint();
        copyPosPoint(converted, posPoint);
        return converted;
    }

    private void copyPosPoint(com.tencent.pangu.mapbase.common.PosPoint target, PosPoint source) {
        target.setAlt(source.getAlt());
        // A missing centimetre position or Gcj02 position is logged and left unset on target. All
        // other fields are always copied.
        if (source.getCentMeterPos() != null) {
            target.setCentimeterPos(new MercatorCentimeterPos(source.getCentMeterPos().x, source.getCentMeterPos().y));
        } else {
            TLog.e("FusionGeoLoc", 1, "CentMeterPos null!");
        }
        target.setCourse(source.getCourse());
        if (source.getGcj02Pos() != null) {
            // The pair is read with second as the first constructor argument and first as the
            // second, so a pair (a, b) becomes GeoCoordinate(b, a).
            target.setGeoCoordinate(new GeoCoordinate(source.getGcj02Pos().second, source.getGcj02Pos().first));
        } else {
            TLog.e("FusionGeoLoc", 1, "Gcj02Pos null!");
        }
        target.setPosAcc(source.getPosAcc());
        target.setSourceType(source.getSourceType());
        target.setSpeed(source.getSpeed());
        target.setSpeedAvailable(source.getSpeedAvailable());
        target.setTimestamp(source.getTimestamp());
    }

    /**
     * Creates each directory, and the offline.db file, before pointing the resource config at it.
     * For example, the log path becomes the navi directory plus log/location_log.
     */
    private LocationConfig buildLocationConfig(Context context) {
        LocationConfig locationConfig = new LocationConfig();
        LocationPreference locationPreference = new LocationPreference();
        locationPreference.setPlatform(1);
        locationPreference.setLocType(0);
        locationPreference.setVisType(2);
        locationConfig.setLocationPreference(locationPreference);
        String naviDirPath = NaviDirUtil.getNaviDirPath(context);
        String baseDirPath = NaviDirUtil.getBaseDirPath(context);
        FileUtil.mkdirs(baseDirPath);
        String locConfigDir = baseDirPath + File.separator + "loc_config";
        FileUtil.mkdirs(locConfigDir);
        String logDir = naviDirPath + File.separator + "log" + File.separator + "location_log";
        FileUtil.mkdirs(logDir);
        String onlineDataDir = baseDirPath + File.separator + "npd_online_data";
        FileUtil.mkdirs(onlineDataDir);
        // The online data path given to the engine is this file, not its directory.
        String onlineDataFile = onlineDataDir + File.separator + "offline.db";
        FileUtil.createFile(onlineDataFile);
        String offlineDataDir = naviDirPath + File.separator + "offlineData";
        FileUtil.mkdirs(offlineDataDir);
        ResourceConfig resourceConfig = new ResourceConfig();
        resourceConfig.setLocConfigPath(locConfigDir);
        resourceConfig.setLogPath(logDir);
        resourceConfig.setNpdLog(0);
        resourceConfig.setOfflineDataPath(offlineDataDir);
        resourceConfig.setOnlineDataPath(onlineDataFile);
        resourceConfig.setImei(TencentNavi.getDeviceId(context));
        locationConfig.setResConfig(resourceConfig);
        return locationConfig;
    }

    @Override
    public synchronized void stopRouteMatch() {
        TLog.i("FusionGeoLoc", 1, "stopPosMatchLocation");
        // The listener is removed first so no further results reach callback. Off the main thread,
        // teardown is only posted, so it may still be pending when onRouteMatchStopped fires and
        // this returns.
        locationAdapter.removeMatchResultListener(this.matchResultListener);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            locationAdapter.destroyRouteMatch();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FusionLocationManager.locationAdapter.destroyRouteMatch();
                }
            });
        }
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            locationCallback.onRouteMatchStopped();
        }
        this.routeMatchActive = false;
    }

    @Override
    public synchronized void pauseAllLocation() {
        // Only parts started earlier are paused. The flags stay set, so resumeAllLocation restarts
        // exactly these parts.
        if (this.commonLocationActive) {
            locationAdapter.deleteLocationObserver(this.geoLocationObserver);
            locationAdapter.stopCommonLocation();
            locationAdapter.stopIndoorLocation();
        }
        if (this.routeMatchActive) {
            locationAdapter.removeMatchResultListener(this.matchResultListener);
        }
    }

    @Override
    public synchronized void resumeAllLocation() {
        // Restarts in the same order as startAllLocation: observer, indoor, then common location
        // with the stored request. Unlike startAllLocation, it sends no onLocationStarted
        // callback.
        if (this.commonLocationActive) {
            locationAdapter.addLocationObserver(this.geoLocationObserver);
            locationAdapter.startIndoorLocation();
            locationAdapter.startCommonLocation(this.locationRequest, 0);
        }
        if (this.routeMatchActive) {
            locationAdapter.addMatchResultListener(this.matchResultListener, Looper.getMainLooper());
        }
    }

    @Override
    public synchronized void setLocationSignal(LocationSignal locationSignal) {
        // Skipped when no adapter was ever obtained.
        if (locationAdapter != null) {
            locationAdapter.setLocationSignal(locationSignal);
        }
    }

    @Override
    public synchronized void startAllLocation() {
        // The observer is registered before location starts. A repeated call registers and starts
        // again and sends onLocationStarted again.
        locationAdapter.addLocationObserver(this.geoLocationObserver);
        locationAdapter.startIndoorLocation();
        locationAdapter.startCommonLocation(this.locationRequest, 0);
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            locationCallback.onLocationStarted();
        }
        this.commonLocationActive = true;
    }

    @Override
    public synchronized void startCommonLocation() {
        // The same operation as startAllLocation, so indoor location starts too.
        startAllLocation();
    }

    /** Fixes are handed on as they arrive, so no location waits. */
    @Override
    public long queryLocationDelay(int type) {
        return 0;
    }

    @Override
    public synchronized void stopCommonLocation() {
        // Undoes startAllLocation, including indoor location, then notifies callback and clears
        // the flag.
        locationAdapter.deleteLocationObserver(this.geoLocationObserver);
        locationAdapter.stopCommonLocation();
        locationAdapter.stopIndoorLocation();
        LocationCallback locationCallback = this.callback;
        if (locationCallback != null) {
            locationCallback.onLocationStopped();
        }
        this.commonLocationActive = false;
    }

    /**
     * Implemented in BaseAdapterProtocol's constructor, where each method forwards to a hook on
     * the adapter. Match updates come through a listener registered with the main looper; the
     * other events come from the library observer.
     */
    public interface LocationCallback {
        void onGnssInfoUpdate(TencentGnssInfo tencentGnssInfo);

        void onGeoLocationUpdate(TencentGeoLocation tencentGeoLocation);

        void onLocationStarted();

        void onLocationStopped();

        void onMatchLocationInfoChanged(MatchLocationInfo matchLocationInfo);

        void onMatchLocationUpdate(MatchLocation matchLocation);

        void onNmeaMsgUpdate(String str);

        void onRouteMatchStarted();

        void onRouteMatchStopped();
    }
}
