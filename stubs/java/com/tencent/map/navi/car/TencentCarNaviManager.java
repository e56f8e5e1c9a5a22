/*
 * Plans car routes and runs guidance over them. searchRoute checks initialization, the endpoints
 * and the key (a refused key reports code 2006 through both failure callbacks), builds a
 * CarRouteReqParam and runs it in a SearchTask, cancelling any earlier task. The task serializes
 * and posts the request, parses the reply, then sets endpoints, attaches curve segments and sorts
 * the routes; onSearchResult stores the session id, the route session and the NaviRoute list, or
 * reports failure, defaulting to 200102. prepareNavigation builds a DriveNavEngine on the selected
 * route and starts a TrafficManager and a LocationReporter, which stopNavi stops and clears.
 * Engine callbacks are forwarded to naviViewManager when it is set.
 */
package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.engine.DriveNavEngine;
import com.tencent.map.engine.NaviEngineListener;
import com.tencent.map.engine.miscellaneous.CameraGroup;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.location.LocationReporter;
import com.tencent.map.location.NavLocation;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.route.CurveDetector;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.net.CompatNetCallback;
import com.tencent.map.net.NetRequests;
import com.tencent.map.search.NavServerConfig;
import com.tencent.map.search.RouteSearchResultBuilder;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.traffic.TrafficListener;
import com.tencent.map.traffic.TrafficManager;
import com.tencent.map.traffic.TrafficReqParam;
import com.tencent.map.traffic.TrafficRouteReq;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.PrefsUtils;
import com.tencent.map.util.SdkEnvironment;
import com.tencent.map.util.TaskExecutors;
import com.tencent.tencentmap.net.NetResponse;

import java.util.ArrayList;

/**
 * Car navigation (missing from the first commit, written from its callers and the walk/ride
 * managers): route search through the route service, then guidance with {@link DriveNavEngine},
 * traffic refresh and location upload while navigating.
 */
public class TencentCarNaviManager extends TencentNaviManager implements NaviEngineListener {
    /** Beacon event id of a first search (1 for a reroute). */
    private static final int SEARCH_EVENT = 0;

    private TencentRouteSearchCallback routeSearchCallback;
    private CarRouteReqParam routeRequest;
    private SearchTask searchTask;
    private TrafficManager trafficManager;
    private LocationReporter locationReporter;
    private String navSessionId = "";

    public TencentCarNaviManager(Context context) {
        super(context);
        locationAdapter = FusionGeoLocationAdapter.getInstance(context);
    }

    /**
     * Plans car routes from start to end through the waypoints in order. The callback gets
     * onRouteSearchSuccess and onCalcRouteSuccess, or both failures; a refused key fails with 2006.
     */
    public void searchRoute(NaviPoi start, NaviPoi end, ArrayList<NaviPoi> wayPoints, CarRouteSearchOptions options,
                            TencentRouteSearchCallback callback) throws Exception {
        if (!TencentNavi.isInitialized()) {
            return;
        }
        if (start == null || end == null) {
            throw new NullPointerException("The start point and end point cannot be null !");
        }
        routeSearchCallback = callback;
        if (!AppKeyUtil.isKeyValid(mContext)) {
            TLog.e("[navisdk_carnavi]", 1, "isKeyValid is false");
            notifyFailure(2006, "鉴权失败");
            return;
        }
        CarRouteReqParam req = new CarRouteReqParam();
        req.from = toPoi(start);
        req.to = toPoi(end);
        if (wayPoints != null) {
            for (NaviPoi p : wayPoints) req.passes.add(toPoi(p));
        }
        req.options = options != null ? options : CarRouteSearchOptions.create();
        req.userId = req.options.getUserID() == null ? "" : req.options.getUserID();
        routeRequest = req;
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        searchTask = new SearchTask(req);
        searchTask.executeOnExecutor(TaskExecutors.getExecutor());
    }

