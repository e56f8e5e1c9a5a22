/*
 * Runs one navigation session. It takes prepared route data and starts guidance, feeds location
 * fixes into a route-matching tracker, and relays engine, guidance and location events to
 * registered views, callbacks and listeners through a single dispatcher. startNavigation builds
 * the dispatcher, reflux recorder, location observer and tracker, then sets naviStatus to 1;
 * stopNavigation tears these down in a fixed order and sets naviStatus to 3. Most event handlers
 * check that status before doing anything. naviStatus, currentRoute, walkedDistance and the local
 * view list are shared by the handlers and by the traffic refresh paths, which prepend the
 * distance already travelled as an extra traffic bar. Subclasses supply the navigation mode and
 * the prepareNavigation hook.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.map.NavAuthManager;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.ama.navigation.data.NavTtsData;
import com.tencent.map.download.DownloadManager;
import com.tencent.map.engine.NaviEngine;
import com.tencent.map.engine.NavEngineListener;
import com.tencent.map.engine.greentravel.api.GreenTravelApi;
import com.tencent.map.engine.greentravel.api.GuidanceListener;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavAttachedListener;
import com.tencent.map.engine.miscellaneous.NavEventListener;
import com.tencent.map.engine.reflux.RefluxControl;
import com.tencent.map.engine.reflux.RefluxInfo;
import com.tencent.map.engine.reflux.RefluxRecorder;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.guidance.GuidanceController;
import com.tencent.map.guidance.GuidanceService;
import com.tencent.map.location.LocationController;
import com.tencent.map.location.LocationListener;
import com.tencent.map.location.NavLocation;
import com.tencent.map.location.core.BaseAdapterProtocol;
import com.tencent.map.location.core.LocationObserver;
import com.tencent.map.navi.bugly.BuglyHelper;
import com.tencent.map.navi.car.CongestionReminder;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.RouteSession;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.feedback.screen.percentor.UploadPercentor;
import com.tencent.map.navi.module.NaviModule;
import com.tencent.map.navi.module.sub.NaviSubModule;
import com.tencent.map.navi.sdk.NaviSdkHelper;
import com.tencent.map.navi.stats.NaviFinishReporter;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.picture.IntersectionImageLoader;
import com.tencent.map.picture.LaneIconRenderer;
import com.tencent.map.search.NavServerConfig;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.adapter.URLNetImpl;
import com.tencent.map.traffic.TrafficCalculator;
import com.tencent.map.ui.IMapView;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.ConfigHelper;
import com.tencent.map.util.EngineFlags;
import com.tencent.map.util.GeoUtils2;
import com.tencent.map.util.StringUtils;
import com.tencent.map.voice.VoicePlayer;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 导航管理操作入口
 */
public abstract class TencentNaviManager implements NavEngineListener, GuidanceListener, LocationListener, NaviMapActionCallback {

    /**
     * Holds the application context. If it is null, the constructor returns early and none of the
     * process-wide setup runs.
     */
    public Context mContext;

    /**
     * Static one-time guard shared by every instance. Only the first constructed manager installs
     * the network adapter, crash reporting, SDK helper and authentication.
     */
    private static boolean initialized;

    /**
     * Created lazily by initNaviView and set back to null by releaseNaviInternal. Every forward in
     * this class checks it for null, so events that arrive while it is absent are dropped.
     */
    public NaviDispatcher naviViewManager;
    /**
     * Passed to the dispatcher as the list itself through setCallbacks. add and remove re-push it,
     * and indexOf keeps duplicates out.
     */
    public ArrayList<TencentNaviCallback> naviCallbacks = new ArrayList<>();
    /**
     * Also receives the NaviFinishReporter that startNavigation adds on its first run.
     */
    public ArrayList<TencentNaviListener> naviListeners = new ArrayList<>();
    public BaseAdapterProtocol locationAdapter;
    public LocationController locationTracker;
    public LocationObserver locationObserver;

    public RouteSession carRouteProvider;

    /**
     * Must be filled before startNavigation. getRouteList and getRouteById walk it directly.
     */
    public ArrayList<NaviRoute> naviRoutes;
    /**
     * Set to the chosen route by startNavigation and cleared by stopNavigation. Unlike
     * currentRoute, changeRouteInternal does not move it.
     */
    public Route initialRoute;
    /**
     * The route being guided now. It is replaced on each route change, and its id picks the main
     * route out of route lists sent to views.
     */
    public Route currentRoute;

    public Bitmap bitmap;
    public int routeIndex;
    public int sessionCounter;
    public int mNaviScene = 1;
    /**
     * When true, refreshTraffic also sends traffic for every route other than the selected one.
     */
    public boolean backupRoutesEnabled = false;

    /**
     * Refreshed from the tracker after each fix is submitted, and cleared on stop.
     */
    public NavLocation lastLocation;

    /**
     * A fresh RefluxRecorder is built on each start. stopNavigation calls scheduleCheck on it but
     * keeps the reference.
     */
    public RefluxControl routeEngine;
    /** The trip statistics, sent when navigation stops. */
    private NaviFinishReporter statsReporter;
    public NaviEngine refluxEngine;
    public GreenTravelApi greenTravelManager;

    public MatchLocationInfo matchLocation;

    public NaviModule naviModule;
    public NaviSubModule naviSubModule;

    public IntersectionImageLoader routeImageRenderer;

    public HashMap<String, ArrayList<RouteTrafficEvent>> routeTrafficEvents = new HashMap<>();

    public boolean useExtraLocationData = false;
    // 1: 导航中, 2: 偏航, 3: 已停止
    public volatile int naviStatus;

    public boolean trafficEnabled = true;
    public boolean defaultResource = true;

    public int offRouteCount = 0;
    /**
     * While true, playVoice skips every prompt. It is cleared on start, on route change and on
     * stop.
     */
    public boolean arrived = false;

    /**
     * Read by getPrePointIndex. It is cleared on route change and on stop, so the index falls back
     * to 0 until the next attach event.
     */
    public NavAttachedPoint mAttached;   //上一次主导航点空间描述
    public NavigationData navigationData = new NavigationData();

    private GuidanceController voiceBroadcaster;
    /**
     * Distance already driven on routes left behind. updateWalkedDistance adds to it, refresh
     * paths prepend it as a leading traffic item, and startNavigation resets it to 0.
     */
    public AtomicInteger walkedDistance = new AtomicInteger(0);
    public volatile int currentRouteTotalDistance = 0;  // 路线总长
    public volatile int currentRouteRemainDistance = 0; // 路线剩余路程

