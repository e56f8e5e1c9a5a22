/*
 * Drives walking navigation: route search, navigation start and stop, turn-by-turn data and
 * rerouting. searchRoute stores the two endpoints and runs a SearchTask on a shared executor; that
 * task searches in the background, converts the result and reports it through searchCallback to
 * the caller's TencentRouteSearchCallback. Navigation itself runs in the inherited manager on a
 * GreenTravelApi engine that prepareNavigation creates, with this object as the engine's listener.
 * When the walker goes off route, recalculateRoute builds reRouteRequest and a ReSearchTask
 * replaces the active routes, then tells the walk listeners.
 */
package com.tencent.map.navi.walk;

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
import com.tencent.map.navi.NaviDispatcher;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.PoiSearchInfo;
import com.tencent.map.search.RouteDataCallback;
import com.tencent.map.search.route.SearchManager;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.TaskExecutors;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;

/**
 * Fields written on the calling thread (startPoi, endPoi, reRouteRequest) are read later by the
 * tasks' doInBackground, not captured when the task is created.
 */
public class TencentWalkNaviManager extends TencentNaviManager {
	/**
	 * Replaced on every searchRoute call that passes the null checks; when it is null, search
	 * results and errors are dropped.
	 */
	private TencentRouteSearchCallback routeSearchCallback;
	private NaviPoi endPoi;
	private NaviPoi startPoi;
	private SearchManager searchManager;
	/**
	 * At most one search task is tracked; a new search cancels the old one, and a task clears this
	 * field on finish or cancel only while it is still the tracked instance.
	 */
	private SearchTask searchTask;
	private ReSearchTask reSearchTask;
	/**
	 * Built by recalculateRoute and read by ReSearchTask.doInBackground.
	 */
	private PoiSearchInfo reRouteRequest;
	/**
	 * Adapts the engine-style callback to the public one, passing on only the route list or the
	 * error code and message; the byte data and the two int arguments are not used.
	 */
	private RouteDataCallback searchCallback = new RouteDataCallback() {
		@Override
		public void onRouteData(ArrayList<RouteData> routeDatas, byte[] data, int i1, int i2) {
			if (routeSearchCallback != null) {
				routeSearchCallback.onRouteSearchSuccess(routeDatas);
			}
		}

		@Override
		public void onRouteError(int errcode, String errmsg, int i1, int i2) {
			if (routeSearchCallback != null) {
				routeSearchCallback.onRouteSearchFailure(errcode, errmsg);
			}
		}
	};
	/**
	 * Success goes only to listeners that are TencentWalkNaviListener instances; errors are
	 * received here but not passed on.
	 */
	private RouteDataCallback recalculateCallback = new RouteDataCallback() {

		@Override
		public void onRouteData(ArrayList<RouteData> routeDatas, byte[] data, int i1, int i2) {
			ArrayList<TencentNaviListener> listeners = naviListeners;
			for (TencentNaviListener listener : listeners) {
				if (listener instanceof TencentWalkNaviListener) {
					((TencentWalkNaviListener) listener).onRecalculateRouteSuccess(routeDatas);
				}
			}
		}

		@Override
		public void onRouteError(int errcode, String errmsg, int i1, int i2) {
		}
	};

	/**
	 * The location adapter is a per-context singleton from FusionGeoLocationAdapter, and
	 * uploadMode 2 is set before any navigation starts.
	 */
	public TencentWalkNaviManager(Context context) {
		super(context);
		uploadMode = 2;
		searchManager = new SearchManager(context);
		locationAdapter = FusionGeoLocationAdapter.getInstance(context);
	}

	/**
	 * 添加导航监听器，用于接收导航事件。
	 */
	public void addTencentNaviListener(TencentWalkNaviListener listener) {
		super.addNaviListener(listener);
	}

	/**
	 * 移除导航监听器。
	 */
	public void removeTencentNaviListener(TencentWalkNaviListener listener) {
		super.removeNaviListener(listener);
	}

