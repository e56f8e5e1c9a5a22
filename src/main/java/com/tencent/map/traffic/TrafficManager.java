/*
 * Periodically fetches traffic data for the listener's routes and passes the results to a
 * TrafficListener. start queues messages on one handler thread that all instances share, and each
 * message carries its owning manager. Update messages requeue themselves every 60 seconds while
 * running; add-routes messages fire once. Each request takes its parameters from the listener,
 * records the route IDs in order, serializes them with device and network info, and posts
 * synchronously on the handler thread. The reply is deserialized, labelled and reported to the
 * listener and beacon events. addLocation keeps a bounded location history for getGpsLocations,
 * and stop tears down the shared handler.
 */
package com.tencent.map.traffic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficSegmentTime;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.location.NavLocation;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.CompatNetCallback;
import com.tencent.map.net.NetRequests;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.NavServerConfig;
import com.tencent.map.utils.AppUtils;
import com.tencent.map.utils.PreferenceUtils;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.net.NetResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrafficManager {

	/**
	 * A zero-length array used only as a monitor; it guards running, updateCount and
	 * locationHistory in start, stop and addLocation.
	 */
	private final byte[] mLock = new byte[0];

	/**
	 * Created by the first start; stop on any instance quits its looper and sets it to null, so
	 * the next start builds a new thread.
	 */
	private static Handler handler;//多个实例共用一个handler

	private Context mContext;

	private boolean running;
	/**
	 * Sequence number sent as dataNumber on periodic requests; start(TYPE_TRAFFIC_UPDATE) and stop
	 * reset it to 0.
	 */
	private int updateCount;

	private TrafficListener listener;
	private ArrayList<NavLocation> locationHistory = new ArrayList<NavLocation>();

	/**
	 * Route IDs of the latest request in request order, used to label refresh items by position.
	 */
	private ArrayList<String> routeIds;

	/**
	 * Set to 1 after a parsed response and 0 when no response arrives, then reported in beacon
	 * events. statusCode comes from the last HTTP response; errorCode and subErrorCode stay 0 in
	 * this class.
	 */
	private int etaStatus = 1;
	private int trafficStatus = 1;
	private int statusCode = 200;
	private int subErrorCode = 0;
	private int errorCode = 0;

	private JceRequestHelper mJceRequestManager;

	/**
	 * TYPE_ values are passed to createReqParam and onTrafficResponse; MSG_ values are the
	 * handler's message codes.
	 */
	private static final int TYPE_TRAFFIC_UPDATE = 0;
	private static final int TYPE_TRAFFIC_ADD_ROUTES = 1;

	private static final int MSG_TRAFFIC_UPDATE = 0;
	private static final int MSG_TRAFFIC_ADD_ROUTES = 1;

	public TrafficManager(final Context context, final TrafficListener listener) {
		this.mContext = context;
		this.listener = listener;
		mJceRequestManager = new JceRequestHelper(mContext.getApplicationContext());
	}

	public class TrafficMessageHandler extends Handler {
		public TrafficMessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {

			// Once stop has cleared the shared handler, queued messages are ignored.
			final Handler h = getHandler();
			if (h == null) {
				return;
			}
			// msg.obj identifies the target manager, because several managers share this handler.
			final TrafficManager mgr = msg.obj instanceof TrafficManager ? (TrafficManager) msg.obj : TrafficManager.this;

			switch (msg.what) {
			case MSG_TRAFFIC_ADD_ROUTES:
				Log.d("jdoe", "jdoe dy MSG_TRAFFIC_ADD_ROUTES ");
				// Drops other queued add-routes messages for the same manager, so a burst
				// collapses into one request.
				h.removeMessages(MSG_TRAFFIC_ADD_ROUTES, mgr);
				if (isStarted(mgr)) {
					requestTraffic(mgr, TYPE_TRAFFIC_ADD_ROUTES);
				}
				break;
			case MSG_TRAFFIC_UPDATE:
				Log.d("jdoe", "jdoe dy MSG_TRAFFIC_UPDATE ");
				h.removeMessages(MSG_TRAFFIC_UPDATE, mgr);
				if (isStarted(mgr)) {
					// The next tick is queued before the blocking request, so the period counts
					// from when this message is handled rather than from when the request returns.
					h.sendMessageDelayed(h.obtainMessage(MSG_TRAFFIC_UPDATE, mgr), 60000);
					requestTraffic(mgr, TYPE_TRAFFIC_UPDATE);
				}
				break;
			}
		}
	}

	public static void requestTraffic(TrafficManager mgr, int type) {
		mgr.requestTrafficData(type);
	}

	private String getCurrentTimeString() {
		SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date(System.currentTimeMillis());
		return sdfTime.format(date);
	}

	/**
	 * Runs on the handler thread and blocks it until the post returns or fails.
	 */
	private void requestTrafficData(int type) {

		String url = getUrl();
		if (TextUtils.isEmpty(url)) {
			return;
		}

		byte[] reqData;

		TrafficReqParam trafficReqParam = null;

		if (listener != null) {
			trafficReqParam = listener.createReqParam(type);
		}

		if (trafficReqParam == null) {
			return;
		}

		// When the listener supplies no routes, routeIds is cleared to null and nothing is sent.
		if (trafficReqParam.trafficRouteReqs == null) {
			TLog.e("[navisdk_traffic]", 1, ">mRouteIDs: nul!");
			routeIds = null;
			return;
		}
		if (routeIds != null) {
			routeIds.clear();
		} else {
			routeIds = new ArrayList<String>();
		}
		for (TrafficRouteReq routeReq : trafficReqParam.trafficRouteReqs) {
			routeIds.add(routeReq.routeID);
		}

		// Only periodic requests take a sequence number: the first tick after start sends 0, the
		// next sends 1.
		if (type == TYPE_TRAFFIC_UPDATE) {
			trafficReqParam.dataNumber = updateCount++;
		}

		ReqExtraParam reqExtraParam = buildExtraParam(trafficReqParam.routeReqParam.getUserID());
		RouteSerializerApi serializer = new RouteSerializerApi();
		reqData = serializer.trafficReqSerializer(trafficReqParam, reqExtraParam);

		if (reqData == null) {
			return;
		}

		byte[] respData = null;
		long duration = System.currentTimeMillis();
		try {
			respData = postRequest(url, null, reqData);
		} catch (Exception e) {
			TLog.e("[navisdk_traffic]", 1, "request traffics", e);
		}
		duration = System.currentTimeMillis() - duration;
		// With no response the listener gets a null result and both statuses become 0. A failed
		// deserialization or a nonzero errCode instead returns without notifying the listener or
		// sending beacons.
		if (respData == null) {
			TLog.e("[navisdk_traffic]", 1, "can not get traffic response!");
			notifyListener(type);
			trafficStatus = 0;
			etaStatus = 0;
			BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_TRAFFIC, trafficStatus, errorCode, subErrorCode, statusCode, duration, "");
			BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_ETA, etaStatus, errorCode, subErrorCode, statusCode, duration, "");
			return;
		}

		TrafficBatchRsp trafficBatchRsp = new RouteSerializerApi().trafficRspDeserializer(respData);
		if (trafficBatchRsp == null) {
			TLog.e("[navisdk_traffic]", 1, "rsp trafficBatchRsp nul!");
			return;
		}

		if (trafficBatchRsp.errCode != 0) {
			TLog.e("[navisdk_traffic]", 1, "traffic rsp:" + trafficBatchRsp.errCode);
			return;
		}

		if (trafficBatchRsp.searchResult != null && trafficBatchRsp.searchResult.routes != null) {
			for (Route route : trafficBatchRsp.searchResult.routes) {
				route.from = trafficReqParam.routeReqParam.getFrom();
				route.to = trafficReqParam.routeReqParam.getTo();
			}
		}

		// Refresh items get route IDs by position only when their count equals the number of
		// requested routes.
		if (trafficBatchRsp.trafficRefreshItems != null &&
				!trafficBatchRsp.trafficRefreshItems.isEmpty() &&
				trafficBatchRsp.trafficRefreshItems.size() == routeIds.size()) {
			int length = trafficBatchRsp.trafficRefreshItems.size();
			for (int i = 0; i < length; i++) {
				trafficBatchRsp.trafficRefreshItems.get(i).routeID = routeIds.get(i);
			}
		}

		// Results arriving after stop are not delivered, because stop clears running and the
		// listener.
		if (running && listener != null) {
			listener.onTrafficResponse(trafficBatchRsp, type);
		}

		trafficStatus = 1;
		etaStatus = 1;

		BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_TRAFFIC, trafficStatus, errorCode, subErrorCode, statusCode, duration, "");
		BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_ETA, etaStatus, errorCode, subErrorCode, statusCode, duration, "");
	}

	private void notifyListener(int type) {
		if (running && listener != null) {
			listener.onTrafficResponse(null, type);
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	private String getUrl() {

		return NavServerConfig.trafficUrl;
	}

	/**
	 * Returns "wifi" for Wi-Fi or the lowercased extra info for other types. It returns "" when
	 * there is no active network, no extra info, or any exception.
	 */
	public String getNetworkType() {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				return "";
			}

			int type = networkInfo.getType();
			if (type == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			} else {
				String extraInfo = networkInfo.getExtraInfo();
				if (StringUtils.isEmpty(extraInfo)) {
					return "";
				} else {
					return extraInfo.toLowerCase();
				}
			}
		} catch (Exception e) {
			return "";
		}

	}

	/**
	 * Builds and serializes the request like an update, without taking a sequence number. It runs
	 * on the caller's thread and posts asynchronously; the reply is not parsed or delivered here.
	 */
	public void sendTrafficRequest() {
		if (listener == null) {
			return;
		}
		TrafficReqParam trafficReqParam = listener.createReqParam(TYPE_TRAFFIC_UPDATE);
		if (trafficReqParam.trafficRouteReqs == null) {
			routeIds = null;
			return;
		}

		if (routeIds != null) {
			routeIds.clear();
		} else {
			routeIds = new ArrayList<String>();
		}
		for (TrafficRouteReq routeReq : trafficReqParam.trafficRouteReqs) {
			routeIds.add(routeReq.routeID);
		}

		byte[] reqData;

		ReqExtraParam reqExtraParam = buildExtraParam(trafficReqParam.routeReqParam.getUserID());
		RouteSerializerApi serializer = new RouteSerializerApi();
		reqData = serializer.trafficReqSerializer(trafficReqParam, reqExtraParam);
		if (reqData == null) {
			return;
		}

		String url = getUrl();
		if (TextUtils.isEmpty(url)) {
			return;
		}

		try {
			NetRequests.post(url, reqData, new CompatNetCallback()).build().start();
		} catch (Exception e) {
			TLog.e("[navisdk_traffic]", 1, "request traffics", e);
		}

	}

	/**
	 * The location is copied so later changes to the caller's object do not alter the history.
	 * Calls made while not running are ignored. With 60 entries, the 61st evicts the oldest.
	 */
	public void addLocation(final NavLocation location) {
		synchronized (mLock) {
			if (location == null || !running) {
				return;
			}
			if (locationHistory.size() >= 60) {
				locationHistory.remove(0);
			}
			locationHistory.add(location.copy());
		}
	}

	/**
	 * A repeat update start while running does nothing. The first periodic request fires after 60
	 * seconds, not at once. Add-routes is queued immediately, but the handler sends it only if the
	 * update cycle is running.
	 */
	public void start(int type) {
		if (handler == null) {
			HandlerThread handlerThread = new HandlerThread("traffic");
			handlerThread.start();
			handler = new TrafficMessageHandler(handlerThread.getLooper());
		}

		switch (type) {
		case TYPE_TRAFFIC_UPDATE:
			synchronized (mLock) {
				if (running) {
					return;
				}
				updateCount = 0;
				locationHistory.clear();
				handler.removeMessages(MSG_TRAFFIC_UPDATE, this);
				handler.sendMessageDelayed(handler.obtainMessage(MSG_TRAFFIC_UPDATE, this), 60000);
				running = true;
			}
			break;
		case TYPE_TRAFFIC_ADD_ROUTES:
			handler.removeMessages(MSG_TRAFFIC_ADD_ROUTES, this);
			handler.sendMessage(handler.obtainMessage(MSG_TRAFFIC_ADD_ROUTES, this));
			break;
		}
	}

	/**
	 * Removes every pending message and quits the shared looper, affecting all managers. It also
	 * clears the listener and resets the counters and history.
	 */
	public void stop() {
		synchronized (mLock) {
			if (handler != null) {
				handler.removeMessages(MSG_TRAFFIC_UPDATE);
				handler.removeMessages(MSG_TRAFFIC_ADD_ROUTES);
				handler.removeCallbacksAndMessages(null);//移除handler已发出的runnable
				handler.getLooper().quit();//终止消息队列
				handler = null;
			}
			listener = null;
			running = false;
			updateCount = 0;
			locationHistory.clear();
		}
	}

	public static boolean isStarted(TrafficManager mgr) {
		return mgr.running;
	}

	/**
	 * Works on a snapshot copy of the history, returns an empty list when there is none, and skips
	 * null entries.
	 */
	public List<GpsLocation> getGpsLocations() {
		ArrayList<NavLocation> gpsdata = null;

		try {
			if (locationHistory == null || locationHistory.size() == 0) {
				gpsdata = null;
			} else {
				gpsdata = new ArrayList<NavLocation>(locationHistory);
			}
		} catch (ArrayIndexOutOfBoundsException e) {

		}

		List<GpsLocation> localList = new ArrayList<GpsLocation>();
		if (gpsdata == null) {
			return localList;
		}

		for (NavLocation location : gpsdata) {
			if (location == null) {
				continue;
			}

			long timestamp = location.getTimestamp();

			GpsLocation gps = new GpsLocation();
			gps.setLongitude(location.getLongitude());
			gps.setLatitude(location.getLatitude());
			gps.setTime(timestamp);
			gps.setVelocity(location.getSpeed());//增加车速
			gps.setDirection(location.getBearing());//增加方向
			gps.setAccuracy(location.getAccuracy());//增加精度
			gps.setPhoneDirection((float) location.getPhoneDirection());
			gps.setMotion(location.getMotion());
			gps.setMainConfidence(location.getMainConfidence());
			localList.add(gps);
		}

		return localList;
	}

	/**
	 * ts is in seconds, while date is a local-time string from the default locale.
	 */
	private ReqExtraParam buildExtraParam(String userID) {
		ReqExtraParam extraParam = new ReqExtraParam();

		extraParam.device_id = TencentNavi.getDeviceId(mContext);
		extraParam.develop_key = AppUtils.getDevelopKey(mContext);
		extraParam.sdk_ver = "5.4.1.3";
		extraParam.soft_ver = "5.4.1.3";
		extraParam.machine_model = "";

		extraParam.sys_ver = "Android" + Build.VERSION.RELEASE;
		extraParam.networkType = getNetworkType();

		extraParam.ts = System.currentTimeMillis() / 1000;
		extraParam.user_id = userID;
		extraParam.develop_id = (String) PreferenceUtils.getValue(mContext, "UserId", "");
		extraParam.date = getCurrentTimeString();

		return extraParam;
	}

	/**
	 * Executes synchronously with two retries. endPoint, when present, is appended after "/".
	 * Returns null on an empty configured URL, a null response or any exception.
	 */
	private byte[] postRequest(String url, String endPoint, byte[] request) {
		byte[] response = null;
		if (TextUtils.isEmpty(getUrl())) {
			return null;
		}

		String requestUrl = url;
		if (!TextUtils.isEmpty(endPoint)) {
			requestUrl = requestUrl + "/" + endPoint;
		}

		try {
			NetResponse netResponse = NetRequests
					.post(requestUrl, request, new CompatNetCallback())
					.setUserAgent("Android_NaviSDK")
					.setRetryNum(2)
					.build().execute();
			if (netResponse == null) {
				return null;
			}

			statusCode = netResponse.statusCode;
			response = netResponse.data;
		} catch (Exception e) {

		}

		return response;
	}

	//按路线索引从小到大排道路分段数据
	private Comparator<RouteTrafficSegmentTime> segmentIndexComparator = new Comparator<RouteTrafficSegmentTime>() {
		// Returns -1, 0 or 1 by direct comparison instead of subtracting the indices.
		@Override
		public int compare(RouteTrafficSegmentTime lhs, RouteTrafficSegmentTime rhs) {
			if (lhs.segmentIndex < rhs.segmentIndex) {
				return -1;
			}

			if (lhs.segmentIndex > rhs.segmentIndex) {
				return 1;
			}
			return 0;
		}
	};

}