    public TencentNaviAdapter naviAdapter;

    /**
     * Also becomes the reflux type digit ('0' + 1 gives '1'). Only the value 1 makes onNavAttached
     * record points for upload.
     */
    public int uploadMode = 1;  // 默认开启伪纹理上报
    /**
     * Selects the in-SDK VoicePlayer path in playVoice instead of handing prompts to the adapter
     * or dispatcher.
     */
    private boolean internalTtsEnabled = false;

    /**
     * Set by startNavigation. While true, the location observer's shouldUpdate returns false.
     */
    public boolean simulate = false;

    /**
     * 语音播报模式
     */
    public NavTtsMode ttsMode = NavTtsMode.MODE_TTS_NORMAL;

    public NavTtsMode initialTtsMode = NavTtsMode.MODE_TTS_NORMAL;


    /**
     * Local registry of views. initNaviView replays it into the dispatcher. It is null rather than
     * empty when no views are held.
     */
    private ArrayList<INaviView> naviViews;

    /**
     * 导航构造方法
     */
    public TencentNaviManager(Context context) {
        // Keeps the application context, which outlives any Activity passed in.
        mContext = context.getApplicationContext();
        if (mContext == null) {
            return;
        }
        // Runs for every instance, and again in startNavigation, unlike the guarded block below.
        ConfigHelper.init(context);

        if (!initialized) {
            initialized = true;
            // Installs the URL-based network adapter only when no adapter is available yet.
            if (!NetManager.getInstance().available()) {
                NetManager.getInstance().setAdapter(context, new URLNetImpl());
            }
            BuglyHelper.init(context);
            NaviSdkHelper.getInstance().init(mContext);
            NavServerConfig.isOfflineEnabled.booleanValue();
            new NavAuthManager(mContext).authenticate();
        }

    }

    /**
     * Empties the list and then pushes the now-empty list, so the dispatcher stops calling the old
     * callbacks.
     */
    private void clearCallbacks() {
        if (naviCallbacks != null) {
            naviCallbacks.clear();
        }
        if (naviViewManager != null) {
            naviViewManager.setCallbacks(naviCallbacks);
        }
    }

    /**
     * Map views are told they were removed before the list is cleared. Nulling naviViews makes the
     * next add create a new list.
     */
    private void clearViewsInternal() {
        if (naviViewManager != null) {
            naviViewManager.removeAllNaviViews();
        }
        if (naviViews != null && naviViews.size() > 0) {
            for (INaviView item : naviViews) {
                if (item instanceof IMapView) {
                    ((IMapView) item).onRemoveIMapViewFromManager();
                }
            }
            naviViews.clear();
        }
        naviViews = null;
    }