	/**
	 * 根据poi信息和poi Id规划路线,参数：起点poi(不能为空)，终点poi(不能为空)
	 *
	 * @param startPoi :起点poi，
	 * @param endPoi   :终点poi,
	 * @param callback :回调函数.
	 */
	public void searchRoute(NaviPoi startPoi, NaviPoi endPoi, TencentRouteSearchCallback callback) throws Exception {
		// An uninitialized SDK returns silently, so the callback is never called and no exception
		// is thrown.
		if (!TencentNavi.isInitialized()) {
			return;
		}

		if (startPoi == null || endPoi == null) {
			TLog.e("[navisdk_walk]", 1, "search_walk_route_from_to_error!");
			throw new NullPointerException("The start point and end point cannot be null !");
		}
		// The callback is stored before the key check so the 2006 failure can reach it.
		routeSearchCallback = callback;
		if (!AppKeyUtil.isKeyValid(mContext)) {
			TLog.e("[navisdk_walk]", 1, "isKeyValid is false");
			if (routeSearchCallback != null) {
				routeSearchCallback.onRouteSearchFailure(2006, "鉴权失败");
			}

			return;
		}
		// Set only after validation and key checks pass; SearchTask reads these fields when it
		// runs.
		this.startPoi = startPoi;
		this.endPoi = endPoi;
		TLog.d("[navisdk_walk]", 1, new StringBuffer()
				.append("searchRoute:")
				.append(startPoi.getLatitude() + "," + startPoi.getLongitude() + "," + startPoi.getPoiId() + ";")
				.append(endPoi.getLatitude() + "," + endPoi.getLongitude() + "," + endPoi.getPoiId() + ".")
				.toString()
		);
		// The old task's onCancelled sees a different instance in searchTask, so it does not clear
		// the new task.
		if (searchTask != null) {
			searchTask.cancel(true);
		}
		searchTask = new SearchTask();
		searchTask.executeOnExecutor(TaskExecutors.getExecutor(), new Void[0]);
	}

	/**
	 * 开始导航,参数：路线的索引
	 */
	public void startNavi(int routeIndex) throws Exception {
		if (!TencentNavi.isInitialized()) {
			return;
		}

		// Differs from startSimulateNavi only in the boolean, which is false here and true there.
		super.startNavigation(null, null, routeIndex, false, 1);
	}

	/**
	 * 开始模拟导航,参数：路线的索引
	 */
	public void startSimulateNavi(int routeIndex) throws Exception {
		if (!TencentNavi.isInitialized()) {
			return;
		}

		super.startNavigation(null, null, routeIndex, true, 1);
	}

	/**
	 * 结束导航。
	 */
	public void stopNavi() {
		super.stopNavigation();
	}

	/**
	 * 结束模拟导航。
	 */
	public void stopSimulateNavi() {
		TLog.d("[navisdk_walk]", 1, "stop simulate navigation");
		// Same base call as stopNavi; only the log line differs.
		super.stopNavigation();
	}

	/**
	 * 更新GPS定位信息（外部定位）
	 *
	 * @param provider  GPS定位信息源
	 * @param status    GPS定位信息状态
	 * @param extraInfo GPS定位附加信息
	 */
	public void updateGpsStatus(String provider, int status, String extraInfo) {
		super.onLocationStatus(provider, status, extraInfo);
	}

	@Override
	public void updateLocation(GpsLocation gpsLocation, int status, String satelliteinfo) {
		super.updateLocation(gpsLocation, status, satelliteinfo);
	}

	@Override
	public void prepareNavigation() {
		// Each call builds a new engine of type 1 and initializes it before registering the
		// listener.
		greenTravelManager = new GreenTravelApi(1);
		greenTravelManager.getEngine().initEngine();
		greenTravelManager.getEngine().setListener(this);
	}


	@Override
	public void setMatchLocation(MatchLocationInfo location) {
		super.setMatchLocation(location);
		// Before prepareNavigation has run, only the base class receives the matched point.
		if (greenTravelManager != null) {
			greenTravelManager.getEngine().setMatchPoint(location);
		}
	}

	@Override
	public void onOffRoute() {
		TLog.d("[navisdk_walk]", 1, "onOffRoute");
		// Any status other than 1 returns before the base off-route handling, so no reroute
		// starts.
		if (naviStatus != 1) {
			return;
		}
		super.onOffRoute();

		// 重规划路径
		recalculateRoute(initialRoute, currentRoute);
	}

	@Override
	public void onLocationChanged(NavLocation location) {
		// 引擎未准备好时不处理定位数据
		if (location != null && greenTravelManager != null) {
			// Null locations are also dropped here.
			super.onLocationChanged(location);
		}
	}

