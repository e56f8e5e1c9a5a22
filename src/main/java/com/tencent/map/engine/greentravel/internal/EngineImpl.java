/*
 * Adapts walk and bicycle guidance engines to the GreenTravelApi.Engine interface. setMode picks a
 * wrapper, setRoute converts the route's raw data into a GreenTravelRoutePlan for it, and
 * startGuidance registers a RouteListener whose callbacks turn segment updates into
 * NavAttachedPoint and NavEventListener objects for the GuidanceListener. The last raw position
 * from setMatchPoint and the stored route feed those conversions.
 */
package com.tencent.map.engine.greentravel.internal;

import android.text.TextUtils;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.navigation.data.NavTtsData;
import com.tencent.map.engine.greentravel.api.GreenTravelApi;
import com.tencent.map.engine.greentravel.api.GuidanceListener;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavEventListener;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.data.GreenTravelEventPointItem;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfoItem;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.util.SpeedUtil;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class EngineImpl extends BaseEngine implements GreenTravelApi.Engine {

	/**
	 * Read at callback time, not captured, so a listener set after startGuidance still receives
	 * events; while it is null events are dropped.
	 */
	private GuidanceListener listener;

	private Route route;

	private PosPoint matchPoint; //最近一次定位的原始点

	/**
	 * Null until setMode picks type 1, 2 or 3, and again after release; most calls skip the
	 * wrapper while it is null.
	 */
	private WrapperContract.TypedWrapper wrapper; //wrapper 用来指定类别

	public EngineImpl() {
	}

	@Override
	public void release() {
		if (wrapper != null) {
			wrapper.release();
		}

		wrapper = null;
	}

	@Override
	public void setRoute(Route route, int routeForWhat) {
		// The route is kept even when it cannot be sent yet, since buildGuidanceInfo reads its
		// time and distance on every update.
		this.route = route;
		if (route != null && route.rawData != null && wrapper != null) {

			GreenTravelRoutePlan routePlan = GreenTravelRoutePlan.createWithWalkRouteRsp(route.rawData, true, getRouteType());

			GreenTravelSetRouteParam param = new GreenTravelSetRouteParam();

			param.routeForWhat = routeForWhat;
			param.selectedRouteId = route.getRouteId();
			param.remainDistance = route.distance;
			param.remainTimeMinute = route.time;

			if (wrapper != null) {
				wrapper.setRoute2(routePlan, param);
			}
		}

	}


	/**
	 * Maps the wrapper class to the route type given to GreenTravelRoutePlan: 2 for bicycle (modes
	 * 2 and 3), 1 for walk, otherwise -1 with a log.
	 */
	private int getRouteType() {
		if (wrapper instanceof BicycleWrapper) {
			return 2;
		} else if (wrapper instanceof WalkWrapper) {
			return 1;
		} else {
			TLog.e("[BEngine]", 1, "RouteType: -1");
			return -1;
		}
	}

	@Override
	public void startGuidance() {

		if (wrapper == null) {
			TLog.e("[BEngine]", 1, "BEngine NotInit!");
			return;
		}

		// Each call registers a new listener; the wrapper posts it to its engine thread, so it
		// takes effect after calls posted earlier such as setRoute2.
		wrapper.setListener2(new RouteListener() {

			@Override
			public boolean onTTSPlay(PlayTtsInfo playTtsInfo) {
				NavTtsData ttsData = new NavTtsData();
				// A null TTS info still reaches the listener, as empty text.
				ttsData.text = playTtsInfo == null ? "" : playTtsInfo.text;

				// With no listener set the TTS is reported as handled (true).
				return listener == null || listener.onTtsPlay(ttsData);
			}

			@Override
			public void onOffCourse() {
				if (listener != null) {
					listener.onOffRoute();
				}
			}

			@Override
			public void onArrivalDestination() {
				if (listener != null) {
					listener.onArrivedDestination();
				}
			}

			@Override
			public void onSegmentUpdate(GreenTravelUpdateInfo guidanceInfo) {

				// Null or empty updates are logged and dropped without notifying the listener.
				if (guidanceInfo ==null || guidanceInfo.guidanceInfo == null ||guidanceInfo
						.guidanceInfo.size() <= 0){
					TLog.e("[BEngine]", 1, "NoUpdate!");
					return;
				}

				ArrayList<GreenTravelUpdateInfoItem> segments = guidanceInfo.guidanceInfo;
				handleSegments(segments);
			}
		});

	}

	private void handleSegments(ArrayList<GreenTravelUpdateInfoItem> segments) {
		for (GreenTravelUpdateInfoItem segment : segments) {

			MatchResult matchResult = segment.matchResult;

			// Only the first event point of each segment is used; eventPoints must hold at least
			// one item.
			GreenTravelEventPointItem eventPoint = segment.eventPoints.get(0);

			NavAttachedPoint attachedPoint = buildAttachedPoint(matchResult, eventPoint.segmentIndex, matchPoint);

			NavEventListener navGuidanceInfo = buildGuidanceInfo(eventPoint, segment.totalDistanceLeft, attachedPoint.velocity, route);

			if (listener != null) {
				// The second argument is always null here; only the attached point carries
				// position data.
				listener.onPointUpdate(attachedPoint, null);
				listener.onGuidanceInfo(navGuidanceInfo);
			}
		}
	}

	@Override
	public void setListener(GuidanceListener listener) {
		this.listener = listener;
	}

	@Override
	public void setMode(int type) {

		// initEngine comes from BaseEngine and runs only while no wrapper exists, that is the
		// first time or after release.
		if (wrapper == null) {
			initEngine();
		}

		// Types other than 1, 2 and 3 leave the current wrapper unchanged; those three release it first.
		if (wrapper != null && type >= 1 && type <= 3) {
			wrapper.release();
		}
		switch (type) {
			case 1:
				wrapper = new WalkWrapper();
				break;
			case 2:
				wrapper = new BicycleWrapper(true);
				break;
			case 3:
				wrapper = new BicycleWrapper(false);
			default:
				break;
		}
	}

	@Override
	public void setMatchPoint(MatchLocationInfo matchLocationInfo) {
		// The raw position is kept for buildAttachedPoint even without a wrapper;
		// matchLocationInfo must not be null.
		matchPoint = matchLocationInfo.getOriginPos();
		if (wrapper != null) {
			wrapper.setMatchPoint(matchLocationInfo);
		}
	}

	@Override
	public void setMatchService(long serviceId) {
		if (wrapper != null) {
			wrapper.setMatchService(serviceId);
		}
	}

	private NavAttachedPoint buildAttachedPoint(MatchResult matchResult, int segmentIndex, PosPoint matchPoint) {

		PosPoint matchPos = matchResult.getMatchPos();
		//填充构建attachedPoint
		NavAttachedPoint attachedPoint = new NavAttachedPoint();
		// A matched index of -1 means no match on the route; the raw location then doubles as the
		// attached point.
		attachedPoint.isValidAttach = -1 != matchResult.getMatchedIndex();

		if (matchPoint != null) {
			attachedPoint.location = toLatLng(matchPoint.getGeoCoordinate().getLat(), matchPoint
					.getGeoCoordinate().getLng(), matchPoint.getAlt());
		}

		if (!attachedPoint.isValidAttach) {
			attachedPoint.attached = attachedPoint.location;
		}

		// Without a match position only location, attached and isValidAttach are filled, and
		// velocity keeps its default.
		if (null == matchPos) {
			return attachedPoint;
		}

		attachedPoint.altitude = matchPos.getAlt();
		attachedPoint.locationDirection = matchPos.getCourse();
		attachedPoint.accuarcy = matchPos.getPosAcc();

		attachedPoint.source = matchPos.getSourceType();
		attachedPoint.timeStamp = matchPos.getTimestamp();
		// Dividing by 3.6 turns a speed such as 18 into 5; buildGuidanceInfo later multiplies it
		// by SpeedUtil.getSpeedFactor().
		attachedPoint.velocity = matchPos.getSpeed() / 3.6f; // Practical unit: km/h

		// Source types 10 and 11 are reported as network, every other source as gps.
		if (matchPos.getSourceType() == 10 || matchPos.getSourceType() == 11) {
			attachedPoint.provider = "network";
		} else {
			attachedPoint.provider = "gps";
		}

		if (attachedPoint.isValidAttach) {
			// The attached point uses altitude 0, and the road direction copies the match course.
			attachedPoint.attached = toLatLng(matchPos.getGeoCoordinate().getLat(), matchPos.getGeoCoordinate()
					.getLng(), 0);
			attachedPoint.roadDirection = matchPos.getCourse();
			attachedPoint.prePointIndex = matchResult.getMatchedIndex();
			attachedPoint.segmentIndex = segmentIndex;
		}

		return attachedPoint;
	}


	/**
	 * Returns null when LatLng rejects the values, after logging them, so location or attached may
	 * end up null.
	 */
	private LatLng toLatLng(double lat, double lng, double alt) {
		LatLng latLng = null;
		try {
			latLng = new LatLng(lat, lng, alt);
		} catch (Exception e) {
			//输入参数不合法,则设置成空
			TLog.e("[BEngine]", 1, lat + "," + lng + "," + alt);
		}
		return latLng;
	}

	private NavEventListener buildGuidanceInfo(GreenTravelEventPointItem eventPoint, int totalDistanceLeft, float velocity, Route route) {
		NavEventListener guidanceInfo = new NavEventListener();
		// Null or empty road names are replaced by a fixed placeholder name.
		guidanceInfo.setNextRoadName(!TextUtils.isEmpty(eventPoint.nextRoadName) ? eventPoint.nextRoadName : "无名路");
		guidanceInfo.setCurrentRoadName(!TextUtils.isEmpty(eventPoint.roadName) ? eventPoint.roadName : "无名路");
		guidanceInfo.setDistanceToNextRoad(eventPoint.distance);
		guidanceInfo.setLeftDistance(totalDistanceLeft);
		guidanceInfo.setDirection(eventPoint.intersectionType);
		// Scales the route's time by the share of distance left, floored at 1: 1200 left of a 4000
		// route with time 20 gives 1200 * 20 / 4000 = 6. route must be set and its distance
		// nonzero.
		guidanceInfo.setLeftTime(Math.max(1, totalDistanceLeft * route.time / route.distance));
		guidanceInfo.setCurrentSpeed(Math.round(velocity * SpeedUtil.getSpeedFactor()));

		return guidanceInfo;
	}

	/**
	 * 内部事件接口
	 */
	public interface RouteListener {


		/**
		 * Each wrapper's event listener forwards the engine's callbacks to these methods
		 * unchanged.
		 */
		boolean onTTSPlay(PlayTtsInfo playTtsInfo);

		void onOffCourse();

		void onArrivalDestination();

		void onSegmentUpdate(GreenTravelUpdateInfo guidanceInfo);


	}


}
