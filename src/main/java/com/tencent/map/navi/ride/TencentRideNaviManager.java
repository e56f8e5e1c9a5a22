/*
 * Drives cycling navigation on top of TencentNaviManager: searchRoute runs a RideRouteSearcher
 * query on a background AsyncTask and passes the converted routes to the caller's
 * TencentRouteSearchCallback through routeSearchListener. startNavi and startSimulateNavi hand off
 * to the inherited startNavigation. prepareNavigation builds the GreenTravelApi engine, whose type
 * depends on the options stored by the last searchRoute call. When an off-route event arrives
 * during navigation, recalculateRoute builds a RideRouteRequest from the last location and the
 * current route and runs a second task, whose routes replace the route list and are switched in
 * with changeRoute. Each task kind keeps at most one running instance in a field, and the previous
 * one is cancelled before the next starts.
 */
package com.tencent.map.navi.ride;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.greentravel.api.GreenTravelApi;
import com.tencent.map.engine.miscellaneous.NavEventListener;
import com.tencent.map.location.NavLocation;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.search.walk.RideRouteRequest;
import com.tencent.map.search.walk.RideRouteSearcher;
import com.tencent.map.search.RouteDataCallback;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.ThreadUtil;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class TencentRideNaviManager extends TencentNaviManager {
    /**
     * Endpoints of the latest accepted search; RouteSearchTask reads them on its worker thread, so
     * they are set before the task is started.
     */
    private NaviPoi startPoi;
    private NaviPoi endPoi;
    private RideRouteSearcher routeSearcher;
    /**
     * Built by recalculateRoute and read by RecalculateRouteTask.doInBackground; replaced on every
     * recalculation.
     */
    private RideRouteRequest recalculateOptions;
    /**
     * The running task of each kind, or null; each task clears its own field when it finishes or
     * is cancelled.
     */
    private RecalculateRouteTask recalculateTask;
    private RouteSearchTask routeSearchTask;
    /**
     * Options from the last searchRoute call; they also pick the engine type in resolveSearchType
     * and the type copied into recalculation requests.
     */
    private RideRouteSearchOptions routeSearchOptions;
    private TencentRouteSearchCallback routeSearchCallback;
    /**
     * Forwards RouteSearchTask results to the caller's callback; the reason, flag, subId and raw
     * bytes are not passed on.
     */
    private RouteDataCallback routeSearchListener = new RouteDataCallback() {
        @Override
        public void onRouteError(int errorCode, String msg, int reason, int subId) {
            if (routeSearchCallback != null) {
                routeSearchCallback.onRouteSearchFailure(errorCode, msg);
            }
        }

        @Override
        public void onRouteData(ArrayList<RouteData> routes, byte[] rawData,
                                int reason, int flag) {
            if (routeSearchCallback != null) {
                routeSearchCallback.onRouteSearchSuccess(routes);
            }
        }
    };
    /**
     * On success it notifies only registered listeners that are TencentWalkNaviListener instances;
     * the error method has no body.
     */
    private RouteDataCallback recalculateListener = new RouteDataCallback() {
        @Override
        public void onRouteError(int errorCode, String msg, int reason, int subId) {
        }

        @Override
        public void onRouteData(ArrayList<RouteData> routes, byte[] rawData,
                                int reason, int flag) {
            for (TencentNaviListener listener : naviListeners) {
                if (listener instanceof TencentWalkNaviListener) {
                    ((TencentWalkNaviListener) listener).onRecalculateRouteSuccess(routes);
                }
            }
        }
    };

    public TencentRideNaviManager(Context context) {
        super(context);
        uploadMode = 3;
        // One searcher is created here and shared by both task kinds.
        routeSearcher = new RideRouteSearcher(context);
        locationAdapter = FusionGeoLocationAdapter.getInstance(context);
    }

    public void addTencentNaviListener(TencentRideNaviListener listener) {
        super.addNaviListener(listener);
    }

    /**
     * 初始化GreenTravelApi
     */
    @Override
    public void prepareNavigation() {
        // With no stored options, or a type other than 1, the engine is built with type 2, so
        // searchRoute must run first for type 1 to take effect.
        greenTravelManager = new GreenTravelApi(resolveSearchType());
        greenTravelManager.getEngine().initEngine();
        greenTravelManager.getEngine().setListener(this);
    }

    // maps the ride search type from the search options to the engine type
    private int resolveSearchType() {
        // Example: getType() of 1 gives 3; a type of 0, any other type, or null options gives 2.
        int params = 0;
        if (routeSearchOptions != null) {
            params = routeSearchOptions.getType();
        }
        return params != 1 ? 2 : 3;
    }

    @Override
    public void setMatchLocation(MatchLocationInfo location) {
        // Expects prepareNavigation to have created greenTravelManager; the engine call
        // dereferences it without a null check.
        super.setMatchLocation(location);
        greenTravelManager.getEngine().setMatchPoint(location);
    }

    //处理偏航消息
    @Override
    public void onOffRoute() {
        TLog.d("[navisdk_ride]", 1, "onOffRoute");
        // Off-route events are ignored unless naviStatus is 1; otherwise the inherited handling
        // runs before a new route is requested from the inherited initialRoute and currentRoute.
        if (naviStatus != 1) {
            return;
        }
        super.onOffRoute();
        // 重新算路
        recalculateRoute(initialRoute, currentRoute);
    }

    public void removeTencentNaviListener(TencentRideNaviListener listener) {
        super.removeNaviListener(listener);
    }

    public void searchRoute(NaviPoi startPoi, NaviPoi endPoi, RideRouteSearchOptions options,
                            TencentRouteSearchCallback routeSearchCallback) throws Exception {
        // Returns without calling the callback when the SDK is not initialized, so the caller
        // receives no result at all.
        if (!TencentNavi.isInitialized()) {
            return;
        }
        if (startPoi == null || endPoi == null) {
            TLog.e("[navisdk_ride]", 1, "search_ride_route_from_to_error!");
            throw new NullPointerException("The start point and end point cannot be null !");
        }
        // Options and callback are stored before the key check, so an invalid key is reported to
        // this call's callback, and the options still apply to a later prepareNavigation.
        this.routeSearchOptions = options;
        this.routeSearchCallback = routeSearchCallback;
        if (!AppKeyUtil.isKeyValid(mContext)) {
            if (this.routeSearchCallback != null) {
                TLog.e("[navisdk_ride]", 1, "isKeyValid is false");
                // Code 2006 is reported only when a callback was supplied; no search runs and the
                // stored endpoints stay unchanged.
                this.routeSearchCallback.onRouteSearchFailure(2006, "鉴权失败");
            }
            return;
        }
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        TLog.i("[navisdk_ride]", 1, new StringBuffer()
                .append("search_ride_route:")
                .append(startPoi.getLatitude() + "," + startPoi.getLongitude() + "," + startPoi.getPoiId() + ";")
                .append(endPoi.getLatitude() + "," + endPoi.getLongitude() + "," + endPoi.getPoiId() + ".").toString());
        // AsyncTask delivers onCancelled later on the main thread, by which time routeSearchTask
        // already points at the new task, so the identity check there keeps the old task from
        // clearing it.
        RouteSearchTask task = this.routeSearchTask;
        if (task != null) {
            task.cancel(true);
        }
        routeSearchTask = new RouteSearchTask();
        // Uses the shared executor from ThreadUtil instead of AsyncTask's default serial one.
        routeSearchTask.executeOnExecutor(ThreadUtil.getExecutor(), new Void[0]);
    }

    public void startNavi(int routeIndex) throws Exception {
        if (!TencentNavi.isInitialized()) {
            return;
        }
        // Both start methods pass null endpoints and 2, and differ only in the boolean, which is
        // true for simulation.
        super.startNavigation(null, null, routeIndex, false, 2);
    }

    public void startSimulateNavi(int routeIndex) throws Exception {
        if (!TencentNavi.isInitialized()) {
            return;
        }
        super.startNavigation(null, null, routeIndex, true, 2);
    }

    public void stopNavi() {
        super.stopNavigation();
    }

    public void stopSimulateNavi() {
        TLog.d("[navisdk_ride]", 1, "stop simulate navigation");
        // Same inherited stop as stopNavi; only the log line differs.
        super.stopNavigation();
    }

    public void updateGpsStatus(String provider, int status, String statusMsg) {
        super.onLocationStatus(provider, status, statusMsg);
    }

    @Override
    public void updateLocation(GpsLocation location, int reason, String path) {
        super.updateLocation(location, reason, path);
    }

    @Override
    public boolean isVoiceBroadcastEnabled() {
        return true;
    }

    @Override
    public int getNavMode() {
        return 2;
    }

    @Override
    public void onNavEvent(NavEventListener navEventListener) {
        // The superclass handles every event first; ride data is built only when naviStatus is not
        // 3 and a current route exists.
        super.onNavEvent(navEventListener);
        if (naviStatus == 3) {
            return;
        } else if (currentRoute == null) {
            // 还没有导航路线的时候，不回调
            return;
        }
        NavigationData data = new NavigationData();
        data.setCurrentRoadName(navEventListener.getCurrentRoadName());
        data.setNextRoadName(navEventListener.getNextRoadName());
        data.setDistanceToNextRoad(navEventListener.getDistanceToNextRoad());
        data.setLeftDistance(navEventListener.getLeftDistance());
        data.setLeftTime(navEventListener.getLeftTime());
        data.setCurrentSpeed(navEventListener.getCurrentSpeed());
        // The engine's direction value selects the turn icon's asset name; a failed load is logged
        // and the data is posted without an icon.
        final int direction = navEventListener.getDirection();
        String turnIconName = AppKeyUtil.getTurnIconName(direction);
        Bitmap turnBitmap = null;
        try {
            turnBitmap = AssetBitmapLoader.load(mContext, turnIconName, defaultResource);
        } catch (Exception e) {
            TLog.e("[navisdk_ride]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
        }
        if (turnBitmap != null) {
            data.setTurnIcon(turnBitmap);
        }
        // The data is keyed by the current route's id, and nothing is posted when no view manager
        // is attached.
        if (naviViewManager != null && currentRoute != null) {
            naviViewManager.postNavigationData(currentRoute.getRouteId(), data);
        }
    }

    @Override
    public void onLocationChanged(NavLocation navLocation) {
        // Locations are dropped until prepareNavigation has created greenTravelManager, and null
        // locations never reach the superclass.
        if (navLocation == null || greenTravelManager == null) {
            return;
        }
        super.onLocationChanged(navLocation);
    }

    public class RouteSearchTask extends AsyncTask<Void, Void, RouteSearchResult> {

        @Override
        public RouteSearchResult doInBackground(Void... params) {
            // Runs on the executor thread with the endpoints and options stored by searchRoute.
            return routeSearcher.searchRide(startPoi, endPoi,
                    null, routeSearchOptions);
        }

        @Override
        public void onCancelled(RouteSearchResult routeSearchResult) {
            super.onCancelled(routeSearchResult);
            // The reference is cleared on every exit path, unless a newer task has already
            // replaced it, so a later search does not try to cancel a finished task.
            if (routeSearchTask == this) {
                routeSearchTask = null;
            }
        }

        @Override
        public void onCancelled() {
            // AsyncTask's result-taking overload calls this one through its super call, so on
            // cancellation the guard runs twice; the identity check keeps the second run harmless.
            super.onCancelled();
            if (routeSearchTask == this) {
                routeSearchTask = null;
            }
        }

        @Override
        public void onPostExecute(RouteSearchResult routeSearchResult) {
            super.onPostExecute(routeSearchResult);
            // onPostExecute runs only for a task that was not cancelled, and searchRoute cancels
            // any previous task before replacing it, so this task is still the current one.
            routeSearchTask = null;
            ArrayList<NaviRoute> routeList = convertRoutes(routeSearchResult);
            // A null list means no result or a nonzero errcode; an empty list comes from type 7 or
            // from all route entries being null, and in that case the reported errcode is 0.
            if (routeList == null || routeList.size() == 0) {
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：" + routeSearchResult.errcode + "," + routeSearchResult.errmsg);
                if (routeSearchListener != null) {
                    routeSearchListener.onRouteError(routeSearchResult.errcode, routeSearchResult.errmsg, 0, 0);
                }
            } else {
                // Successful routes replace the inherited naviRoutes before the caller is
                // notified.
                naviRoutes = routeList;
                ArrayList<RouteData> routeDataList = AppKeyUtil.convertToRouteData(routeList);
                if (routeSearchListener != null) {
                    TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
                    routeSearchListener.onRouteData(routeDataList, routeSearchResult.data, 0, 0);
                }
            }
        }
    }

    public class RecalculateRouteTask extends AsyncTask<Void, Void, RouteSearchResult> {

        @Override
        public RouteSearchResult doInBackground(Void... voids) {
            // Uses the request from the most recent recalculateRoute call.
            return routeSearcher.searchRideByRequest(recalculateOptions);
        }

        @Override
        public void onCancelled(RouteSearchResult routeSearchResult) {
            super.onCancelled(routeSearchResult);
            if (recalculateTask == this) {
                recalculateTask = null;
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (recalculateTask == this) {
                recalculateTask = null;
            }
        }

        @Override
        public void onPostExecute(RouteSearchResult routeSearchResult) {
            super.onPostExecute(routeSearchResult);
            recalculateTask = null;
            // A result arriving after navigation has stopped is logged and discarded.
            if (!isNavigating()) {
                TLog.e("[navisdk_ride]", 1, "no navigation state!!!");
                return;
            }
            ArrayList<NaviRoute> routeList = convertRoutes(routeSearchResult);
            if (routeList == null || routeList.size() == 0) {
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：" + routeSearchResult.errcode + "," + routeSearchResult.errmsg);
                if (recalculateListener != null) {
                    recalculateListener.onRouteError(routeSearchResult.errcode, routeSearchResult.errmsg, 0, 0);
                }
            } else {
                naviRoutes = routeList;
                // Switches to the first recalculated route: routeIndex resets to 0 and changeRoute
                // receives the new list with index 0 before listeners are told.
                routeIndex = 0;
                ArrayList<RouteData> routeDataList = AppKeyUtil.convertToRouteData(routeList);
                changeRoute(null, null, getRouteList(), 0, false);
                TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
                if (recalculateListener != null) {
                    recalculateListener.onRouteData(routeDataList, routeSearchResult.data, 0, 0);
                }
            }
        }
    }

    private void recalculateRoute(Route initialRoute, Route currentRoute) {
        TLog.d("[navisdk_ride]", 1, "recalculate route");
        // With a tracker, its latest fix replaces lastLocation and a missing fix aborts; without
        // one, the previously stored lastLocation is used.
        if (locationTracker != null) {
            lastLocation = locationTracker.getLastLocation();
            if (lastLocation == null) {
                TLog.e("[navisdk_ride]", 1, "recalculate route|can not get latest location!!!");
                return;
            }
        }
        if (currentRoute == null) {
            TLog.e("[navisdk_ride]", 1, "recalculate route|can not get current route!!!");
            return;
        }
        if (initialRoute == null) {
            TLog.e("[navisdk_ride]", 1, "recalculate route|can not get original route!!!");
            return;
        }
        // The destination comes from the current route and the start from the last location, so
        // the new route runs from the rider's position to the same end point.
        Poi endPoint = currentRoute.to;
        GpsLocation location = toGpsLocation(lastLocation);
        if (endPoint == null) {
            return;
        }
        LatLng endLatLng = endPoint.point.toLatLng();
        TLog.i("[navisdk_ride]", 1, "终点：(" + endPoint.uid + "," + endLatLng.latitude + "," + endLatLng.longitude + ")," +
                ",起点：" + location.getLatitude() + "," + location.getLongitude());
        // The request carries the initial and current route ids in cityCode and keyword and the
        // previous point index in pageNo; the type is copied from the last search options when
        // present.
        recalculateOptions = new RideRouteRequest();
        recalculateOptions.cityCode = initialRoute.getRouteId();
        recalculateOptions.keyword = currentRoute.getRouteId();
        recalculateOptions.pageNo = getPrePointIndex();
        recalculateOptions.poi = endPoint;
        recalculateOptions.location = location;
        if (routeSearchOptions != null) {
            recalculateOptions.setType(routeSearchOptions.getType());
        }
        // Only one recalculation runs at a time; a pending one is cancelled and its result never
        // reaches onPostExecute.
        if (recalculateTask != null) {
            recalculateTask.cancel(true);
        }
        recalculateTask = new RecalculateRouteTask();
        recalculateTask.executeOnExecutor(ThreadUtil.getExecutor(), new Void[0]);
    }

    private ArrayList<NaviRoute> convertRoutes(RouteSearchResult result) {
        // Example: a successful result holding three routes, one of them null, yields two
        // NaviRoutes; a failed or missing result yields null and type 7 yields an empty list.
        if (result == null || result.errcode != 0) {
            return null;
        }
        ArrayList<NaviRoute> naviRoutes = new ArrayList<>();
        if (result.type == 7) {
            return naviRoutes;
        }
        int size = result.routes.size();
        for (int i = 0; i < size; i++) {
            Route route = result.routes.get(i);
            if (route != null) {
                naviRoutes.add(new NaviRoute(route));
            }
        }
        return naviRoutes;
    }

}