	@Override
	public void onNavEvent(NavEventListener navEvent) {
		super.onNavEvent(navEvent);

		// The base class has already handled the event; only the view update is skipped.
		if (naviStatus == 3) {
			return;
		}

		NavigationData naviData = new NavigationData();
		naviData.setCurrentRoadName(navEvent.getCurrentRoadName());
		naviData.setNextRoadName(navEvent.getNextRoadName());
		naviData.setDistanceToNextRoad(navEvent.getDistanceToNextRoad());
		naviData.setLeftDistance(navEvent.getLeftDistance());
		naviData.setLeftTime(navEvent.getLeftTime());
		naviData.setCurrentSpeed(navEvent.getCurrentSpeed());
		int iconId = navEvent.getDirection();
		// The icon path comes from the engine's direction value; a load failure is logged and the
		// data is still posted without an icon.
		String file = AppKeyUtil.getTurnIconPath(iconId);
		Bitmap turnBmp = null;
		try {
			turnBmp = AssetBitmapLoader.load(mContext, file, defaultResource);
		} catch (Exception e) {
			TLog.e("[navisdk_walk]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
		}
		if (turnBmp != null) {
			naviData.setTurnIcon(turnBmp);
		}

		NaviDispatcher naviViewManager = this.naviViewManager;
		// Without a dispatcher or current route, the navigation data is built and then discarded.
		if (naviViewManager != null && currentRoute != null) {
			naviViewManager.postNavigationData(currentRoute.getRouteId(), naviData);
		}
	}

	@Override
	public boolean isVoiceBroadcastEnabled() {
		return true;
	}

	@Override
	public int getNavMode() {
		return 1;
	}

	/**
	 * Checks run in this order: last location (only when a tracker exists), current route, initial
	 * route, then destination. The first failure returns, and no request is sent.
	 */
	private void recalculateRoute(Route initialRoute, Route currentRoute) {
		TLog.d("[navisdk_walk]", 1, "recalculate route");
		// With a tracker present, a missing last location stops the reroute; without a tracker,
		// the lastLocation already held is used.
		if (locationTracker != null) {
			lastLocation = locationTracker.getLastLocation();
			if (lastLocation == null) {
				TLog.e("[navisdk_walk]", 1, "recalculate route|can not get latest location!!!");
				return;
			}
		}

		if (currentRoute == null) {
			TLog.e("[navisdk_walk]", 1, "recalculate route|can not get current route!!!");
			return;
		}
		if (initialRoute == null) {
			TLog.e("[navisdk_walk]", 1, "recalculate route|can not get original route!!!");
			return;
		}
		Poi endPoi = currentRoute.to;

		// The start is converted before the destination checks, so it is taken from lastLocation
		// as it stood at this point.
		GpsLocation startGps = toGpsLocation(lastLocation);

		if (endPoi == null) {
			return;
		}
		if (endPoi.point == null || endPoi.point.toLatLng() == null) {
			TLog.e("[navisdk_walk]", 1, "currentRoute to nul!");
			return;
		}
		// Logged at error level even though this is the normal path.
		TLog.e("[navisdk_walk]", 1, "终点：" + endPoi.point.toLatLng().getLatitude() + "," + endPoi.point.toLatLng().getLongitude() + "," + endPoi.uid + ","
				+ "起点：" + startGps.getLatitude() + "," + startGps.getLongitude());

		// Request fields are reused as they stand: cityCode carries the initial route id, keyword
		// the current route id, pageNo the previous point index, poi the destination and location
		// the start.
		reRouteRequest = new PoiSearchInfo();
		reRouteRequest.cityCode = initialRoute.getRouteId();
		reRouteRequest.keyword = currentRoute.getRouteId();
		reRouteRequest.pageNo = getPrePointIndex();
		reRouteRequest.poi = endPoi;
		reRouteRequest.location = startGps;


		// As in searchRoute, the superseded task's cancel callbacks leave the new task in the
		// field.
		if (reSearchTask != null) {
			reSearchTask.cancel(true);
		}
		reSearchTask = new ReSearchTask();
		reSearchTask.executeOnExecutor(TaskExecutors.getExecutor(), new Void[0]);
	}

	/**
	 * 将搜索结果转为导航路线列表
	 *
	 * @param searchResult 搜索结果
	 * @return 导航路线列表
	 */
	private ArrayList<NaviRoute> convertRoutes(RouteSearchResult searchResult) {
		// Null means no result or a nonzero errcode, and type 7 yields an empty list. Null entries
		// are skipped, so three routes with one null give a list of two.
		if (searchResult == null || searchResult.errcode != 0) {
			return null;
		}
		ArrayList<NaviRoute> routes = new ArrayList<NaviRoute>();
		if (searchResult.type == 7) {
			return routes;
		}
		int count = searchResult.routes.size();
		for (int i = 0; i < count; i++) {
			Route r = searchResult.routes.get(i);
			NaviRoute naviRoute = null;
			if (r != null) {
				naviRoute = new NaviRoute(r);
				routes.add(naviRoute);
			}
		}
		return routes;
	}

	/**
	 * 搜索路线的异步任务
	 */
	public class SearchTask extends AsyncTask<Void, Void, RouteSearchResult> {
		@Override
		public RouteSearchResult doInBackground(Void... params) {
			// Searches with the endpoints stored by the latest searchRoute; the two null arguments
			// are passed unchanged.
			return searchManager.search(startPoi, endPoi, null, null);
		}

		@Override
		public void onPostExecute(RouteSearchResult routeSearchResult) {
			super.onPostExecute(routeSearchResult);
			// Cleared first, so a searchRoute called from inside the callback can start a fresh
			// task.
			searchTask = null;
			ArrayList<NaviRoute> routes = convertRoutes(routeSearchResult);
			// An empty list counts as failure. convertRoutes returns a list only when errcode is
			// 0, so for type 7 or all-null routes the error callback gets errcode 0.
			if (routes == null || routes.size() == 0 || routeSearchResult.errcode != 0) {
				if (searchCallback != null) {
					TLog.e("Tag", 1, "onSearchFailure：" + routeSearchResult.errcode + "," + routeSearchResult.errmsg);
					searchCallback.onRouteError(routeSearchResult.errcode, routeSearchResult.errmsg, 0, 0);
				}

			} else {
				// Only a successful search replaces the inherited naviRoutes; a failure keeps the
				// earlier routes.
				naviRoutes = routes;
				ArrayList<RouteData> path = AppKeyUtil.convertToRouteData(naviRoutes);
				TLog.i("[navisdk_walk]", 1, "onSearchSuccess");
				if (searchCallback != null) {
					searchCallback.onRouteData(path, routeSearchResult.data, 0, 0);
				}
			}
		}

		@Override
		public void onCancelled(RouteSearchResult routeSearchResult) {
			super.onCancelled(routeSearchResult);
			if (searchTask == this) {
				searchTask = null;
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			if (searchTask == this) {
				searchTask = null;
			}
		}
	}

	//重新规划路线异步任务
	public class ReSearchTask extends AsyncTask<Void, Void, RouteSearchResult> {
		@Override
		public RouteSearchResult doInBackground(Void... params) {
			// Uses reRouteRequest as it stands when the background work begins.
			return searchManager.search(reRouteRequest);
		}

		@Override
		public void onPostExecute(RouteSearchResult routeSearchResult) {
			super.onPostExecute(routeSearchResult);
			// Cleared before processing, the same as in SearchTask.
			reSearchTask = null;
			// 把路线转为naviRoutes
			ArrayList<NaviRoute> naviRoutes = convertRoutes(routeSearchResult);
			// Unlike SearchTask, this does not check errcode again, since a non-empty list already
			// implies errcode 0.
			if (naviRoutes == null || naviRoutes.size() == 0) {
				TLog.e("[navisdk_walk]", 1, "onSearchFailure：" + routeSearchResult.errcode + "," + routeSearchResult.errmsg);
				if (recalculateCallback != null) {
					recalculateCallback.onRouteError(routeSearchResult.errcode, routeSearchResult.errmsg, 0, 0);
				}

			} else {

				// The new routes replace the active ones and the index resets to 0. changeRoute is
				// called with the new list before listeners hear of success, so they see the route
				// already switched.
				TencentWalkNaviManager.this.naviRoutes = naviRoutes;
				int routeIndex = 0;
				TencentWalkNaviManager.this.routeIndex = routeIndex;
				// The path is converted before changeRoute runs, from the same naviRoutes list.
				ArrayList<RouteData> path = AppKeyUtil.convertToRouteData(naviRoutes);
				TencentWalkNaviManager.this.changeRoute(null, null, getRouteList(), routeIndex, false);

				TLog.i("[navisdk_walk]", 1, "onReSearchSuccess");
				if (recalculateCallback != null) {
					recalculateCallback.onRouteData(path, routeSearchResult.data, 0, 0);
				}
			}
		}

		@Override
		public void onCancelled(RouteSearchResult routeSearchResult) {
			super.onCancelled(routeSearchResult);
			// This instance check matches SearchTask's, so a cancelled reroute never clears a
			// newer one.
			if (reSearchTask == this) {
				reSearchTask = null;
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			if (reSearchTask == this) {
				reSearchTask = null;
			}
		}
	}
}