    /** Starts navigating the route at routeIndex of the last search. */
    public void startNavi(int routeIndex) throws Exception {
        if (!TencentNavi.isInitialized()) {
            return;
        }
        super.startNavigation(null, null, routeIndex, false, 1);
    }

    /** Navigates the route at routeIndex with simulated GPS fixes driven along it (one a second); the device's fixes are ignored. */
    public void startSimulateNavi(int routeIndex) throws Exception {
        if (!TencentNavi.isInitialized()) {
            return;
        }
        super.startNavigation(null, null, routeIndex, true, 1);
    }

    public void stopNavi() {
        if (trafficManager != null) {
            trafficManager.stop();
            trafficManager = null;
        }
        if (locationReporter != null) {
            locationReporter.stop();
            locationReporter = null;
        }
        super.stopNavigation();
    }

    private static Poi toPoi(NaviPoi p) {
        Poi poi = new Poi();
        poi.point = AssetBitmapLoader.toGeoPoint(p);
        poi.uid = p.getPoiId();
        return poi;
    }

    private void notifyFailure(int code, String msg) {
        if (routeSearchCallback != null) {
            routeSearchCallback.onRouteSearchFailure(code, msg);
            routeSearchCallback.onCalcRouteFailure(new CalcRouteResult(code, msg, null));
        }
    }

    private ReqExtraParam buildExtraParam(String userId) {
        ReqExtraParam extra = new ReqExtraParam();
        extra.device_id = TencentNavi.getDeviceId(mContext);
        extra.develop_key = AppKeyUtil.getDevelopKey(mContext);
        extra.develop_id = PrefsUtils.getString(mContext, "UserId", "");
        extra.user_id = userId;
        extra.sdk_ver = SdkEnvironment.getSDKVersion();
        extra.soft_ver = SdkEnvironment.getSDKVersion();
        extra.sys_ver = "Android" + Build.VERSION.RELEASE;
        extra.machine_model = "";
        extra.ts = System.currentTimeMillis() / 1000;
        return extra;
    }

    /** The search, off the main thread: serialize, post, parse, then curves and order. */
    private RouteSearchResult search(CarRouteReqParam req) {
        RouteSearchResultBuilder builder = new RouteSearchResultBuilder();
        int scene = req.options.getNaviScene();
        RouteSerializerApi serializer = new RouteSerializerApi();
        byte[] body = serializer.routeReqSerializer(req, buildExtraParam(req.userId));
        RouteSearchResult error = builder.createSerializeError(body, SEARCH_EVENT, scene, 0, 0);
        if (error != null) {
            return error;
        }
        long start = System.currentTimeMillis();
        NetResponse response = NetRequests.post(NavServerConfig.routeUrl, body, new CompatNetCallback())
                .setRetryNum(req.options.getRouteSearchRetryTimes()).build().execute();
        long cost = System.currentTimeMillis() - start;
        if (response == null) {
            return builder.createNetError(new Exception("no response"), SEARCH_EVENT, scene, 0, 0);
        }
        error = builder.createHttpError(response, cost, SEARCH_EVENT, scene, 0, 0);
        if (error != null) {
            return error;
        }
        RouteSearchResult result = response.statusCode == 200 && response.data != null
                ? serializer.routeRspDeserializer(response.data) : null;
        result = builder.reportRouteResult(result, cost, 0, cost, SEARCH_EVENT, scene, 0, 0);
        if (result.errcode == 0 && result.routes != null && !result.routes.isEmpty()) {
            for (Route r : result.routes) {
                r.from = req.from;
                r.to = req.to;
            }
            CurveDetector.attachCurveSegments(result.routes);
            CarRouteCustomOptions custom = req.options.getCustomRouteOption();
            new RouteSorter(custom, req.options.getRouteTraticeType()).sortRoutes(result.routes);
        }
        return result;
    }