    /**
     * Runs inline on the main thread; otherwise it posts, so from other threads the dispatcher may
     * outlive stopNavigation's return.
     */
    private void releaseOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            releaseNaviInternal();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    releaseNaviInternal();
                }
            });
        }
    }

    /**
     * Detaches callbacks first so removing views and releasing fire nothing into client code.
     * Nulling the field makes initNaviView build a new dispatcher next time.
     */
    private void releaseNaviInternal() {
        if (naviViewManager != null) {
            naviViewManager.setCallbacks((ArrayList<TencentNaviCallback>) null);
            naviViewManager.removeAllNaviViews();
            naviViewManager.release();
            naviViewManager = null;
        }
    }

    /**
     * Sorts route statuses by id. For routes A (current), B and C, A goes to onUpdateTraffic and
     * [B, C] go to onUpdateBackupRoutesTraffic. Routes whose status converts to null are skipped,
     * and the backup list is sent even when empty.
     */
    private void updateTrafficForView(INaviView item) {
        ArrayList<Route> routes = getRouteList();
        if (currentRoute != null && routes != null) {
            ArrayList<RouteTrafficStatus> backupRoutesStatuses = new ArrayList<>(5);
            RouteTrafficStatus trafficStatusCurrent;
            for (Route route : routes) {
                trafficStatusCurrent = AppKeyUtil.toRouteTrafficStatus(route);
                if (trafficStatusCurrent != null) {
                    if (currentRoute.getRouteId().equals(route.getRouteId())) { // 主路线
                        item.onUpdateTraffic(trafficStatusCurrent);
                    } else {
                        backupRoutesStatuses.add(trafficStatusCurrent);
                    }
                }
            }
            item.onUpdateBackupRoutesTraffic(backupRoutesStatuses);
        }
    }

    /**
     * Prefers the items stored by updateTrafficRefresh. It falls back to the route's original
     * items when the refreshed list is null or empty.
     */
    private void updateCurrentRouteTraffic(INaviView item) {
        if (currentRoute == null) {
            return;
        }
        ArrayList<TrafficItem> trafficItemsToUse = null;
        if (currentRoute.updateTrafficItems != null && currentRoute.updateTrafficItems.size() != 0) {
            trafficItemsToUse = currentRoute.updateTrafficItems;
        } else {
            trafficItemsToUse = currentRoute.trafficItemsList;
        }
        item.onUpdateTraffic(currentRoute.getRouteId(), currentRoute.distance, currentRoute.remainingDistance,
                currentRoute.points, trafficItemsToUse, true);
    }

    /**
     * 导航停止订阅各项信号
     */
    public void stopNavigation() {
        // A second stop, or a stop before any start, is logged and ignored.
        if (!isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "已停止导航，不需要再停止");
            return;
        }
        TLog.i("[navisdk_carnavi]", 1, "stop navigation");
        this.arrived = false;
        // Set early so handlers reached during teardown see the stopped state.
        this.naviStatus = 3;
        if (naviViewManager != null) {
            naviViewManager.onStopNavi();
        }
        // Dropping the tracker makes updateLocation, onLocationStatus and the observer ignore
        // later fixes; a new tracker is made at the next start.
        if (locationTracker != null) {
            locationTracker.stop();
            locationTracker = null;
        }

        if (locationAdapter != null) {
            // Unregisters the same observer instance that startLocationUpdates added.
            locationAdapter.removeLocationObserver(locationObserver);
            locationAdapter.onStropNav();
        }
        if (refluxEngine != null) {
            // The head listener is detached before forceReflux and release, so neither reports
            // back into this manager.
            refluxEngine.setHeadInfo((NavEngineListener) null);
            refluxEngine.forceReflux();
            refluxEngine.release();
            refluxEngine = null;
        }
        if (greenTravelManager != null) {
            greenTravelManager.getEngine().release();
            greenTravelManager = null;
        }
        if (routeEngine != null) {
            // Existing recorder is asked to check and upload; its reference is kept.
            routeEngine.scheduleCheck();
        }

        if (routeImageRenderer != null) {
            routeImageRenderer.clear();
            routeImageRenderer = null;
        }
        // Static renderers and downloads are released for the whole process, not just this
        // manager.
        LaneIconRenderer.release();
        DownloadManager.release();
        // Dispatcher release may be posted, so the fields below are cleared before views are
        // actually detached.
        releaseOnMainThread();
        currentRoute = null;
        initialRoute = null;
        lastLocation = null;
        mAttached = null;
        offRouteCount = 0;

        NavServerConfig.isOfflineEnabled.booleanValue();
        if (voiceBroadcaster != null) {
            voiceBroadcaster.stop();
            voiceBroadcaster = null;
        }
    }

    /**
     * 判断当前是否正在导航中
     *
     * @return true:导航中 false:已停止导航
     */
    public boolean isNavigating() {
        // Both on-route (1) and off-route (2) count as navigating; 0 and 3 do not.
        return naviStatus == 1 || naviStatus == 2;
    }

    /**
     * The flag is stored even without a dispatcher, but only an existing dispatcher is told of the
     * change.
     */
    public void setIsDefaultRes(boolean isDefault) {
        this.defaultResource = isDefault;
        if (naviViewManager == null) {
            return;
        }
        naviViewManager.onChangeRes(isDefault);
    }

    /**
     * err and reason are only logged. Fixes are dropped when no tracker exists, that is before
     * start or after stop.
     */
    public void updateLocation(GpsLocation gpsLocation, int err, String reason) {
        TLog.i("[navisdk_carnavi]", 1, "updateLocation:" + (gpsLocation != null ? gpsLocation.toString() : "null") + ";err:" + err + ";reason:" + reason);
        if (locationTracker != null) {
            locationTracker.submitLocation(NavLocation.fromGpsLocation(gpsLocation));
            // Reads the tracker's stored fix back rather than the raw input.
            lastLocation = locationTracker.getLastLocation();
        }
    }

    /**
     * Seeds the location adapter with one fixed fix at the route's first point. The fix has
     * accuracy 5, speed 0, 30 satellites, GPS available and clock fields taken from the current
     * time. startNavigation calls this last. route.points must be non-empty.
     */
    public void pushSimulatedLocation(final Route route) {
        if (locationTracker == null || route == null) return;

        final LatLng startPoint = route.points.get(0);
        if (startPoint == null) {
            return;
        }
        LocationSignal data = new LocationSignal() {
            @Override
            public double getAltitude() {
                return 10;
            }

            @Override
            public double getLatitude() {
                return startPoint.latitude;
            }

            @Override
            public double getLongitude() {
                return startPoint.longitude;
            }

            @Override
            public float getAccuracy() {
                return 5;
            }

            @Override
            public float getSpeed() {
                return 0;
            }

            @Override
            public int getSatelliteNum() {
                return 30;
            }

            @Override
            public int getMotion() {
                return 0;
            }

            @Override
            public int getDay() {
                // Each time field reads the clock separately when it is called.
                return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            }

            @Override
            public int getGpsAvailable() {
                return 1;
            }

            @Override
            public int getHour() {
                return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }

            @Override
            public float getHdop() {
                return 0;
            }

            @Override
            public int getInOut() {
                return 1;
            }

            @Override
            public int getIsEncrypted() {
                return 1;
            }

            @Override
            public float getDeltaAngle() {
                return 0;
            }

            @Override
            public float getDeltaSpeed() {
                return 0;
            }

            @Override
            public int getMinute() {
                return Calendar.getInstance().get(Calendar.MINUTE);
            }

            @Override
            public int getMonth() {
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
                return Calendar.getInstance().get(Calendar.MONTH) + 1;
            }

            @Override
            public double getQuality() {
                return 0;
            }

            @Override
            public int getSecond() {
                return Calendar.getInstance().get(Calendar.SECOND);
            }

            @Override
            public int getSourceForRoute() {
                return 0;
            }

            @Override
            public long getTickTime() {
                return 0;
            }

            @Override
            public int getType() {
                return 0;
            }

            @Override
            public long getTimestamp() {
                return System.currentTimeMillis();
            }

            @Override
            public int getYear() {
                return Calendar.getInstance().get(Calendar.YEAR);
            }

            @Override
            public double getMainConfidence() {
                return 0;
            }

            @Override
            public float getVdop() {
                return 0;
            }

            @Override
            public float getPdop() {
                return 0;
            }

            @Override
            public float getBearing() {
                // Faces from the first point toward the second. A single-point route gives 0.
                return route.points.size() < 2 ? 0 :
                        GeoUtils2.computeBearing(startPoint, route.points.get(1));
            }

            @Override
            public float getDirection() {
                return route.points.size() < 2 ? 0 :
                        GeoUtils2.computeBearing(startPoint, route.points.get(1));
            }
        };
        // The signal goes to the adapter as a match location, not through the tracker.
        if (locationAdapter != null) {
            locationAdapter.updateMatchLocation(data);
        }
    }

    /**
     * 获取TencentNaviManager的代表的线路
     *
     * @return 线路
     */
    public RouteData getCurrentRoute() {
        // Converts on each call, so callers get a new RouteData rather than the live route.
        return AppKeyUtil.toRouteData(currentRoute);
    }

    /**
     * 使用该扩展定位数据进行客户定制的自定义定位，当设置使用扩展定位数据时，不会主动进行定位，需要导航外部进行定位后传递给
     * updateLocation
     * （导航中设置无效)
     */
    public void setUseExtraLocationData(boolean enable) {
        // Ignored while navigating. The flag takes effect through the observer's shouldUpdate on
        // the next start.
        if (isNavigating()) {
            return;
        }
        this.useExtraLocationData = enable;
    }

    public void setInternalTtsEnabled(boolean enable) {
        this.internalTtsEnabled = enable;
    }

    public void setNaviAdapter(TencentNaviAdapter naviAdapter) {
        this.naviAdapter = naviAdapter;
    }

    /**
     * Returns 0 before the first attach event and after a route change or stop.
     */
    public int getPrePointIndex() {
        if (mAttached != null) {
            return mAttached.prePointIndex;
        }
        return 0;
    }

    /**
     * Safe to call repeatedly. It re-adds every locally held view and re-pushes both lists, so a
     * dispatcher rebuilt after release gets the full set.
     */
    public void initNaviView() {
        if (naviViewManager == null) {
            naviViewManager = new NaviDispatcher();
        }
        naviViewManager.init();
        if (naviViews != null) {
            for (INaviView item : naviViews) {
                naviViewManager.addNaviView(item);
            }
        }
        naviViewManager.setCallbacks(naviCallbacks);
        naviViewManager.setListeners(naviListeners);
    }

    /**
     * Off the main thread the removal is posted and happens later.
     */
    public void removeNaviView(final INaviView item) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            removeViewInternal(item);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    removeViewInternal(item);
                }
            });
        }
    }

    public void removeAllNaviViews() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            clearViewsInternal();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    clearViewsInternal();
                }
            });
        }
    }

    public void addNaviView(final INaviView item) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            addViewInternal(item);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    addViewInternal(item);
                }
            });
        }
    }

    /**
     * initNaviView runs first so the dispatcher exists. A view already held is not re-initialised,
     * but it is still passed to the dispatcher at the end.
     */
    private void addViewInternal(INaviView item) {
        if (item == null) {
            return;
        }
        initNaviView();
        if (naviViews == null) {
            naviViews = new ArrayList<>();
        }
        if (!naviViews.contains(item)) {
            naviViews.add(item);
            // A view added mid-session is brought up to date: map views replay the start state,
            // other views get the traffic of every route.
            if (isNavigating()) {
                if (item instanceof IMapView) {
                    initViewState((IMapView) item);
                } else {
                    updateTrafficForView(item);
                    updateCurrentRouteTraffic(item);
                }
            }
        }
        if (naviViewManager != null) {
            naviViewManager.addNaviView(item);
        }
    }

    /**
     * Removing the last view nulls the list, matching clearViewsInternal.
     */
    private void removeViewInternal(INaviView item) {
        if (item != null) {
            if (naviViewManager != null) {
                naviViewManager.removeNaviView(item);
            }
            if (item instanceof IMapView) {
                ((IMapView) item).onRemoveIMapViewFromManager();
            }
            if (naviViews != null) {
                naviViews.remove(item);
                if (naviViews.isEmpty()) {
                    naviViews = null;
                }
            }
        }
    }

    /**
     * 添加导航监听  addTencentNaviCallback 收到导航回调
     *
     * @param naviCallback
     */
    public void addTencentNaviCallback(TencentNaviCallback naviCallback) {
        // Duplicates are ignored. Adding a new callback also builds the dispatcher if needed and
        // hands it the updated list.
        if (naviCallback != null) {
            int iPos = naviCallbacks.indexOf(naviCallback);
            if (iPos == -1) {
                naviCallbacks.add(naviCallback);
                initNaviView();

            }
        }
    }

    /**
     * 添加导航监听  addListener 收到导航回调
     *
     * @param naviListener
     */
    public void addNaviListener(TencentNaviListener naviListener) {
        // Same duplicate rule as callbacks. The dispatcher is created if needed and given the
        // list.
        if (naviListener == null) {
            return;
        }
        int iPos = naviListeners.indexOf(naviListener);
        if (iPos == -1) {
            naviListeners.add(naviListener);
            initNaviView();
        }
    }

    /**
     * 移除导航监听
     *
     * @param naviListener TencentNaviListener监听
     */
    public void removeNaviListener(TencentNaviListener naviListener) {
        // Only a listener that is present triggers a re-push to the dispatcher.
        if (naviListener == null) {
            return;
        }
        int iPos = naviListeners.indexOf(naviListener);
        if (iPos != -1) {
            naviListeners.remove(naviListener);
            if (naviViewManager != null) {
                naviViewManager.setListeners(naviListeners);
            }
        }
    }

    /**
     * 移除导航监听
     *
     * @param naviCallback TencentNaviCallback监听
     */
    public void removeTencentNaviCallback(TencentNaviCallback naviCallback) {
        // Returns early when the list is empty or the argument is null.
        if (naviCallback == null || naviCallbacks.size() == 0) {
            return;
        }
        int iPos = naviCallbacks.indexOf(naviCallback);
        if (iPos != -1) {
            naviCallbacks.remove(naviCallback);
            if (naviViewManager != null) {
                naviViewManager.setCallbacks(naviCallbacks);
            }
        }
    }

    public void setMatchLocation(MatchLocationInfo matchLoc) {
        this.matchLocation = matchLoc;
    }

    /**
     * Status is forwarded only while a tracker exists.
     */
    public void onLocationStatus(String name, int status, String desc) {
        if (locationTracker != null) {
            locationTracker.onStatusUpdate(name, status, desc);
        }
    }

    /**
     * Null clears every callback rather than one. A non-null value is added alongside the existing
     * ones, not swapped in.
     */
    @Deprecated
    public void setNaviCallback(TencentNaviCallback naviCallback) {
        if (naviCallback == null) {
            clearCallbacks();
        } else {
            addTencentNaviCallback(naviCallback);
        }
    }

    @Override
    public void onAvailabilityChanged(final boolean available) {
        if (naviViewManager != null) {
            naviViewManager.onGpsStatusChanged(available);
        }
    }

    @Override
    public void onNavEvent(NavEventListener item) {
    }

    @Override
    public void onGpsRssiChanged(int rssi) {
        if (naviViewManager != null) {
            naviViewManager.onGpsRssiChanged(rssi);
        }
    }

    @Override
    public void onEngineStatusChanged(int status) {
        // Without a dispatcher no message could be shown, so the status is dropped.
        if (naviViewManager == null) {
            return;
        }
        // Statuses below 3 give a type 2 message and the rest type 3; for example, status 2 yields
        // type 2.
        if (status < 3) {
            showNaviMessage(2, "手机GPS信号弱，位置更新可能不及时");
        } else {
            showNaviMessage(3, "手机GPS信号弱，请谨慎驾驶");
        }
    }

    /**
     * Marks GPS unavailable, signals weakness, then shows the type 2 warning, in that order.
     */
    @Override
    public void onGpsWeakNotify() {
        if (naviViewManager == null) {
            return;
        }
        naviViewManager.onGpsStatusChanged(false);
        naviViewManager.onGpsWeak();
        showNaviMessage(2, "手机GPS信号弱，位置更新可能不及时");
    }

    @Override
    public void onGpsStatusChanged(int status) {
    }

    @Override
    public void onGpsStopped() {
    }

    /**
     * Mirrors onGpsWeakNotify: marks GPS available, signals recovery and shows a type 4 message.
     */
    @Override
    public void onGpsStarted() {
        if (naviViewManager == null) {
            return;
        }
        naviViewManager.onGpsStatusChanged(true);
        naviViewManager.onGpsStrong();
        showNaviMessage(4, "手机GPS信号已恢复");
    }

    @Override
    public void onOffRoute() {
        if (!isNavigating()) {
            return;
        }
        // Stays 2 until changeRouteInternal sets it back to 1; isNavigating remains true
        // meanwhile.
        naviStatus = 2;

        if (naviViewManager != null) {
            naviViewManager.onOffRoute();
        }
    }

    @Override
    public void onArrivedDestination() {
        // Ignored after stop. Otherwise arrived is set even without a dispatcher, which silences
        // playVoice.
        if (naviStatus == 3) {
            return;
        }
        this.arrived = true;
        TLog.i("[navisdk_carnavi]", 1, "onArrivedDestination");
        if (naviViewManager != null && currentRoute != null) {
            naviViewManager.onArrivedDestination(currentRoute.getRouteId());
        }
    }

    @Override
    public void onFollowRouteClick(Route route) {
        // The switch message appears only when the dispatcher exists and a route was given.
        if (naviViewManager != null && route != null) {
            naviViewManager.onFollowRouteClick(route.getRouteId(), route.points);
            showNaviMessage(5, "已为您切换路线");
        }
    }

    /**
     * Messages are dropped silently when no dispatcher exists.
     */
    public void showNaviMessage(int type, String msg) {
        if (naviViewManager != null) {
            naviViewManager.postToastTips(type, msg);
        }
    }

    /**
     * Adds the driven part of the current route, total minus remaining. For total 5000 and
     * remaining 3200, 1800 is added. Callers must set both fields first. A negative running sum is
     * reset to 0 after the add.
     */
    public void updateWalkedDistance() {
        int walked = currentRouteTotalDistance - currentRouteRemainDistance;
        walked = walkedDistance.addAndGet(walked);
        TLog.d("[navisdk_carnavi]", 2, "onOffRoute walkedDistance: " + walked + ", mCurrentRouteTotalDistance: " + currentRouteTotalDistance + ", mCurrentRouteRemainDistance: " + currentRouteRemainDistance);
        if (walked < 0) {
            walkedDistance.set(0);
        }
    }

    /**
     * Needs a dispatcher, a route provider and a selected route. Otherwise it returns without
     * notifying.
     */
    public void refreshTraffic() {
        if (naviViewManager != null) {
        } else {
            return;
        }
        if (carRouteProvider != null) {
        } else {
            return;
        }
        Route curRoute = carRouteProvider.getSelectedRoute();
        if (curRoute == null) {
            return;
        }
        RouteTrafficStatus routeTrafficStatus = AppKeyUtil.toRouteTrafficStatus(curRoute);
        final int walked = walkedDistance.get();
        // A new list, but the items are shared, so fixing the last item below also changes it in
        // curRoute.trafficItemsList.
        ArrayList<TrafficItem> trafficItems = new ArrayList<>();
        if (curRoute.trafficItemsList != null) {
            trafficItems.addAll(curRoute.trafficItemsList);
        }
        // Prepends the already-driven distance as a leading item with traffic 3 and indexes -1 to
        // 0. With distance 8000 and walked 1800, the total becomes 9800 and the first bar is 1800.
        if (walked > 0) {
            TrafficItem item = new TrafficItem();
            item.setTraffic(3);
            item.setDistance(walked);
            item.setFromIndex(-1);
            item.setToIndex(0);
            trafficItems.add(0, item);
        }
        routeTrafficStatus.setTotalDistance(curRoute.distance + walked);
        routeTrafficStatus.setLeftDistance(curRoute.remainingDistance);
        routeTrafficStatus.setTrafficItems(trafficItems);
        fixLastTrafficIndex(trafficItems, curRoute.points);
        naviViewManager.onUpdateTraffic(routeTrafficStatus);
        naviViewManager.onUpdateTraffic(curRoute.getRouteId(), curRoute.distance + walked,
                curRoute.remainingDistance, curRoute.points, trafficItems, true);
        // Backup routes are sent without the walked prefix. Routes that are null, have no id, or
        // share the selected id are skipped.
        if (backupRoutesEnabled) {
            ArrayList<Route> routes = carRouteProvider.getRoutes();
            RouteTrafficStatus backupRouteStatus;
            ArrayList<RouteTrafficStatus> backupRouteStatuses = new ArrayList<>();
            for (Route route : routes) {
                if (route == null || route.getRouteId() == null || route.getRouteId().equals(curRoute.getRouteId()))
                    continue;
                backupRouteStatus = AppKeyUtil.toRouteTrafficStatus(route);
                backupRouteStatus.setTotalDistance(route.distance);
                backupRouteStatus.setLeftDistance(route.remainingDistance);
                backupRouteStatus.setTrafficItems(route.trafficItemsList);
                backupRouteStatuses.add(backupRouteStatus);
                // Runs on the route's own list, not a copy.
                fixLastTrafficIndex(route.trafficItemsList, route.points);
            }
            // Backup traffic is sent only when at least one other route remains.
            if (!backupRouteStatuses.isEmpty()) {
                naviViewManager.onUpdateBackupRoutesTraffic(backupRouteStatuses);
            }
        }
    }

    /**
     * 修复trafficItems中最后一个item的结束点不正确<br></br>
     * 结束点不正确：不是路线最后一个点<br></br>
     *
     * @param trafficItems 需要修复的列表数据
     * @param points       当前路线的点信息
     */
    private void fixLastTrafficIndex(ArrayList<TrafficItem> trafficItems, ArrayList<LatLng> points) {
        if (trafficItems != null && trafficItems.size() > 0) {
            TrafficItem item = trafficItems.get(trafficItems.size() - 1);
            if (item != null && points != null && item.getToIndex() != points.size() - 1) {
                TLog.e("[navisdk_carnavi]", 1, "end: " + item.getToIndex() + ", p: " + points.size());
                item.setToIndex(points.size() - 1);
            }
        }
    }

    /**
     * 更新路况
     */
    public void updateTrafficRefresh(TrafficBatchRsp batchRsp) {
        if (batchRsp == null || batchRsp.trafficRefreshItems == null) {
            return;
        }
        ArrayList<RouteTrafficStatus> backupRouteStatuses = new ArrayList<>();
        // 当前路线在结果列表中的位置
        int currentIndex = 0;
        for (int i = 0, size = batchRsp.trafficRefreshItems.size(); i < size; i++) {
            TrafficRefreshItem refreshItem = batchRsp.trafficRefreshItems.get(i);
            if (refreshItem == null) {
                return;
            }
            Route route = getRouteById(refreshItem.routeID);
            if (route == null) {
                return;
            }
            ArrayList<TrafficItem> trafficItems = new ArrayList<>();
            ArrayList<LatLng> points = new ArrayList<>();
            ArrayList<Integer> polylineColors = new ArrayList<>();
            ArrayList<Integer> polylineIndexs = new ArrayList<>();
            int length = TrafficCalculator.calculateTrafficDistance(route.points,
                    refreshItem.trafficEvents, trafficItems, points, polylineColors, polylineIndexs);
            if (trafficItems.size() > 0) {
                // Stored before the walked item is prepended, so updateCurrentRouteTraffic reuses
                // the list without it.
                route.updateTrafficItems = new ArrayList<>(trafficItems);
            }
            // Items were already stored on the route by this point, even when the update ends
            // here.
            if (length <= 0) {
                return;
            }
            final int walked = walkedDistance.get();
            if (walked > 0) {
                length += walked;
                TrafficItem item = new TrafficItem();
                item.setTraffic(3);
                item.setDistance(walked);
                item.setFromIndex(-1);
                item.setToIndex(0);
                trafficItems.add(0, item);
            }
            RouteTrafficStatus routeStatus = new RouteTrafficStatus();
            routeStatus.setRouteId(refreshItem.routeID);
            routeStatus.setTotalDistance(length);
            routeStatus.setLeftDistance(route.remainingDistance);
            routeStatus.setPoints(points);
            routeStatus.setTrafficItems(trafficItems);
            routeStatus.setPolylineColors(polylineColors);
            routeStatus.setPolylineIndexs(polylineIndexs);
            ArrayList<RouteTrafficEvent> trafficEvents = AppKeyUtil.toRouteTrafficEvents(refreshItem.trafficPointEvents);
            routeStatus.setRouteTrafficEvents(trafficEvents);
            backupRouteStatuses.add(routeStatus);
            fixLastTrafficIndex(trafficItems, points);
            if (currentRoute == null) {
                return;
            }
            if (refreshItem.routeID.equals(currentRoute.getRouteId())) {
                currentIndex = i;
            }
        }
        if (backupRouteStatuses.isEmpty()) {
            return;
        }
        if (naviViewManager != null) {
            // Removes by position, leaving only the other routes in the list sent as backups.
            RouteTrafficStatus routeStatus = backupRouteStatuses.remove(currentIndex);
            naviViewManager.onUpdateTraffic(routeStatus);
            naviViewManager.onUpdateBackupRoutesTraffic(backupRouteStatuses);
            naviViewManager.onUpdateTraffic(routeStatus.getRouteId(),
                    routeStatus.getTotalDistance(),
                    routeStatus.getLeftDistance(),
                    routeStatus.getPoints(),
                    routeStatus.getTrafficItems(), true);
        }
    }

    @Override
    public void onNavAttached(final NavAttachedPoint attached, NavAttachedListener attachedListener) {
        // Ignored after stop. The raw point is posted only while a current route exists.
        if (naviStatus == 3) {
            return;
        }
        if (naviViewManager != null && currentRoute != null) {
            naviViewManager.postAttachedPoint(attached);
        }
        // Stored even without a dispatcher, so getPrePointIndex stays current.
        mAttached = attached;
        final AttachedLocation atLoc = AppKeyUtil.toAttachedLocation(attached);
        if (naviViewManager != null) {
            naviViewManager.onUpdateAttachedLocation(atLoc);
        }
        TLog.i("[navisdk_carnavi]", 1, "onUpdAtt:" + ((atLoc != null) ? atLoc.toString() : "null"));
        //上报点信号，位置纹理特征
        if (uploadMode == 1) {
            UploadPercentor.recordLocation(atLoc);
        }
    }

    /**
     * Returns whatever playVoice decides.
     */
    @Override
    public boolean onNavTts(NavTtsData tts) {
        return playVoice(tts);
    }

    /**
     * 播报文本
     */
    private boolean playVoice(NavTtsData navTtsData) {
        if (naviViewManager == null) {
            return true;
        }
        if (navTtsData == null) {
            return true;
        }
        String text = navTtsData.text;
        if (StringUtils.isEmpty(text)) {
            return true;
        }
        if (arrived) {
            return true;
        }
        boolean result = false;
        if (!StringUtils.isEmpty(text) && text.contains("[p0]")) {
            // Each [p0] marker becomes a full-width comma before the text is spoken.
            text = text.replace("[p0]", "，");
        }
        int mVoiceType = 0;
        String assetPath = null;
        switch (navTtsData.beepType) {
            case 1: {
                assetPath = "tencentmap/navisdk/" + "nav_start.wav";
                mVoiceType = 1;
            }
            break;
            default://播放文字
                break;
        }
        NaviTts naviTts = new NaviTts();
        naviTts.setText(text);
        naviTts.setAssetPath(assetPath);
        naviTts.setPriority(navTtsData.priority);
        naviTts.setVoiceType(mVoiceType);

        // Internal path: a busy VoicePlayer returns false and skips the prompt. Otherwise it
        // plays, tells the adapter or the dispatcher, and returns true.
        if (internalTtsEnabled) {
            if (VoicePlayer.isPlaying()) {
                TLog.i("[navisdk_carnavi]", 1, "当前在播，本次没有播报:" + text);
                return false;
            } else {
                TLog.i("[navisdk_carnavi]", 1, "语音播报:" + text);
                VoicePlayer.play(naviTts, mContext, false);
                if (naviAdapter != null) {
                    naviAdapter.getVoiceBroadState(naviTts);
                } else {
                    naviViewManager.onVoiceBroadcast(naviTts);
                }
                return true;
            }
        } else {
            // External path: true only when the adapter, or failing that the dispatcher, returns a
            // nonzero state.
            int canPlay = 0;
            if (naviAdapter != null) {
                canPlay = naviAdapter.getVoiceBroadState(naviTts);
                result = canPlay != 0;
            } else {
                canPlay = naviViewManager.onVoiceBroadcast(naviTts);
                result = canPlay != 0;
            }
            TLog.i("[navisdk_carnavi]", 1, "播放文本:" + text + ", 外部是否播报:" + result);
        }

        return result;
    }

    /**
     * Delegates with keepStatus false.
     */
    public void changeRoute(byte[] byteArray, ArrayList<String> strategys, List<Route> routes, int selectIndex, boolean reroute) {
        changeRouteInternal(byteArray, strategys, routes, selectIndex, reroute, false);
    }

    /**
     * Requires a selected route with at least two points and an active session. Markers tied to
     * the old route are hidden using the old id, then the route is swapped, naviStatus returns to
     * 1 and the tracker restarts on the new route.
     */
    public void changeRouteInternal(byte[] byteArray, ArrayList<String> strategys, List<Route> routes,
                                    int selectIndex, boolean reroute, boolean keepStatus) {
        Log.d("changeRoute", "当前id " + (routes.get(selectIndex) != null ? routes.get(selectIndex).getRouteId() : "null"));
        Route route = routes.get(selectIndex);
        if (route == null || route.points == null || route.points.size() < 2) {
            TLog.e("[navisdk_carnavi]", 1, "change route params error!!!");
            return;
        }
        if (!isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "change route illegal status!!!");
            return;
        }

        this.arrived = false;

        // Uses the old route id, so this must run before currentRoute is replaced.
        if (naviViewManager != null && currentRoute != null) {
            String routeId = currentRoute.getRouteId();
            naviViewManager.onHideElectronicEyeMarker(routeId);
            naviViewManager.onHideEnlargedIntersection(routeId);
            naviViewManager.onHideGuidedLane(routeId);
            naviViewManager.onPendingEvent(routeId);
            naviViewManager.onStubEvent(routeId);
        }

        mAttached = null;
        currentRoute = route;
        if (routeImageRenderer != null) {
            routeImageRenderer.prefetch(route, 0);
        }

        // Also ends the off-route state set by onOffRoute.
        naviStatus = 1;

        // Reroute gives mode 5, a route hint gives 6, otherwise 2. startNavigation uses 1.
        int guidanceMode;
        if (reroute) {
            guidanceMode = 5;
        } else if (route.withRouteHint) {
            guidanceMode = 6;
        } else {
            guidanceMode = 2;
        }
        if (greenTravelManager != null && locationAdapter != null) {
            greenTravelManager.getEngine().setLocationHandler(locationAdapter.getGeoLocationHandler());
            greenTravelManager.getEngine().startGuidance(currentRoute, guidanceMode);
        }

        if (naviViewManager != null) {
            naviViewManager.onUpdateRoute(routes, currentRoute.getRouteId());
        }

        // The tracker is stopped before setRoute and restarted, so matching begins on the new
        // geometry.
        if (locationTracker != null) {
            locationTracker.stop();
            locationTracker.setRoute(route);
            locationTracker.start(this);
        }
    }

    /**
     * Copies the global mute flag into the reflux engine when one exists.
     */
    public void updateRefluxMode() {
        if (refluxEngine != null) {
            boolean mute = EngineFlags.isMuted();
            refluxEngine.setMuted(mute);
        }
    }

    /**
     * Passed to the location adapter in startLocationUpdates.
     */
    public abstract int getNavMode();

    public String getNavigationTag() {
        return null;
    }

    /**
     * Replays the session start for a map view added mid-navigation: start, TTS mode, the
     * congestion reminder if any, and the route list with the current id.
     */
    private void initViewState(final IMapView view) {
        view.onStartNavi();
        view.setNavTtsMode(ttsMode);
        ExtendRouteExplain explain = getExtendRouteExplain();
        if (explain != null) {
            view.notifyCongestionReminder(new CongestionReminder(explain));
        }
        ArrayList<Route> routes = getRouteList();
        if (currentRoute != null && routes != null) {
            view.onUpdateRoute(routes, currentRoute.getRouteId());
        }
    }

    /**
     * Returns the selected route's first explain, or null when there is no provider, no route or
     * no explains.
     */
    public ExtendRouteExplain getExtendRouteExplain() {
        if (carRouteProvider != null && carRouteProvider.getSelectedRoute() != null
                && carRouteProvider.getSelectedRoute().routeExplains != null
                && !carRouteProvider.getSelectedRoute().routeExplains.isEmpty()) {
            return carRouteProvider.getSelectedRoute().routeExplains.get(0);
        }
        return null;
    }

    @Override
    public void onLocationChanged(NavLocation loc) {
        // Fixes outside a session are logged and dropped.
        if (!isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "location in illegal status!!!");
            return;
        }
        if (locationAdapter != null) {
            // The tracker's output is fed back to the adapter as a match location signal.
            locationAdapter.updateMatchLocation(NavLocation.toLocationSignal(loc));
        }
    }

    /**
     * Builds a location marked invalid so views can tell it apart. The timestamp is divided by
     * 1000 and truncated, so 12345678 becomes 12345.
     */
    @Override
    public void onLowConfidenceLocation(NavLocation loc) {
        final AttachedLocation atLoc = new AttachedLocation();
        atLoc.setTime((long) (loc.getTimestamp() / 1000.0));
        atLoc.setLongitude(loc.getLongitude());
        atLoc.setLatitude(loc.getLatitude());
        atLoc.setAltitude(loc.getAltitude());
        atLoc.setAccuracy(loc.getAccuracy());
        atLoc.setProvider(loc.getProvider());
        atLoc.setDirection((float) loc.getDirection());
        atLoc.setVelocity(loc.getSpeed());
        atLoc.setValid(false);
        TLog.d("[navisdk_carnavi]", 1, "onGetInvalidLocation:" + atLoc.toString());
        if (naviViewManager != null) {
            naviViewManager.onUpdateAttachedLocation(atLoc);
        }
    }

    /**
     * Linear search by id. Returns null when no route matches.
     */
    public Route getRouteById(String id) {
        NaviRoute naviRoute;
        for (int i = 0; i < naviRoutes.size(); ++i) {
            naviRoute = naviRoutes.get(i);
            if (naviRoute.getRouteId().equals(id)) {
                return naviRoute.route;
            }
        }
        return null;
    }

    /**
     * Builds a new list on every call, in naviRoutes order.
     */
    public ArrayList<Route> getRouteList() {
        ArrayList<Route> routes = new ArrayList<>(5);
        for (NaviRoute naviRoute : naviRoutes) {
            routes.add(naviRoute.route);
        }
        return routes;
    }

    /**
     * Null in gives null out. Unlike onLowConfidenceLocation, the timestamp is copied unchanged
     * and the fusion provider is included.
     */
    public GpsLocation toGpsLocation(NavLocation loc) {
        if (loc == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setTime(loc.getTimestamp());
        gpsLocation.setLongitude(loc.getLongitude());
        gpsLocation.setLatitude(loc.getLatitude());
        gpsLocation.setAltitude(loc.getAltitude());
        gpsLocation.setAccuracy(loc.getAccuracy());
        gpsLocation.setDirection((float) loc.getDirection());
        gpsLocation.setVelocity(loc.getSpeed());
        gpsLocation.setProvider(loc.getProvider());
        gpsLocation.setFusionProvider(loc.getFusionProvider());
        return gpsLocation;
    }

    /**
     * Called by startNavigation after currentRoute is set and before the recorder and location
     * sources are set up.
     */
    public abstract void prepareNavigation();

    /**
     * 开始导航
     *
     * @param routeData     路线数据
     * @param idList        id列表
     * @param selectedIndex 已选路线
     * @param isSimulation  是否为模拟导航
     * @return true: 成功开始导航 false:开始导航失败
     */
    public Boolean startNavigation(byte[] routeData, ArrayList<String> idList, int selectedIndex,
                                   boolean isSimulation, int startAtIndex) throws Exception {
        // Throws when no routes are loaded or the index is out of range, and returns false when
        // already navigating. Otherwise it records stats, builds the dispatcher, recorder,
        // location observer, guidance and tracker, then sets status 1 and seeds a location.
        ConfigHelper.init(this.mContext);
        TLog.i("[navisdk_carnavi]", 1, "start navigation index:" + selectedIndex + ", simulate: " + isSimulation);
        if (naviRoutes == null || naviRoutes.size() == 0) {
            throw new RuntimeException("mNaviRouteList must be initialized!");
        }
        if (selectedIndex < 0 || selectedIndex >= naviRoutes.size()) {
            throw new ArrayIndexOutOfBoundsException("Invalid Index!!!");
        }
        if (isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "start navigation illegal status!!!");
            return false;
        }
        NaviRoute naviRoute = naviRoutes.get(selectedIndex);
        ArrayList<Route> routes = getRouteList();
        this.simulate = isSimulation;
        this.routeIndex = selectedIndex;
        Route routeSelect = routes.get(selectedIndex);
        this.arrived = false;
        // The reporter is made and added to the listeners once per manager. Its session info is
        // reset on every start; a time of 25 becomes 1500.
        if (statsReporter == null) {
            statsReporter = new NaviFinishReporter(mContext);
            naviListeners.add(statsReporter);
        }
        statsReporter.setSessionInfo(mNaviScene, routeSelect.time * 60, routeSelect.distance, routeSelect.getRouteId());
        initNaviView();
        initialRoute = routeSelect;
        currentRoute = routeSelect;
        prepareNavigation();
        // The trip is recorded from here; stopNavigation's scheduleCheck uploads the recording.
        RefluxInfo refluxHead = new RefluxInfo();
        refluxHead.sessionId = routeSelect.getRouteId();
        // '0' + uploadMode turns mode 1 into the character '1'.
        refluxHead.typeFlag = (char) ('0' + uploadMode);
        routeEngine = new RefluxRecorder(mContext, refluxHead);
        routeEngine.recordHeadInfo();
        startLocationUpdates();
        if (greenTravelManager != null && locationAdapter != null) {
            greenTravelManager.getEngine().setLocationHandler(locationAdapter.getGeoLocationHandler());
            greenTravelManager.getEngine().startGuidance(routeSelect, 1);
        }
        if (naviViewManager != null) {
            naviViewManager.onStartNavi();
            naviViewManager.onUpdateCurrentRoute(getCurrentRoute());
            naviViewManager.onUpdateRoute(routes, routeSelect.getRouteId());
        }
        // Created only when enabled, none exists and the session is real. The base class returns
        // false, so this never runs unless overridden.
        if (isVoiceBroadcastEnabled() && voiceBroadcaster == null && !isSimulation) {
            voiceBroadcaster = new GuidanceController(mContext, new SpeedChangeForwarder());
            voiceBroadcaster.start();
        }
        // Tracker type 1 for simulation, 0 otherwise.
        locationTracker = new LocationController(isSimulation ? 1 : 0);
        locationTracker.setRoute(routeSelect);
        locationTracker.start(this);
        walkedDistance.set(0);
        naviStatus = 1;
        // Runs after status 1, so the seeded fix arrives in an active session.
        pushSimulatedLocation(routeSelect);

        return true;
    }

    /**
     * Forwards sensor speed to the dispatcher only while navigating.
     */
    public class SpeedChangeForwarder implements GuidanceService.ProgressListener {

        @Override
        public void onProgress(float speed) {
            if (!TencentNaviManager.this.isNavigating()) {
                return;
            }
            if (naviViewManager != null) {
                naviViewManager.updateDirectionBySensor(speed);
            }
        }
    }

    /**
     * Subclasses override this to enable the GuidanceController in startNavigation.
     */
    public boolean isVoiceBroadcastEnabled() {
        return false;
    }

    /**
     * Without a location adapter nothing is registered. The observer's shouldUpdate is false
     * during simulation or external location, and geo fixes reach the tracker only while one
     * exists.
     */
    public void startLocationUpdates() {
        if (locationAdapter == null) return;

        locationObserver = new LocationObserver() {
            @Override
            public boolean shouldUpdate() {
                return !simulate && !useExtraLocationData;
            }

            @Override
            public void onMatchLocationInfoChanged(MatchLocationInfo info) {
                setMatchLocation(info);
            }

            @Override
            public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
                if (locationTracker != null && tencentGeoLocation != null) {
                    locationTracker.submitLocation(NavLocation.fromTencentGeoLocation(tencentGeoLocation));
                    lastLocation = locationTracker.getLastLocation();
                }
            }
        };
        locationAdapter.addLocationObserver(locationObserver, 1000);
        locationAdapter.onStartNav(getNavMode());
    }

    /**
     * Runs directly on the caller's thread, with no main-looper check, unlike removeAllNaviViews.
     */
    public static void clearNaviViewsOnMain(TencentNaviManager mgr) {
        mgr.clearViewsInternal();
    }

    /**
     * Releases the dispatcher on the caller's thread, skipping the post done by
     * releaseOnMainThread.
     */
    public static void releaseNaviOnMain(TencentNaviManager mgr) {
        mgr.releaseNaviInternal();
    }

    /**
     * Adds on the caller's thread, without the posting done by addNaviView.
     */
    public static void addViewOnMain(TencentNaviManager mgr, INaviView view) {
        mgr.addViewInternal(view);
    }

    /**
     * Removes on the caller's thread, without the posting done by removeNaviView.
     */
    public static void removeViewOnMain(TencentNaviManager mgr, INaviView view) {
        mgr.removeViewInternal(view);
    }
}