    private void onSearchResult(RouteSearchResult result) {
        if (result == null || result.errcode != 0 || result.routes == null || result.routes.isEmpty()) {
            int code = result == null ? 200102 : (result.errcode != 0 ? result.errcode : 200102);
            String msg = result == null || result.errmsg == null ? "返回数据解析失败" : result.errmsg;
            TLog.e("[navisdk_carnavi]", 1, "onSearchFailure:" + code + "," + msg);
            notifyFailure(code, msg);
            return;
        }
        navSessionId = result.navSessionId;
        carRouteProvider = new RouteSession(result, result.routes.get(0).getRouteId());
        ArrayList<NaviRoute> routes = new ArrayList<>();
        for (Route r : result.routes) routes.add(new NaviRoute(r));
        naviRoutes = routes;
        ArrayList<RouteData> data = AppKeyUtil.toRouteDataList(result.routes);
        TLog.i("[navisdk_carnavi]", 1, "onSearchSuccess " + data.size());
        if (routeSearchCallback != null) {
            routeSearchCallback.onRouteSearchSuccess(data);
            routeSearchCallback.onCalcRouteSuccess(new CalcRouteResult(0, "", data));
        }
    }

    /** Runs the search on the SDK's executor and reports on the main thread; a newer search cancels it. */
    public class SearchTask extends AsyncTask<Void, Void, RouteSearchResult> {
        private final CarRouteReqParam request;

        SearchTask(CarRouteReqParam request) {
            this.request = request;
        }

        @Override
        public RouteSearchResult doInBackground(Void... params) {
            return search(request);
        }

        @Override
        public void onPostExecute(RouteSearchResult result) {
            searchTask = null;
            onSearchResult(result);
        }

        @Override
        public void onCancelled(RouteSearchResult result) {
            searchTask = null;
        }
    }

    /** A guidance engine on the selected route, traffic refresh and location upload. */
    @Override
    public void prepareNavigation() {
        DriveNavEngine engine = new DriveNavEngine(mContext);
        engine.onRefluxHead(navSessionId, this);
        refluxEngine = engine;
        if (carRouteProvider != null) {
            carRouteProvider.selectRoute(currentRoute.getRouteId());
            engine.onCarEvent(carRouteProvider, 1);
        }
        engine.setMode(ttsMode.ordinal());
        trafficManager = new TrafficManager(mContext, trafficListener);
        trafficManager.start(0);
        locationReporter = new LocationReporter(mContext);
        locationReporter.setSession(routeRequest == null ? "" : routeRequest.userId, navSessionId, currentRoute.getRouteId(),
                currentRoute.getRouteId(), carRouteProvider == null ? new ArrayList<String>() : carRouteProvider.getRouteIds());
        locationReporter.start();
    }

    /** Route matching starts here: its handle is given to the engine so both follow the same routes. */
    @Override
    public void startLocationUpdates() {
        super.startLocationUpdates();
        if (refluxEngine != null && locationAdapter != null) {
            refluxEngine.onTimestamp(locationAdapter.getGeoLocationHandler());
        }
    }

    @Override
    public void setMatchLocation(com.tencent.pangu.mapbase.common.MatchLocationInfo location) {
        super.setMatchLocation(location);
        if (refluxEngine != null && location != null) {
            refluxEngine.onMatchLocation(location);
        }
    }

    @Override
    public void onLocationChanged(NavLocation location) {
        super.onLocationChanged(location);
        if (location != null && isNavigating()) {
            if (locationReporter != null) locationReporter.postLocation(location);
            if (trafficManager != null) trafficManager.addLocation(location);
        }
    }

    @Override
    public int getNavMode() {
        return 0;
    }

    @Override
    public boolean isVoiceBroadcastEnabled() {
        return true;
    }

    private final TrafficListener trafficListener = new TrafficListener() {
        @Override
        public TrafficReqParam createReqParam(int type) {
            if (carRouteProvider == null) return null;
            TrafficReqParam param = new TrafficReqParam();
            param.routeReqParam = routeRequest;
            param.sessionId = navSessionId;
            param.trafficRouteReqs = new ArrayList<>();
            for (Route r : carRouteProvider.getRoutes()) {
                TrafficRouteReq req = new TrafficRouteReq();
                req.routeID = r.getRouteId();
                req.pointIndex = Math.max(r.pointIndex, 0);
                param.trafficRouteReqs.add(req);
            }
            return param;
        }

        @Override
        public void onTrafficResponse(TrafficBatchRsp rsp, int type) {
            if (rsp == null) return;
            if (refluxEngine != null) refluxEngine.onTrafficBatch(rsp, type);
            updateTrafficRefresh(rsp);
        }
    };

    @Override
    public void onUpdateNavigationData(NavigationData data) {
        if (naviStatus == 3 || data == null) return;
        Bitmap turn = AssetBitmapLoader.load(mContext, AppKeyUtil.getTurnIconPath(data.getTurnDirection()), defaultResource);
        if (turn != null) data.setTurnIcon(turn);
        navigationData = data;
        currentRouteRemainDistance = data.getLeftDistance();
        if (naviViewManager != null && currentRoute != null) {
            naviViewManager.postNavigationData(currentRoute.getRouteId(), data);
        }
    }

    @Override
    public void onPassedWayPoint(int pointIndex) {
        if (naviViewManager != null && currentRoute != null) {
            naviViewManager.postPassedWayPoint(currentRoute.getRouteId(), pointIndex);
        }
    }

    @Override
    public void onEnterIdleSection(IdleRangeInfo info) {
        if (naviViewManager != null) naviViewManager.postIdleRange(info);
    }

    @Override
    public void onHideEnlargedIntersection() {
        if (naviViewManager != null && currentRoute != null) naviViewManager.onHideEnlargedIntersection(currentRoute.getRouteId());
    }

    @Override
    public void onHideGuidedLane() {
        if (naviViewManager != null && currentRoute != null) naviViewManager.onHideGuidedLane(currentRoute.getRouteId());
    }

    @Override
    public void onShowTrafficBubble(TrafficBubbleInfo info) {
        if (naviViewManager != null) naviViewManager.onShowTrafficBubble(info);
    }

    @Override
    public void onHideTrafficBubble() {
        if (naviViewManager != null) naviViewManager.onHideTrafficBubble("traffic");
    }

    @Override
    public void onUpdateDistanceOfTipsType(TipsDistance tips) {
        if (naviViewManager != null) naviViewManager.onUpdateDistanceOfTipsType(tips);
    }

    @Override
    public void onUpdateParallelRoadStatus(ParallelRoadStatus status) {
        if (naviViewManager != null) naviViewManager.postParallelRoad(status);
    }

    @Override
    public void saveRefluxData(byte[] data) {
        if (routeEngine != null) routeEngine.recordHeadFile(data);
    }

    // The car engine does not send these.
    @Override public void onArrivedDestination2() { }
    @Override public void onHideRecommendRoute(RecommendRouteInfo info) { }
    @Override public void onNavigationStop() { }
    @Override public void onRerouteEnd() { }
    @Override public void onRerouteStart() { }
    @Override public void onShowRecommendRoute(RecommendRouteInfo info) { }
    @Override public void onShowTrafficEvent(RouteTrafficEvent event) { }
    @Override public void onUpdateCameras(ArrayList<CameraGroup> groups) { }
    @Override public void onUpdateLaneInfo(LaneInfo lane) { }
    @Override public void onUpdateParallelRoad(ParallelRoadStatus status) { }
    @Override public void onUpdateRemainInfo(int distance, int time, int lights) { }
    @Override public void onUpdateRouteState(InertialLocation location) { }
    @Override public void onUpdateRoutes(ArrayList<Route> routes) { }
    @Override public void onUpdateSpeed(float speed) { }
    @Override public void onUpdateTrafficData(byte[] data) { }
    @Override public void onUpdateTrafficTips(ArrayList<String> tips, String routeId) { }
    @Override public void onUpdateVoiceTips(ArrayList<String> tips) { }
}
