/*
 * Connects a native car route-guidance engine to a UI listener. Public entry points post work onto
 * one background HandlerThread, and some of them block the caller for up to two seconds until that
 * work finishes. The engine reports back through three listener objects, which update per-route
 * state in the shared RouteSession and push derived data to the UI. Calls must start with
 * onRefluxHead, which creates the worker thread and builds the guidance wrapper there; onCarEvent
 * then supplies the route session and sets the route. Camera, lane, enlarged-map, speed-zone and
 * waypoint state sits in fields between callbacks and is folded into each NavigationData.
 */
package com.tencent.map.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.CurveSegment;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.RoutePassTrafficItem;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.ama.data.route.car.EnlargedImageStrategy;
import com.tencent.map.ama.navigation.NavDataConverter;
import com.tencent.map.ama.navigation.data.NavTtsData;
import com.tencent.map.ama.navigation.data.NavigationDataListener;
import com.tencent.map.ama.navigation.data.car.CarRouteGuidanceWrapper;
import com.tencent.map.ama.navigation.data.car.routeguidance.CallbackCameraPassby;
import com.tencent.map.ama.navigation.data.car.routeguidance.QRouteGuidanceSetTrafficStatusInParam;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceGPSPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceTrafficStatusWithRouteId;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.map.util.EngineFlags;
import com.tencent.map.engine.greentravel.internal.BaseEngine;
import com.tencent.map.engine.miscellaneous.CameraGroup;
import com.tencent.map.engine.miscellaneous.CameraPoint;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.RouteMatchResult;
import com.tencent.map.engine.miscellaneous.SpeedLimitSection;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.navi.car.RouteSession;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TNKSpeedMonitorStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.route.RouteDistanceCalculator;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.data.CompanionRouteOffCourseInfo;
import com.tencent.map.navigation.guidance.data.ConfuseCrossInfo;
import com.tencent.map.navigation.guidance.data.ExitInfo;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.IdleSectionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.OverSpeedInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RecommendRouteInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.navigation.guidance.data.RouteCameraRefreshInfo;
import com.tencent.map.navigation.guidance.data.ShowEnlargeMapInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneUpdateInfo;
import com.tencent.map.navigation.guidance.data.TrafficJamInfo;
import com.tencent.map.navigation.guidance.data.UpdateCommonEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.UpdateDynamicEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.pangu.mapbase.common.guidance.RouteCameraInfo;
import com.tencent.pangu.mapbase.common.guidance.RouteGuidanceUpdateInfo;
import com.tencent.pangu.mapbase.common.guidance.TrafficLightWaitInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds mutable navigation state that is read and written both by tasks posted to workHandler and
 * by the guidance wrapper's callbacks, so most fields need no locking only as long as those run on
 * the same thread.
 */
public class DriveNavEngine extends BaseEngine implements NavigationDataListener, NaviEngine {
    /**
     * Stored by the constructor; nothing else in this class reads it.
     */
    private Context mContext;
    /**
     * Set by setHeadInfo, which casts the supplied listener to NaviEngineListener; every UI
     * notification checks it for null first.
     */
    private NaviEngineListener uiListener;

    /**
     * Created in onRefluxHead and cleared in release; every posting entry point relies on it
     * existing, so onRefluxHead must come first.
     */
    private Handler workHandler;
    /**
     * Built on the worker thread by startNavigation, after initCallbacks has filled the three
     * listener fields it is handed.
     */
    private CarRouteGuidanceWrapper carNavEngine;
    private CarRouteGuidanceWrapper.CarStatisticsListener refluxListener;
    private CarRouteGuidanceWrapper.CarEventListener carNavListener;
    private CarRouteGuidanceWrapper.CarBehaviorListener recommendRouteListener;
    /**
     * The current route session, replaced on each onCarEvent; the segment-update path dereferences
     * it to look up routes by id.
     */
    private RouteSession routeManager;
    /**
     * Passed to setGuidanceMode by setMuted; startNavigation sets it to true and nothing here sets
     * it to false.
     */
    private boolean patternEnabled = true;
    /**
     * Speed limit in km/h for the selected route from the latest segment update, or -1 when that
     * route was not among the updates.
     */
    private int limitSpeed = -1;
    private int speedZoneIndex;
    /**
     * Point index where the current speed-limit zone ends; -1 means no zone is active, which makes
     * notifySpeedZoneUpdate ignore updates.
     */
    private int speedZoneEndIndex = -1;
    private ParallelRoadStatus parallelRoadStatus;
    /**
     * Point index of the last waypoint reported as passed; buildWayPointInfos skips pass places at
     * or before it, and notifyPassedWayPoint uses it to avoid repeat reports.
     */
    private int lastPassedWayPoint = -1;
    /**
     * Flat camera list whose positions are the indices the engine later uses in onCameraEnlarge
     * and onCameraHide; replaced whole by onResetRouteCameraList.
     */
    private ArrayList<CameraPoint> cameraPoints = new ArrayList<>();
    /**
     * Camera groups currently shown on screen, kept so later updates can carry over each group's
     * onLeft side and remove passed groups.
     */
    private ArrayList<CameraGroup> cameraGroups = new ArrayList<>();
    /**
     * Handed to RouteUpdateVisitor.parse in sendTrafficStatus; this class never assigns it again,
     * so the value passed is 0.
     */
    private int routeUpdateType = 0;
    /**
     * Enlarged-intersection tip state filled by the show, update and hide callbacks and read back
     * by buildNavigationData.
     */
    private final TipsState enlargedImageState = new TipsState();
    private String mCurrentRoadName;
    private float currentSpeed;

    private String exitName;
    private boolean speedingReminder;

    /**
     * Public snapshot of the selected route's remaining time in minutes and distance, refreshed as
     * a side effect of buildNavigationData and zeroed by resetState.
     */
    public int remainTime;
    public int remainDistance;

    /**
     * Written by onMatchLocation on the caller's thread; nothing in this class reads it.
     */
    private MatchLocationInfo lastMatchLocation = null;

    private TNKSpeedMonitorStatus speedMonitorStatus;

    /**
     * arrived gates checkOffRouteState; offRouteArmed records that the position came within 30 m
     * of the route after arrival. onCarEvent clears both on the calling thread before posting the
     * new route.
     */
    private boolean arrived = false;
    private boolean offRouteArmed = false;

    /**
     * Status passed along with the next match location: requestTts sets it to 2, and the worker
     * task resets it to 0 after use. It is volatile because it is written on callers' threads and
     * read on the worker.
     */
    private volatile int ttsState = 0;

    public DriveNavEngine(Context context) {
        mContext = context;
    }

    /**
     * Returns false when there is no UI listener, so the engine's hide request is reported as not
     * handled; otherwise it marks the tip hidden before telling the UI.
     */
    private boolean hideEnlargedIntersection() {
        if (uiListener == null) {
            return false;
        }

        enlargedImageState.showing = false;
        uiListener.onHideEnlargedIntersection();
        return true;
    }

    /**
     * Runs on the worker thread, posted by onRefluxHead. The listeners must exist before the
     * wrapper is constructed, because the constructor receives them.
     */
    private void startNavigation() {
        patternEnabled = true;
        initCallbacks();
        carNavEngine =
                new CarRouteGuidanceWrapper(carNavListener, refluxListener, recommendRouteListener);
    }

    /**
     * Builds the statistics, event and behavior listeners the wrapper is constructed with; each
     * callback translates engine data into field updates or UI calls.
     */
    private void initCallbacks() {
        refluxListener = new CarRouteGuidanceWrapper.CarStatisticsListener() {

            @Override
            public void onRefluxDataSave(byte[] rawData) {
                // Null raw data or no listener means the reflux bytes are dropped rather than
                // saved.
                if (rawData != null && uiListener != null) {
                    uiListener.saveRefluxData(rawData);
                }
            }

            @Override
            public void nativeNew() {
                super.nativeNew();
                TLog.d("[drive_engine]", 1, "engine native new");
            }

            @Override
            public void nativeDelete() {
                super.nativeDelete();
                TLog.d("[drive_engine]", 1, "engine native delete");
            }
        };
        carNavListener = new CarRouteGuidanceWrapper.CarEventListener() {

            @Override
            public void nativeNew() {
                super.nativeNew();
                TLog.d("[drive_engine]", 1, "engine native new");
            }

            @Override
            public void nativeDelete() {
                super.nativeDelete();
                TLog.d("[drive_engine]", 1, "engine native delete");
            }

            // Order matters: the speed limit is refreshed before updateRouteStates builds
            // NavigationData with it, and updateRouteStates stores each route's mAttached, which
            // checkOffRouteState and updateRouteFragments then read.
            @Override
            public void onSegmentUpdate(GuidanceUpdateInfo data) {
                updateSpeedLimit(data);
                Map<String, RouteMatchResult> matchResultList = buildRouteMatches(data);
                updateRouteStates(matchResultList, data.originPos);
                checkOffRouteState();
                updateRouteFragments();
            }

            @Override
            public void onOffCourse(OffCourseInfo offCourseInfo) {
                notifyOffRoute();
            }

            @Override
            public void onCompanionRouteOffCourse(CompanionRouteOffCourseInfo companionRouteOffCourseInfo) {
                // Forwards the engine's new main route id and the ids of deleted companion routes;
                // if the switch fails, off-route handling runs instead.
                TLog.d("morgan", 1, "onCompanionRouteOffCourse..." + Thread.currentThread());
                String mainRouteId = companionRouteOffCourseInfo.currentRouteId;
                ArrayList<String> companionRouteList = companionRouteOffCourseInfo.deletedRouteIds;
                notifyPassDivergence(mainRouteId, companionRouteList);
            }

            @Override
            public boolean onTrafficEventUpdate(TrafficJamInfo trafficJamInfo) {
                return notifyTrafficJam(trafficJamInfo);
            }

            @Override
            public void onTrafficEventHide() {
                hideTrafficEvent();
            }

            @Override
            public void onLaneGuideHide() {
                hideGuidedLane();
            }

            @Override
            public boolean onLaneGuideShow(LaneInfo laneInfo) {
                return notifyLane(laneInfo);
            }

            @Override
            public void onCurrentRoadNameUpdate(String roadName) {
                setRoadName(roadName);
            }

            @Override
            public void onSmartLocStatusUpdate(int smartles) {
                onSmartLocTrigger(smartles);
            }

            @Override
            public boolean onTTSPlay(PlayTtsInfo playTtsInfo) {
                return notifyTts(playTtsInfo);
            }

            @Override
            public void onHighwayInstructionHide() {
                notifyHighwayInstruction(null);
            }

            @Override
            public void onHighwayInstructionUpdate(ArrayList<HighwayInstructionInfo> list) {
                TipsDistance info = getHighwayInstruction(list);
                notifyHighwayInstruction(info);
            }

            @Override
            public boolean onEnlargeMapShow(ShowEnlargeMapInfo showEnlargeMapInfo) {
                // The image key is stored before notifyEnlargeMap so that TipsState.isTipsShowing
                // can check it against EnlargedImageStrategy on the next data build.
                enlargedImageState.imageKey = showEnlargeMapInfo.pattern;
                return notifyEnlargeMap(showEnlargeMapInfo);
            }

            @Override
            public boolean onEnlargeMapHide() {
                return hideEnlargedIntersection();
            }

            @Override
            public void onUpdateCommonEnlargedMap(UpdateCommonEnlargedMapInfo updateCommonEnlargedMapInfo) {
                // Only the remaining distance changes here; totalDistance keeps the value set when
                // the map was shown, so the two together give the progress toward the
                // intersection.
                enlargedImageState.remainingDistance = updateCommonEnlargedMapInfo.disToMap;
            }

            @Override
            public boolean onDynamicEnlargedMapUpdate(UpdateDynamicEnlargedMapInfo updateDynamicEnlargedMapInfo) {
                return true;
            }

            @Override
            public void onResetRouteCameraList(RouteCameraRefreshInfo cameraList) {
                // Replacing the flat list changes what every later engine camera index points to;
                // the groups on screen are left as they are until the next enlarge or hide.
                cameraPoints = convertCameras(cameraList);
            }

            @Override
            public void onCameraEnlarge(ArrayList<RouteCameraInRange> cameraList) {
                // A null result means an empty range list or an index beyond cameraPoints, and the
                // update is ignored as a whole.
                ArrayList<CameraPoint> tmp = mapCameraRanges(cameraList);
                if (tmp == null) {
                    return;
                }
                updateCameraList(tmp);
            }

            @Override
            public void onCameraHide(int[] ints) {
                // Nothing is removed when no groups are shown, when the index array is empty, or
                // when any index falls outside cameraPoints; in that last case the earlier valid
                // indices are discarded too.
                if (cameraGroups.size() == 0) {
                    return;
                }
                if (ints.length == 0) {
                    return;
                }
                ArrayList<CameraPoint> passedCameras = new ArrayList<>();
                for (int i = 0; i < ints.length; i++) {
                    int index = ints[i];
                    if (index >= cameraPoints.size()) {
                        return;
                    }
                    CameraPoint passCamera = cameraPoints.get(index);
                    passedCameras.add(passCamera);
                }
                updateCameraGroups(passedCameras);
            }

            @Override
            public void onArrivalDestination() {
                onArrived();
            }

            @Override
            public void onArrivalVia(ViaArrivalInfo viaArrivalInfo) {
                notifyViaArrival(viaArrivalInfo);
            }

            @Override
            public void onEnterIdleSection(IdleSectionInfo idleSectionInfo) {
                // The superclass handler runs first; the UI gets a copy with only the section type
                // and distance.
                super.onEnterIdleSection(idleSectionInfo);
                if (uiListener == null) {
                    return;
                }
                if (idleSectionInfo == null) {
                    return;
                }
                IdleRangeInfo idleRangeInfo = new IdleRangeInfo();
                idleRangeInfo.idleSectionType = idleSectionInfo.type;
                idleRangeInfo.distance = idleSectionInfo.distance;
                uiListener.onEnterIdleSection(idleRangeInfo);
            }

            @Override
            public void onSpeedZoneCameraShow(SpeedLimitZoneInfo speedLimitZoneInfo) {
                notifySpeedZone(speedLimitZoneInfo);
            }

            @Override
            public void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo speedLimitZoneUpdateInfo) {
                notifySpeedZoneUpdate(speedLimitZoneUpdateInfo);
            }

            @Override
            public void onExitInfoShow(ExitInfo exitInfo) {
                notifyExitInfo(exitInfo);
            }

            @Override
            public void onExitInfoHide() {
                clearExitName();
            }

            @Override
            public void onRoadOverSpeedingShow(OverSpeedInfo overSpeedInfo) {
                TLog.i("[drive_engine]", 1, "SpeedingShow");
                // The flag is copied into every NavigationData until the matching hide callback
                // clears it; resetState clears it as well.
                speedingReminder = true;
            }

            @Override
            public void onRoadOverSpeedingHide() {
                TLog.i("[drive_engine]", 1, "SpeedingHide");
                speedingReminder = false;
            }

            @Override
            public void onConfuseCrossShow(ArrayList<ConfuseCrossInfo> arrayList) {

            }

            @Override
            @Deprecated
            public void onRoadSpeedLimitChanged(int speedLimit) {

            }

            @Override
            public void onSilentChangeMainRoute(RecommendRouteInfo recommendRouteInfo) {
                Log.d("casey", "casey dy onSilentChangeMainRoute " + recommendRouteInfo.recommendRouteid + " | "
                        + recommendRouteInfo.recommendReason + " | " + recommendRouteInfo.recommendType);
                // The recommendation is forwarded only when its id matches a route in the current
                // session, so the UI never receives an id it cannot resolve; an unmatched id is
                // only logged.
                if (uiListener != null) {
                    if (routeManager.routes != null) {
                        for (Route route : routeManager.routes) {
                            if (route.getRouteId().equals(recommendRouteInfo.recommendRouteid)) {
                                uiListener.onSilentChangeMainRoute(
                                        com.tencent.map.navi.data.RecommendRouteInfo.from(recommendRouteInfo));
                                return;
                            }
                        }
                        Log.d("casey", "casey dy onSilentChangeMainRoute routeId illegal");
                    }
                }
            }
        };
        recommendRouteListener = new CarRouteGuidanceWrapper.CarBehaviorListener() {

            @Override
            public void onRecommendRouteShow(RecommendRouteInfo recommendRouteInfo) {
                Log.d("casey", "casey dy onRecommendRouteShow " + recommendRouteInfo.recommendRouteid + " | "
                        + recommendRouteInfo.recommendReason + " | " + recommendRouteInfo.recommendType);

                if (uiListener != null) {
                    // Same id check as the silent main-route change: only ids present in
                    // routeManager.routes are passed to the UI.
                    if (routeManager.routes != null) {
                        for (Route route : routeManager.routes) {
                            if (route.getRouteId().equals(recommendRouteInfo.recommendRouteid)) {
                                uiListener.onRecommendRouteShow(
                                        com.tencent.map.navi.data.RecommendRouteInfo.from(recommendRouteInfo));
                                return;
                            }
                        }
                        Log.d("casey", "casey dy onRecommendRouteShow routeId illegal");
                    }
                }
            }
        };
    }

    /**
     * Keeps, per route, the distance driven up to the last passed vertex (accumulatedDistance)
     * plus the distance from that vertex to the attached point (fragmentDistance);
     * calcTotalDistance adds the two together.
     */
    private void updateRouteFragments() {
        for (Route route : routeManager.getRoutes()) {
            NavAttachedPoint attachedPoint = route.mAttached;
            if (attachedPoint != null) {
                ArrayList<LatLng> points = route.points;
                if (points == null) {
                    continue;
                }
                // Distance is added only when the vertex index moves forward. For example, going
                // from index 10 to 14 adds the length of the polyline from 10 to 14 and moves the
                // marker to 14; a backward match adds nothing.
                if (attachedPoint.prePointIndex > route.accumulatedPointIndex) {
                    route.accumulatedDistance += AssetBitmapLoader.sumDistance(points,
                            route.accumulatedPointIndex, attachedPoint.prePointIndex);
                    route.accumulatedPointIndex = attachedPoint.prePointIndex;
                }
                // The fragment is the straight-line distance from the vertex at prePointIndex to
                // the attached point; an index outside the point list yields 0 instead of an index
                // error.
                if (attachedPoint.prePointIndex >= 0 && attachedPoint.prePointIndex < route.points.size()) {
                    LatLng prePoint = route.points.get(attachedPoint.prePointIndex);
                    LatLng attach = attachedPoint.attached;
                    route.fragmentDistance = (int) AssetBitmapLoader
                            .distanceBetween(attach.latitude, attach.longitude, prePoint.latitude, prePoint.longitude);
                } else {
                    route.fragmentDistance = 0;
                }
            }
        }
        Route selectRoute = routeManager.getSelectedRoute();
        for (Route candidate : routeManager.routes) {
            selectRoute.getRouteId().equals(candidate.getRouteId());
        }
    }

    /**
     * Runs only after arrival. It uses two thresholds: coming within 30 m of the route arms it,
     * and once armed any distance over 50 m calls onOffRoute. Distances from 30 to 50 m change
     * nothing, and it stays armed, so each later update beyond 50 m reports again.
     */
    private void checkOffRouteState() {
        if (!arrived) {
            return;
        }
        Route selectedRoute = routeManager.getSelectedRoute();
        if (selectedRoute == null) {
            return;
        }
        NavAttachedPoint attachedPoint = selectedRoute.mAttached;
        if (attachedPoint == null || attachedPoint.location == null || attachedPoint.attached == null) {
            return;
        }
        LatLng location = attachedPoint.location;
        LatLng attachedLocation = attachedPoint.attached;
        double distance = AssetBitmapLoader.distanceBetween(location.latitude, location.longitude,
                attachedLocation.latitude, attachedLocation.longitude);
        if (distance < 30) {
            offRouteArmed = true;
        } else if (offRouteArmed && distance > 50) {
            if (uiListener != null) {
                uiListener.onOffRoute();
            }
        }
    }

    /**
     * Rebuilds each route's pass-place traffic items from the pass places' own remaining time and
     * distance, and stamps the refresh time in seconds only when every place had positive values.
     */
    private void updateRoutePassTraffic() {
        if (routeManager == null || routeManager.routes == null) {
            return;
        }
        for (Route curRoute : routeManager.routes) {
            if (curRoute == null) {
                continue;
            }
            boolean refreshSucc = true;
            ArrayList<RoutePassPlace> curRoutePasses = curRoute.passes;
            if (curRoutePasses != null && curRoutePasses.size() > 0) {
                curRoute.routePassTrafficItems = new ArrayList<>();
                for (RoutePassPlace curRoutePassPlace : curRoutePasses) {
                    RoutePassTrafficItem item = new RoutePassTrafficItem();
                    item.remainTime = curRoutePassPlace.remainTime;
                    item.remainDistance = curRoutePassPlace.remainDistance;

                    curRoute.routePassTrafficItems.add(item);
                    // For example, places with times of 300 and 0 seconds still get both items
                    // built, but the route's routePassTrafficRefreshSuccTime keeps its old value,
                    // so buildWayPointInfos falls back to its own estimate.
                    if (curRoutePassPlace.remainTime <= 0 || curRoutePassPlace.remainDistance <= 0) {
                        // 这些点有一个剩余时间或者距离为0，就代表所有数据无效
                        refreshSucc = false;
                    }
                }
            }

            // A route with no pass places keeps refreshSucc true, so it gets a fresh timestamp
            // too.
            if (refreshSucc) {
                curRoute.routePassTrafficRefreshSuccTime = (int) (0.001 * System.currentTimeMillis());
            }
        }

    }

    /**
     * Clears per-trip speed, camera, exit, remaining and waypoint state before a new route;
     * cameraPoints, limitSpeed, the enlarged-image tip and the road name are left unchanged.
     */
    private void resetState() {
        currentSpeed = 0;
        speedingReminder = false;
        speedZoneIndex = 0;
        cameraGroups.clear();
        speedMonitorStatus = null;
        speedZoneEndIndex = -1;
        exitName = null;
        remainTime = 0;
        remainDistance = 0;
        lastPassedWayPoint = -1;
    }

    /**
     * Besides telling the UI, this drops any active speed-zone monitor, because the zone's point
     * indices belong to the route being left.
     */
    private void notifyOffRoute() {
        if (uiListener != null) {
            uiListener.onOffRoute();
        }
        if (speedMonitorStatus != null) {
            speedMonitorStatus = null;
            speedZoneEndIndex = -1;
        }
    }

    /**
     * Enlarged-intersection tip state; instances are created only inside this class, and showing
     * is set from whether the display text is empty.
     */
    public static class TipsState {

        public boolean showing = false;
        public String tipsText = "";
        public int remainingDistance = 0;
        public int totalDistance = 0;
        public String imageKey = "";

        private TipsState() {
        }

        /**
         * True only when the tip is marked showing and the strategy singleton accepts the stored
         * image key.
         */
        public static boolean isTipsShowing(TipsState state) {
            return state.checkEnlargedImage();
        }

        private boolean checkEnlargedImage() {
            if (!showing) {
                return false;
            }
            return EnlargedImageStrategy.getInstance().accept(imageKey);
        }
    }

    /**
     * Setting arrived first is what lets checkOffRouteState start working on the following segment
     * updates.
     */
    private void onArrived() {
        arrived = true;
        if (uiListener != null) {
            uiListener.onArrivedDestination();
        }
    }

    private void onRefluxDone() {

    }

    private void hideGuidedLane() {
        if (uiListener != null) {
            uiListener.onHideGuidedLane();
        }
    }

    /**
     * Hides the camera-group display that updateLaneGuide fills, not the guided-lane view.
     */
    private void hideLaneInfo() {
        if (uiListener != null) {
            uiListener.onHideCameraGroups();
        }
    }

    private void hideTrafficEvent() {
        if (uiListener != null) {
            uiListener.onHideTrafficBubble();
        }
    }

    private void clearExitName() {
        exitName = null;
    }

    /**
     * Blocks the caller for up to 2 seconds while unselected routes and the engine's companion
     * routes are dropped on the worker; the await result is ignored, so after a timeout the caller
     * continues while the task may still be pending.
     */
    @Override
    public void onStart() {
        final CountDownLatch syncLock = new CountDownLatch(1);
        Runnable action = new Runnable() {

            @Override
            public void run() {
                if (routeManager != null) {
                    routeManager.removeUnselectedRoutes();
                    carNavEngine.clearCompanionRoutes();
                }
                syncLock.countDown();
            }
        };
        workHandler.post(action);
        try {
            syncLock.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forceReflux() {
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                carNavEngine.forceReflux();
            }
        });
    }

    @Override
    public void setMode(final int mode) {
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                carNavEngine.setTtsMode(mode);
            }
        });
    }

    /**
     * The string is used as a route id: it is removed from the session, and the UI is told about a
     * one-element removal list even when there is no session.
     */
    @Override
    public void setCity(final String city) {
        final CountDownLatch syncLock = new CountDownLatch(1);
        Runnable action = new Runnable() {

            @Override
            public void run() {
                if (routeManager != null) {
                    routeManager.removeRoute(city);
                }
                ArrayList<String> list =new ArrayList<String>();
                list.add(city);
                if (uiListener != null) {
                    uiListener.onRoutesRemoved(list);
                }
                syncLock.countDown();
            }
        };
        workHandler.post(action);
        // Same bounded wait as onStart: up to 2 seconds, then the caller proceeds either way.
        try {
            syncLock.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * @see NaviEngine#release()
     */
    @Override
    public void release() {
        // The teardown runs as a posted task, so work already queued ahead of it still runs
        // against the live wrapper; it then drops pending messages and quits the looper.
        Runnable action = new Runnable() {

            @Override
            public void run() {
                carNavEngine.releaseApi();
                carNavEngine = null;
                workHandler.removeCallbacksAndMessages(null);
                workHandler.getLooper().quit();
                workHandler = null;
            }
        };
        workHandler.post(action);
    }

    /**
     * @see NaviEngine#requestTts()
     */
    @Override
    public void requestTts() {
        // Takes effect on the next onMatchLocation, which passes 2 as the status and then resets
        // it to 0, so each request is used once.
        ttsState = 2;
    }

    /**
     * Rounds seconds to the nearest minute with a floor of 1: 90 s gives 2, 20 s gives round(0.33)
     * = 0 and then 1, and 0 s also gives 1.
     */
    private int toMinutes(int seconds) {
        return Math.max(1, Math.round((float) seconds / 60));
    }

    /**
     * Picks up to three camera groups to show and sets which side each is drawn on. The comparison
     * result is inverted before use, so outOfRange is true when both coordinates are within 0.0018
     * degrees of the previous group.
     */
    private void updateLaneGuide(ArrayList<CameraGroup> cameraGroups) {
        int max = 3;
        int count = 0;
        CameraGroup lastCamera = null;
        ArrayList<CameraGroup> duplicateRemovedList = new ArrayList<>();
        boolean lastOutOfRange = false;
        for (CameraGroup cameraGroup : cameraGroups) {
            // count grows for every group examined, including dropped ones, so at most the first
            // three groups are looked at.
            if (count >= max) {
                break;
            }
            if (lastCamera == null) {
                duplicateRemovedList.add(cameraGroup);
                lastCamera = cameraGroup;
                count++;
                continue;
            }
            boolean outOfRange = !isSameCameraGroup(cameraGroup, lastCamera);
            // A close group after a far one is kept and put on the side opposite the previous
            // group. A second close group in a row is dropped, though it still becomes lastCamera
            // for the next comparison.
            if (outOfRange) {
                if (!lastOutOfRange) {
                    duplicateRemovedList.add(cameraGroup);
                    cameraGroup.onLeft = !lastCamera.onLeft;
                }
            } else {
                // A group far from the previous one is kept and put back on the right side (onLeft
                // false).
                cameraGroup.onLeft = false;
                duplicateRemovedList.add(cameraGroup);
            }
            lastOutOfRange = outOfRange;
            lastCamera = cameraGroup;
            count++;
        }
        if (uiListener != null) {
            uiListener.onShowCameraGroups(duplicateRemovedList);
        }
    }

    /**
     * Removes, for each passed group, the first shown group at the same position (within 0.00005
     * degrees). It then either hides the camera display when none are left, or shows the rest
     * again.
     */
    private void updateCameraGroups(ArrayList<CameraPoint> passedCameras) {
        ArrayList<CameraGroup> passedCameraGroups = toCameraGroups(passedCameras);
        if (cameraGroups.size() == 0) {
            return;
        }

        // The removal works on a copy, and the field is replaced only after it, so cameraGroups is
        // never changed while being iterated.
        ArrayList<CameraGroup> theCameraGroups = new ArrayList<>(cameraGroups);
        for (CameraGroup passedCameraGroup : passedCameraGroups) {
            for (CameraGroup cameraGroup : theCameraGroups) {
                if (isSameLatLng(passedCameraGroup.latlng, cameraGroup.latlng)) {
                    theCameraGroups.remove(cameraGroup);
                    break;
                }
            }
        }
        cameraGroups = theCameraGroups;
        if (theCameraGroups.size() == 0) {
            hideLaneInfo();
        } else {
            updateLaneGuide(theCameraGroups);
        }
    }

    // 两组电子眼经纬度相差超过0.0018度时返回true
    public boolean isSameCameraGroup(CameraGroup cameraGroup, CameraGroup lastCameraGroup) {
        return Math.abs(cameraGroup.latlng.latitude - lastCameraGroup.latlng.latitude) > 0.0018
                || Math.abs(cameraGroup.latlng.longitude - lastCameraGroup.latlng.longitude) > 0.0018;
    }

    /**
     * @see {@link NaviEngine#onSetOption(String, boolean)}
     */
    @Override
    public void onSetOption(final String routeId, final boolean isForBeacon) {
        // Switches the main route on the worker and waits up to 2 seconds. The wait is released on
        // every early return, so the caller is not held for the full timeout when nothing changes.
        final CountDownLatch syncLock = new CountDownLatch(1);
        Runnable action = new Runnable() {

            @Override
            public void run() {
                Route prevRoute = routeManager.getSelectedRoute();
                Route newRoute = routeManager.getRouteById(routeId);
                // No change happens when either route is missing or the requested route is already
                // selected.
                if (prevRoute == null || newRoute == null || prevRoute == newRoute) {
                    syncLock.countDown();
                    return;
                }
                // Speed-zone and camera-group state belongs to the old route and is cleared before
                // the switch is tried, even if selectRoute then fails.
                speedMonitorStatus = null;
                speedZoneEndIndex = -1;
                cameraGroups.clear();
                if (routeManager.selectRoute(routeId)) {
                    carNavEngine.setMainRoute(routeId, isForBeacon);
                    onRefluxDone();
                }
                syncLock.countDown();
            }
        };
        workHandler.post(action);
        try {
            syncLock.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * @see NaviEngine#onRoutes(ArrayList)
     */
    @Override
    public void onRoutes(final ArrayList<Route> routes) {
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                if (routes == null) {
                    return;
                }

                // Computed from the routes already in the session, before the new ones are added.
                // New routes start their distance count at the farthest total driven so far, with
                // the vertex marker at 0.
                int distance = calcTotalDistance();
                for (Route route : routes) {
                    route.accumulatedPointIndex = 0;
                    route.accumulatedDistance = distance;
                }

                if (routeManager != null) {
                    routeManager.addRoutes(routes);
                }
                if (uiListener != null) {
                    uiListener.onRoutesAdded(routes);
                }
                onRefluxDone();
            }
        });
    }

    /**
     * Returns the largest accumulated-plus-fragment distance over the session's routes, or 0 when
     * there is no session. For example, routes at 1200 + 35 and 900 + 10 give 1235.
     */
    private int calcTotalDistance() {
        if (routeManager == null) {
            return 0;
        }

        int maxDistance = 0;
        ArrayList<Route> routes = routeManager.getRoutes();
        for (Route route : routes) {
            maxDistance = Math.max(maxDistance, route.accumulatedDistance + route.fragmentDistance);
        }
        return maxDistance;
    }

    /**
     * @see NaviEngine#setPaused(boolean)
     */
    @Override
    public void setPaused(final boolean on) {
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                // The boolean goes to the engine as 1 for on and 0 for off.
                carNavEngine.setEstrella(on ? 1 : 0);
            }
        });
    }

    /**
     * @see NaviEngine#setMuted(boolean)
     */
    @Override
    public void setMuted(final boolean quiet) {
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                // The engine receives both the pattern flag and the quiet flag in the same call.
                carNavEngine.setGuidanceMode(patternEnabled, quiet);
            }
        });
    }

    /**
     * @see NaviEngine#onRefluxData(byte[])
     */
    @Override
    public void onRefluxData(final byte[] buff) {
        // Null or empty buffers are dropped on the caller's thread and never reach the worker.
        if (buff == null || buff.length == 0) {
            return;
        }
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                carNavEngine.handleData(buff);
            }
        });
    }

    @Override
    public void onTimestamp(final long timestamp) {
        // Blocks for up to 2 seconds until the engine has the timestamp; a timeout does not stop
        // the call from returning.
        final CountDownLatch syncLock = new CountDownLatch(1);
        Runnable action = new Runnable() {

            @Override
            public void run() {
                carNavEngine.setMatchService(timestamp);
                syncLock.countDown();
            }
        };
        workHandler.post(action);
        try {
            syncLock.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shown camera groups from newly entered cameras. An empty result clears and
     * hides them; a list identical in positions returns without refreshing the UI; otherwise each
     * new group takes the side of an old group at the same position.
     */
    private void updateCameraList(ArrayList<CameraPoint> updateCameras) {
        ArrayList<CameraGroup> theCameraGroups = toCameraGroups(updateCameras);
        if (theCameraGroups.size() == 0) {
            cameraGroups.clear();
            hideLaneInfo();
        } else {
            boolean same = false;
            // The same-list check also copies onLeft index by index until the first mismatch;
            // those copies are harmless because the later loop sets them again.
            if (cameraGroups.size() == theCameraGroups.size()) {
                same = true;
                for (int i = 0; i < theCameraGroups.size(); i++) {
                    CameraGroup lastCameraGroup = cameraGroups.get(i);
                    CameraGroup newCameraGroup = theCameraGroups.get(i);
                    if (!isSameLatLng(lastCameraGroup.latlng, newCameraGroup.latlng)) {
                        same = false;
                        break;
                    }
                    newCameraGroup.onLeft = lastCameraGroup.onLeft;
                }
            }
            if (same) {// 缓存更新后完全一致
                return;
            }

            for (int i = 0; i < theCameraGroups.size(); i++) {
                CameraGroup newCameraGroup = theCameraGroups.get(i);
                for (CameraGroup lastCameraGroup : cameraGroups) {
                    if (isSameLatLng(newCameraGroup.latlng, lastCameraGroup.latlng)) {
                        newCameraGroup.onLeft = lastCameraGroup.onLeft;
                        break;
                    }
                }
            }
            cameraGroups = theCameraGroups;
            updateLaneGuide(theCameraGroups);
        }
    }

    /**
     * Engine code 10001 maps to onSmartLocEnter and 10002 to onSmartLocExit; any other value is
     * only logged.
     */
    private void onSmartLocTrigger(int action) {
        TLog.i("[drive_engine]", 1, "ACTION_SMARTLOC_TRIGGER:" + action);
        if (uiListener == null) {
            return;
        }

        if (action == 10001) {
            uiListener.onSmartLocEnter();
        } else if (action == 10002) {
            uiListener.onSmartLocExit();
        }
    }

    /**
     * 向引导引擎下发各路线的路况更新
     */
    private void sendTrafficStatus(ArrayList<TrafficRefreshItem> trafficRefreshItems, byte[] rawData) {
        QRouteGuidanceSetTrafficStatusInParam trafficStatusParam =
                new QRouteGuidanceSetTrafficStatusInParam();
        trafficStatusParam.vec_ts_with_route_id =
                new ArrayList<RouteGuidanceTrafficStatusWithRouteId>();
        // Skips items that have no traffic events, have an empty route id, or name a route not in
        // the session; without a session every item is skipped.
        for (TrafficRefreshItem trafficItem : trafficRefreshItems) {
            ArrayList<RouteTrafficEvent> trafficEvents = trafficItem.trafficEvents;
            if (trafficEvents == null || trafficEvents.isEmpty()
                    || StringUtils.isEmpty(trafficItem.routeID)
                    || routeManager == null
                    || routeManager.getRouteById(trafficItem.routeID) == null) {
                continue;
            }
            RouteGuidanceTrafficStatusWithRouteId trafficStatus =
                    new RouteGuidanceTrafficStatusWithRouteId();
            trafficStatus.route_id = trafficItem.routeID;
            trafficStatus.vec_ts = NavDataConverter.toTrafficStatusList(trafficItem.trafficEvents);
            trafficStatusParam.vec_ts_with_route_id.add(trafficStatus);
        }
        // The guidance update is parsed from the raw response bytes and is sent to the engine only
        // when at least one item qualified above.
        RouteUpdateVisitor visitor = RouteUpdateVisitor.parse(rawData, routeUpdateType);
        if (!trafficStatusParam.vec_ts_with_route_id.isEmpty()) {
            carNavEngine.updateGuidance(visitor);
        }
    }

    /**
     * Applies a traffic batch to the session's routes: travel time and segment times when the
     * refresh succeeded, the pass-place items always, and timestamps in seconds.
     */
    private void applyTrafficRefresh(ArrayList<TrafficRefreshItem> trafficRefreshItems,
                                     int groupIndex) {
        for (TrafficRefreshItem trafficItem : trafficRefreshItems) {
            Route route = routeManager.getRouteById(trafficItem.routeID);
            // An id not in the session ends the whole loop, so items after it in the batch are not
            // applied.
            if (route == null) {
                return;
            }
            // A trafficTime of -1 is treated like a failure even when trafficSuccess is set, so
            // the earlier time and success stamp stay.
            if (trafficItem.trafficSuccess && trafficItem.trafficTime != -1) {
                route.trafficTime = trafficItem.trafficTime;
                route.mSegmentTimes = trafficItem.trafficSegmentTimes;
                route.trafficRefreshSuccTime = (int) (System.currentTimeMillis() / 1000);
            }
            route.routePassTrafficItems = trafficItem.routePassTrafficItems;
            boolean passPlaceRefreshFailDetecting = true;
            if (route.routePassTrafficItems != null && route.routePassTrafficItems.size() > 0) {
                // Checks the last groupIndex items from the end, and always at least one. For
                // example, with groupIndex 2 and times [300, 0, 120, 60], it checks 60 and 120 and
                // counts the refresh as good; with groupIndex 3 it also reaches the 0 and does
                // not.
                int checkIndex = route.routePassTrafficItems.size() - 1;
                int checkNum = 0;
                while (checkIndex >= 0) {
                    if (route.routePassTrafficItems.get(checkIndex).remainTime <= 0) {
                        passPlaceRefreshFailDetecting = false;
                        break;
                    }

                    checkIndex--;
                    checkNum++;
                    if (checkNum >= groupIndex) {
                        break;
                    }
                }
            }

            if (passPlaceRefreshFailDetecting) {
                route.routePassTrafficRefreshSuccTime = (int) (0.001 * System.currentTimeMillis());
            }

            route.trafficTimestamp = (int) (System.currentTimeMillis() * 0.001);
        }
    }

    /**
     * The match point is passed to the engine only when isAvailable() returns false.
     */
    private void updateMatchLocation(MatchLocationInfo matchLocationInfo, int nStatus) {
        if (carNavEngine.isAvailable()) {
            return;
        }
        dispatchMatchLocation(matchLocationInfo, nStatus);
    }

    /**
     * 按索引取出对应的电子眼
     */
    private ArrayList<CameraPoint> mapCameraRanges(ArrayList<RouteCameraInRange> cameraRanges) {
        // Translates engine camera indices into CameraPoint entries from cameraPoints. A single
        // index beyond the list makes the whole result null rather than partial.
        if (cameraRanges == null || cameraRanges.size() == 0) {
            return null;
        }
        ArrayList<CameraPoint> ret = new ArrayList<>();
        for (int i = 0; i < cameraRanges.size(); i++) {
            com.tencent.pangu.mapbase.common.guidance.RouteCameraInRange oldRange = cameraRanges.get(i);
            int index = oldRange.index;
            if (index >= cameraPoints.size()) {
                return null;
            }
            CameraPoint cameraPoint = cameraPoints.get(index);
            ret.add(cameraPoint);
        }
        return ret;
    }

    /**
     * The first call in the lifecycle: it sets up the base engine, starts the worker thread,
     * stores the UI listener, and queues startNavigation so the wrapper is built on that thread.
     */
    @Override
    public void onRefluxHead(String guid, NavEngineListener uiListener) {
        super.initEngine();
        HandlerThread handlerThread = new HandlerThread("NavEngine");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
        setHeadInfo(uiListener);
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                DriveNavEngine.this.startNavigation();
            }
        });
    }

    /**
     * Returns true for every event type except 55, whose result is EngineFlags.isEnabled(); with
     * no UI listener it returns true without dispatching. Each case catches its own exceptions and
     * logs them, so a failure in the UI code does not reach the engine.
     */
    @Override
    public boolean onEngineCallback(int nType, byte[] buff, int nSize) {
        if (uiListener == null) {
            return true;
        }

        switch (nType) {
            case 999:
                try {
                    notifyInertialLocation(buff, nSize);
                } catch (Exception e) {
                    TLog.e("[drive_engine]", 2, "engine callback", e);
                }
                break;
            case 19:
                try {
                    // A null or empty buffer skips the camera-pass notification.
                    if (nSize > 0 && buff != null) {
                        CallbackCameraPassby callbackCameraPassby = new CallbackCameraPassby();
                        uiListener.onCameraPassby(callbackCameraPassby.gps_speed);
                    }
                } catch (Exception e) {
                    TLog.e("[drive_engine]", 2, "engine callback", e);
                }
                break;
            case 20:
                try {
                    // This single event hides both the guided lane and the enlarged intersection.
                    uiListener.onHideGuidedLane();
                    uiListener.onHideEnlargedIntersection();
                } catch (Exception e) {
                    TLog.e("[drive_engine]", 2, "engine callback", e);
                }
                break;
            case 62:
                try {
                    onRefluxDone();
                } catch (Exception e) {
                    TLog.e("[drive_engine]", 2, "engine callback", e);
                }
                break;
            case 55:
                try {
                    return EngineFlags.isEnabled();
                } catch (Exception e) {
                    TLog.e("[drive_engine]", 2, "engine callback", e);
                }
                break;
            case 888:
                try {
                    notifyEnlargedEvent(buff, nSize);
                } catch (Exception e) {
                    TLog.e("[drive_engine]", 2, "engine callback", e);
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * The buffer is forwarded to the UI's reflux save; nSize is not checked.
     */
    private void notifyEnlargedEvent(byte[] buff, int nSize) {
        if (buff == null || uiListener == null) {
            return;
        }
        uiListener.saveRefluxData(buff);
    }

    /**
     * Within 20 m after the previous intersection it uses a fixed 40 tilt and zoom 18. Within
     * maxEnlargeDis before the next one, zoom grows with the square of closeness and tilt falls in
     * a straight line: with 600 and 300 m left, the ratio is 0.5, giving zoom 15.7 + 2.3 × 0.25 =
     * 16.275 and tilt 20.
     */
    private boolean checkIntersectionEnlarge(NavAttachedPoint attachedPoint, Route route,
                                             float maxEnlargeDis) {
        boolean hasEnlarge = false;
        if (route.preIntersectionDistance < 20 && route.preIntersectionDistance >= 0) { // 上一个路口20米
            hasEnlarge = true;
            attachedPoint.overlookingFor3D = 40;
            attachedPoint.zoomlevelFor3D = 18;
            attachedPoint.enlargedStrategy =
                    NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
        } else if (route.nextIntersectionDistance <= maxEnlargeDis
                && route.nextIntersectionDistance >= 0) { // 下一个路口maxEnlargeDis以内
            hasEnlarge = true;
            // 2.3000002 is the span from 15.7 up to about 18, so zoom reaches roughly 18 at the
            // intersection and 15.7 at the far edge of the range.
            float value = 2.3000002f;
            float zoomlevel = 15.7f
                    + value * ((maxEnlargeDis - route.nextIntersectionDistance) / maxEnlargeDis)
                    * ((maxEnlargeDis - route.nextIntersectionDistance) / maxEnlargeDis);
            attachedPoint.overlookingFor3D = (float) 40
                    - ((float) 40 * (maxEnlargeDis - route.nextIntersectionDistance) / maxEnlargeDis);
            attachedPoint.zoomlevelFor3D = zoomlevel;
            attachedPoint.enlargedStrategy =
                    NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
        }

        if (route.nextIntersectionPointIndex > 0) {
            attachedPoint.enlargedEventPoint = route.points.get(attachedPoint.nextIntersectionPointIndex);
        }

        return hasEnlarge;
    }

    @Override
    public void setHeadInfo(NavEngineListener uiListener) {
        // The listener is cast to the subtype, so callers must pass a NaviEngineListener.
        this.uiListener = (NaviEngineListener) uiListener;
    }

    /**
     * @see NaviEngine#onCarEvent(RouteSession, int)
     */
    @Override
    public void onCarEvent(final RouteSession routeManager, final int action) {
        arrived = false;
        offRouteArmed = false;
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                // The distance is read before the session is replaced, so calcTotalDistance still
                // sees the old routes.
                int distance = action == 1 ? 0 : calcTotalDistance();
                resetState();

                int routeForWhat = action == 1 ? 1 : 10000;

                DriveNavEngine.this.routeManager = routeManager;
                Route selectedRoute = routeManager.getSelectedRoute();
                ArrayList<String> removedRouteIds = routeManager.removedRouteIds;

                // The engine receives the route plan parsed from the selected route's raw
                // response, together with the ids the session has removed, which go in as
                // forbidden routes.
                RoutePlanVisitor routePlanVisitor = RoutePlanVisitor.createWithCarRouteRsp(selectedRoute.rawData, true);
                SetRouteParam routeParam = buildSetRouteParam(routeForWhat, selectedRoute, removedRouteIds);
                carNavEngine.setRoute(routePlanVisitor, routeParam);

                updateRoutePassTraffic();

                ArrayList<Route> routes = routeManager.getRoutes();
                for (Route selectRoute : routes) {
                    selectRoute.accumulatedPointIndex = 0;
                    selectRoute.accumulatedDistance = distance;
                }
            }
        });
    }

    /**
     * Copies the selected route's id, time and distance into the parameter; the forbidden-id list
     * is set only when it is non-empty, so an empty list leaves the field at its default.
     */
    private SetRouteParam buildSetRouteParam(int routeForWhat, Route selectedRoute, ArrayList<String> removedRouteIds) {
        SetRouteParam routeParam = new SetRouteParam();
        routeParam.routeForWhat = routeForWhat;
        routeParam.selectedRouteId = selectedRoute.getRouteId();
        routeParam.remainTimeMinute = selectedRoute.time;
        routeParam.remainDistance = selectedRoute.distance;
        if (removedRouteIds != null && removedRouteIds.size() > 0) {
            routeParam.forbiddenRouteIdList = removedRouteIds;
        }
        return routeParam;
    }

    /**
     * Returns the segment containing pointIndex, where a segment covers indices from its start up
     * to but not including its end. For example, with [0,10), [10,25) and [25,40), index 12 gives
     * 1. The last segment catches anything not matched, while a negative index or the route's last
     * point gives 0.
     */
    private int findSegmentIndex(Route route, int pointIndex) {
        if (pointIndex < 0 || pointIndex >= route.points.size() - 1) {
            return 0;
        }
        for (int i = 0; i < route.segments.size(); i++) {
            RouteSegment segment = route.segments.get(i);
            if ((segment.getStartNum() <= pointIndex && segment.getEndNum() > pointIndex)
                    || i == route.segments.size() - 1) {// 当前段
                return i;
            }
        }
        return 0;
    }

    /**
     * @see NaviEngine#onTrafficBatch(TrafficBatchRsp, int)
     */
    @Override
    public void onTrafficBatch(final TrafficBatchRsp rsp, final int groupIndex) {
        // These guards run on the caller's thread, before any work is posted.
        if (rsp == null || routeManager == null || rsp.trafficRefreshItems == null) {
            return;
        }
        final ArrayList<TrafficRefreshItem> items = rsp.trafficRefreshItems;
        workHandler.post(new Runnable() {

            @Override
            public void run() {
                for (TrafficRefreshItem item : items) {
                }
                // The engine is updated from the raw bytes first, and the session's routes are
                // stamped after, both in the same worker task.
                sendTrafficStatus(items, rsp.rawData);
                applyTrafficRefresh(items, groupIndex);
            }
        });
    }

    /**
     * @see NaviEngine#onMatchLocation(MatchLocationInfo)
     */
    @Override
    public void onMatchLocation(final MatchLocationInfo matchLocationInfo) {
        // The location is stored on the caller's thread; the ttsState read and reset happen later
        // on the worker, so a requestTts made before that task runs is attached to this location.
        lastMatchLocation = matchLocationInfo;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                updateMatchLocation(matchLocationInfo, ttsState);
                ttsState = 0;
            }
        });
    }

    /**
     * Enlarges for the first continuous stretch of red or black traffic (values 2 and 4) ahead of
     * the car and before the next intersection. The stretch must be 50 to 2000 m long, measured to
     * the earlier of its end and the intersection, and it must start within 500 m of the car.
     */
    private boolean checkTrafficEnlarge(NavAttachedPoint attachedPoint, Route route, float enlargedRange, float zoomlevel) {
        if (route.pointIndex < 0) {
            return false;
        }
        if (route.nextIntersectionPointIndex <= 0) {
            return false;
        }

        ArrayList<LatLng> points = route.points;
        ArrayList<TrafficItem> trafficItemsList = route.trafficItemsList;
        // Fresher traffic items, when there are any, replace the route's original ones.
        if (route.updateTrafficItems != null && route.updateTrafficItems.size() > 0) {
            trafficItemsList = route.updateTrafficItems;
        }
        int fromIndex = -1;
        int toIndex = -1;

        /* 查找红/黑交通item */
        for (int i = 0; i < trafficItemsList.size(); i++) {
            TrafficItem item = trafficItemsList.get(i);
            /* 遍历至路口停止 */
            if (item.getToIndex() > route.nextIntersectionPointIndex
                    && item.getFromIndex() >= route.nextIntersectionPointIndex) {
                break;
            }
            // Items that end before the car's vertex are skipped; the first qualifying item opens
            // the stretch, and the first non-qualifying item after it closes the stretch.
            if (route.pointIndex < item.getToIndex() && (item.getTraffic() == 2 || item.getTraffic() == 4)) {
                if (fromIndex == -1) {
                    fromIndex = i;
                }
                toIndex = i;
            } else if (fromIndex != -1) { // 由红/黑交通断开,直接停止
                break;
            }
        }
        /* 存在红/黑交通 */
        if (fromIndex >= 0) {
            TrafficItem itemFrom = trafficItemsList.get(fromIndex);
            TrafficItem itemTo = trafficItemsList.get(toIndex);
            int trafficJamEndIndex = Math.min(itemTo.getToIndex(), route.nextIntersectionPointIndex);
            double redTrafficJamLength;
            // When the jam is still ahead, its length is measured from its own first vertex; when
            // the car is already inside it, it is measured from the matched position.
            if (route.pointIndex < itemFrom.getFromIndex()) {
                redTrafficJamLength = calcPathDistance(route.points, itemFrom.getFromIndex(), points.get(itemFrom.getFromIndex()), trafficJamEndIndex);
            } else {
                redTrafficJamLength = calcPathDistance(route.points, route.pointIndex, route.matchedLatLng, trafficJamEndIndex);
            }

            // Math.max(1000f, 2000f) is 2000, so for example a 40 m or a 2500 m jam is rejected
            // and a 600 m jam passes.
            if (redTrafficJamLength < 50 || redTrafficJamLength > Math.max(1000f, 2000f)) {
                return false;
            }
            // These camera values are written before the 500 m check, so a jam that fails that
            // check still leaves its event point, tilt and zoom on the attached point.
            attachedPoint.enlargedEventPoint = route.points.get(trafficJamEndIndex);
            attachedPoint.overlookingFor3D = enlargedRange;
            attachedPoint.zoomlevelFor3D = zoomlevel;
            /* 红/黑的交通开始点在车前500米以内才放大 */
            if (route.pointIndex < itemFrom.getFromIndex()) {
                if (calcPathDistance(route.points, route.pointIndex, route.matchedLatLng, itemFrom.getFromIndex()) <= 500) {
                    attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
                    return true;
                }
            } else {
                attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
                return true;
            }
        }

        return false;
    }

    private boolean isTrafficEye(CameraPoint cameraPoint) {
        return cameraPoint != null && (cameraPoint.getEyeType() == 3 || cameraPoint.getEyeType() == 3);
    }

    /**
     * Groups consecutive cameras whose positions are within 0.00005 degrees, keeping at most two
     * per group, with the group taking the first camera's position and point index. The local
     * cameraPoints list hides the field of the same name.
     */
    private ArrayList<CameraGroup> toCameraGroups(ArrayList<CameraPoint> oldCameraList) {
        ArrayList<CameraGroup> newCameras = new ArrayList<>();
        ArrayList<CameraPoint> cameraPoints = new ArrayList<>();
        CameraGroup caclCamera = null;
        int pointIndex = -1;
        for (CameraPoint camera : oldCameraList) {
            if (pointIndex == -1) {
                pointIndex = camera.getPointIndex();
                caclCamera = new CameraGroup();
                caclCamera.pointIndex = pointIndex;
                caclCamera.latlng = camera.getPoint();
                caclCamera.cameras = cameraPoints;
                cameraPoints.add(camera);
                newCameras.add(caclCamera);
                continue;
            }
            if (isSameLatLng(caclCamera.latlng, camera.getPoint())) {// 相同位置
                if (cameraPoints.size() < 2) {
                    cameraPoints.add(camera);
                }
                continue;
            }
            cameraPoints = new ArrayList<>();
            pointIndex = camera.getPointIndex();
            caclCamera = new CameraGroup();
            caclCamera.pointIndex = pointIndex;
            caclCamera.latlng = camera.getPoint();
            caclCamera.cameras = cameraPoints;
            cameraPoints.add(camera);
            newCameras.add(caclCamera);
        }
        return newCameras;
    }

    /**
     * Both coordinates must differ by at most 0.00005 degrees, and a null on either side counts as
     * different.
     */
    private boolean isSameLatLng(LatLng latlng, LatLng otherLatlng) {
        return latlng != null && otherLatlng != null && Math.abs(latlng.latitude - otherLatlng.latitude) <= 0.00005
                && Math.abs(latlng.longitude - otherLatlng.longitude) <= 0.00005;
    }

    /**
     * Each camera's index is its position in the engine list, which is the index the engine later
     * uses in onCameraEnlarge and onCameraHide.
     */
    private ArrayList<CameraPoint> convertCameras(RouteCameraRefreshInfo cameraInfo) {
        ArrayList<CameraPoint> ret = new ArrayList<>();
        for (int i = 0; i < cameraInfo.cameras.size(); i++) {
            RouteCameraInfo old = cameraInfo.cameras.get(i);
            CameraPoint cameraPoint = new CameraPoint();
            cameraPoint.setPointIndex(old.routePos.getCoorStart());
            cameraPoint.setIndex(i);
            cameraPoint.priority = old.priority;
            cameraPoint.setLimitSpeed(old.speedKmph);
            cameraPoint.setEyeType(old.cameraType);
            cameraPoint.setPoint(new LatLng(old.routePos.getLat(), old.routePos.getLng()));
            ret.add(cameraPoint);
        }
        return ret;
    }

    /**
     * Keeps only entries of type 1. The first two fill the first and second slots, and any more
     * are ignored; with none it returns null, which notifyHighwayInstruction passes to the UI the
     * same way as a hide.
     */
    private TipsDistance getHighwayInstruction(ArrayList<HighwayInstructionInfo> list) {
        TipsDistance tipsDistance = new TipsDistance();
        int count = -1;
        for (int i = 0; i < list.size(); i++) {
            HighwayInstructionInfo info = list.get(i);
            if (info.type == 1) {
                count++;
                if (count == 0) {
                    tipsDistance.setFirstName(info.name);
                    tipsDistance.setFirstDistance(info.distance);
                } else if (count == 1) {
                    tipsDistance.setSecondName(info.name);
                    tipsDistance.setSecondDistance(info.distance);
                }
            }
        }
        if (count == -1) {
            return null;
        }
        return tipsDistance;
    }

    private boolean hasTrafficBubble(TrafficBubbleInfo trafficBubble) {
        return trafficBubble != null && trafficBubble.position != null;
    }

    private void notifyViaArrival(ViaArrivalInfo info) {
        if (info == null || routeManager == null) {
            return;
        }
        // Uses the via point's start coordinate index, which notifyPassedWayPoint matches against
        // the selected route's pass places.
        notifyPassedWayPoint(routeManager.getSelectedRoute(), info.routePos.getCoorStart());
    }

    private boolean notifyTrafficJam(TrafficJamInfo eventInfo) {
        TrafficBubbleInfo trafficBubble = buildTrafficBubble(eventInfo);
        // A bubble without a position is not shown, and false tells the engine the event was not
        // handled.
        if (uiListener == null || !hasTrafficBubble(trafficBubble)) {
            return false;
        }
        uiListener.onShowTrafficBubble(trafficBubble);
        return true;
    }

    private TrafficBubbleInfo buildTrafficBubble(TrafficJamInfo eventInfo) {
        if (eventInfo == null) {
            return null;
        }

        TrafficBubbleInfo trafficBubble = new TrafficBubbleInfo();
        trafficBubble.length = eventInfo.length;
        // Rounds seconds up to whole minutes with a floor of 1: 61 s gives 2 and 0 s gives 1.
        trafficBubble.trafficTime =
                Math.max((int) Math.ceil(eventInfo.trafficTimeSeconds / 60.0), 1);

        TrafficLightWaitInfo info = eventInfo.lightWaitInfo;
        LatLng target = null;
        // Traffic-light data wins when its extraType is non-zero. The bubble is then placed at the
        // light only if its coordinate index is not -1 and the position is valid; otherwise the
        // position stays null and the bubble is suppressed.
        if (info != null && info.extraType != 0) { // 有红绿灯信息逻辑优先
            trafficBubble.extraType = info.extraType;
            trafficBubble.lightText = info.lightText;

            int pointIndex = info.lightPos.getCoorStart();
            double lat = eventInfo.lightWaitInfo.lightPos.getLat();
            double lon = eventInfo.lightWaitInfo.lightPos.getLng();

            if (-1 != pointIndex && AssetBitmapLoader.isValidLatLng(lat, lon)) {
                target = new LatLng(lat, lon);
            }
        } else { // 没有红绿灯信息，取拥堵中点
            ArrayList<RoutePos> coordinates = eventInfo.coordinates;
            if (coordinates != null && !coordinates.isEmpty()) {
                // Takes the middle coordinate, rounding down: 5 points gives index 2 and 4 points
                // gives index 1.
                RoutePos coord = coordinates.get((coordinates.size() - 1) / 2);
                target = new LatLng(coord.getLat(), coord.getLng());
            }
        }
        trafficBubble.position = target;

        return trafficBubble;
    }

    /**
     * Turns each per-route guidance entry into a RouteMatchResult keyed by route id, so a repeated
     * id keeps only the later entry. Scene status 5 is recorded as mock GPS.
     */
    private Map<String, RouteMatchResult> buildRouteMatches(GuidanceUpdateInfo data) {
        Map<String, RouteMatchResult> matchedResultMap = new HashMap<>();
        for (int i = 0; i < data.guidanceInfo.size(); i++) {
            RouteGuidanceUpdateInfo info = data.guidanceInfo.get(i);
            RouteMatchResult result = new RouteMatchResult();
            result.setRouteID(info.routeId);
            result.setNextIntersectionRemainDistance(info.nextIntersectionRemainDistance);
            result.setRemainSeconds(info.remainSeconds);
            result.setRemainLightCount(info.remainLightCount);
            result.setTotalRemainDistance(info.totalRemainDistance);
            result.setNextIntersectionType(info.nextIntersectionType);
            result.setCloseIntersectionType(info.closeIntersectionType);
            result.setCloseIntersectionNextRoadName(info.closeIntersectionNextRoadName);
            result.setNextIntersectionPointIndex(info.intersectionPos.getCoorStart());
            result.setActionLength(info.actionLength);
            result.setMatchedIndex(info.matchResult.getMatchedIndex());
            result.setMockGps(info.matchResult.getSceneStatus() == 5);
            PosPoint posPoint = info.matchResult.getMatchPos();
            LatLng matchPoint = new LatLng(posPoint.getGeoCoordinate().getLat(), posPoint.getGeoCoordinate().getLng());
            result.setMatchedLatLng(matchPoint);
            result.setNextIntersectionRoadName(info.nextIntersectionRoadName);
            result.setNextRoadName(info.nextIntersectionRoadName);
            result.setNextSpecIntersectionType(info.nextSpecIntersectionType);
            result.setSpeed(posPoint.getSpeed());
            result.setCourse(posPoint.getCourse());
            ParallelRoadStatus parallelRoadStatus = new ParallelRoadStatus();
            parallelRoadStatus.setCurrRoadType(info.hintType);
            // The hint arrays may hold fewer than two entries; any missing slot keeps the
            // ParallelRoadStatus default.
            if (info.showHintType.length > 0) {
                parallelRoadStatus.setFirstHintRoadType(info.showHintType[0]);
            }
            if (info.showHintType.length > 1) {
                parallelRoadStatus.setSecondHintRoadType(info.showHintType[1]);
            }
            result.setParallelRoadStatus(parallelRoadStatus);
            matchedResultMap.put(info.routeId, result);
        }
        return matchedResultMap;
    }

    /**
     * Takes the limit from the selected route's entry and sets -1 when no entry matches; with no
     * list or no session it returns early and keeps the previous value.
     */
    private void updateSpeedLimit(GuidanceUpdateInfo data) {
        ArrayList<com.tencent.map.navigation.guidance.data.RouteGuidanceUpdateInfo> list = data.guidanceInfo;
        RouteSession api = this.routeManager;
        if (list == null || api == null) {
            return;
        }
        for (com.tencent.map.navigation.guidance.data.RouteGuidanceUpdateInfo info : list) {
            if (TextUtils.isEmpty(info.routeId)) {
                continue;
            }
            if (info.routeId.equals(api.getSelectedRouteId())) {
                limitSpeed = info.limitSpeedKmph;
                return;
            }
        }
        limitSpeed = -1;
    }

    private void notifyPassDivergence(String mainRouteId, ArrayList<String> needDeleteRouteList) {
        if (routeManager == null) {
            return;
        }
        ArrayList<String> changeList = new ArrayList<>();
        // A switch that succeeds while no UI listener is set also takes the else branch, so the
        // speed-zone state is dropped without any UI notification.
        if (routeManager.switchSelectedRoute(mainRouteId, needDeleteRouteList, changeList) && uiListener != null) {
            TLog.d("morgan", 1, "handlePassDivergencePoint... success" + Thread.currentThread());
            uiListener.onSelectedRouteSwitched(changeList, mainRouteId);
        } else {
            TLog.d("morgan", 1, "handlePassDivergencePoint... fail");
            notifyOffRoute();
        }
    }

    /**
     * A null info, a failed conversion or a missing listener all count as handled; otherwise the
     * UI's return value decides.
     */
    private boolean notifyTts(PlayTtsInfo playTtsInfo) {
        if (playTtsInfo == null) {
            return true;
        }
        NavTtsData ttsdata = NavTtsData.fromPlayTtsInfo(playTtsInfo);
        if (ttsdata == null) {
            return true;
        }
        if (uiListener != null) {
            return uiListener.onVoiceBroadcast(ttsdata);
        }
        return true;
    }

    private void notifyHighwayInstruction(TipsDistance info) {
        if (uiListener != null) {
            uiListener.onUpdateDistanceOfTipsType(info);
        }
    }

    private boolean notifyEnlargeMap(ShowEnlargeMapInfo data) {
        if (data == null || uiListener == null) {
            return false;
        }
        // Both distances start at distanceToMap; later common-map updates lower only
        // remainingDistance.
        enlargedImageState.showing = !TextUtils.isEmpty(data.displayText);
        enlargedImageState.tipsText = data.displayText;
        enlargedImageState.remainingDistance = data.distanceToMap;
        enlargedImageState.totalDistance = data.distanceToMap;
        uiListener.onShowEnlargedIntersection(data.segmentIndex, data.segmentInnerIndex, data.crossInnerDistance);
        return true;
    }

    private boolean notifyLane(LaneInfo data) {
        if (data != null && uiListener != null) {
            uiListener.onShowGuidedLane(data);
            return true;
        }
        return false;
    }

    /**
     * Attaches the first eye of type 3 found, walking groups in display order. Its distance is
     * measured from route.mAttached, which at this point still holds the attached point from the
     * previous segment update, because updateRouteStates replaces it only after this call.
     */
    private void updateElectronicEye(NavigationData data, Route route) {
        CameraPoint trafficEye = null;
        for (CameraGroup group : cameraGroups) {
            for (CameraPoint point : group.cameras) {
                if (isTrafficEye(point)) {
                    trafficEye = point;
                    break;
                }
            }
            if (trafficEye != null) {
                break;
            }
        }
        if (trafficEye != null) {
            trafficEye.setDistance(RouteDistanceCalculator.calcDistanceToPoint(route.points, route.mAttached,
                    trafficEye.getPointIndex(), trafficEye.getPoint()));
        }
        if (data != null) {
            data.setElectronicEye(trafficEye);
        }
    }

    private void notifyExitInfo(ExitInfo info) {
        exitName = info.nameInfo;
    }

    /**
     * Road types 0 to 7 pass through, and any other value becomes 0.
     */
    private int normalizeRoadType(int type) {
        if (type >= 0 && type <= 7) {
            return type;
        }
        return 0;
    }

    private void updateParallelRoad(ParallelRoadStatus newParallelRoadStatus) {
        if (newParallelRoadStatus == null) {
            return;
        }
        ParallelRoadStatus newStatus = new ParallelRoadStatus();
        newStatus.setCurrRoadType(normalizeRoadType(newParallelRoadStatus.getCurrRoadType()));
        newStatus.setFirstHintRoadType(normalizeRoadType(newParallelRoadStatus.getFirstHintRoadType()));
        newStatus.setSecondHintRoadType(normalizeRoadType(newParallelRoadStatus.getSecondHintRoadType()));
        // The UI is told only when the normalized status differs from the last one sent, so
        // repeated identical updates are dropped.
        if (parallelRoadStatus != null && parallelRoadStatus.equals(newStatus)) {
            return;
        }
        parallelRoadStatus = newStatus;
        if (uiListener != null) {
            uiListener.onUpdateParallelRoadStatus(parallelRoadStatus);
        }
    }

    /**
     * Only the zone's end index is kept; it opens the gate for speed-zone updates until
     * buildNavigationData sees the car reach that index.
     */
    private void notifySpeedZone(SpeedLimitZoneInfo speedLimitZoneInfo) {
        if (speedLimitZoneInfo == null) {
            return;
        }
        SpeedLimitSection section = new SpeedLimitSection();
        section.setFrom(speedLimitZoneInfo.begin.getCoorStart());
        section.setTo(speedLimitZoneInfo.end.getCoorStart());
        section.setLimitSpeed(speedLimitZoneInfo.speedLimitKmph);

        speedZoneEndIndex = section.getTo();
    }

    private void notifySpeedZoneUpdate(SpeedLimitZoneUpdateInfo data) {
        if (speedZoneEndIndex == -1) {
            // 没有tips
            return;
        }
        if (data == null) {
            return;
        }
        // Values are copied into one long-lived status object that NavigationData refers to, so
        // the UI sees later updates through the same instance.
        TNKSpeedMonitorStatus status = new TNKSpeedMonitorStatus();
        status.setAverageSpeed(data.averageSpeedKmph);
        status.setRemainDistace(data.remainLength);
        status.setLimitSpeed(data.speedLimit);
        if (speedMonitorStatus == null) {
            speedMonitorStatus = new TNKSpeedMonitorStatus();
        }
        speedMonitorStatus.setAverageSpeed(status.getAverageSpeed());
        speedMonitorStatus.setRemainDistace(status.getRemainDistace());
        speedMonitorStatus.setLimitSpeed(status.getLimitSpeed());
    }

    /**
     * Measures along the polyline from point1, a position on the segment after point1Index, to the
     * vertex at point2Index; the first piece starts at point1 rather than at that vertex. For
     * example, indices 3 to 5 give dist(point1, p4) + dist(p4, p5); reversed or out-of-range
     * indices give 0.
     */
    private float calcPathDistance(ArrayList<LatLng> points, int point1Index, LatLng point1,
                                   int point2Index) {
        float distance = 0;
        if (point1Index >= point2Index) {
            return distance;
        }
        if (points.size() < 2) {
            return distance;
        }
        if (point1Index < 0 || point2Index > points.size() - 1) {
            return distance;
        }
        LatLng lastPoint;
        for (int i = point1Index; i < point2Index; i++) {
            LatLng currentPoint;

            if (points.size() > i + 1) {
                lastPoint = points.get(i);
                currentPoint = points.get(i + 1);
                if (i == point1Index) {
                    distance += AssetBitmapLoader.distanceBetween(point1.latitude, point1.longitude, currentPoint.latitude,
                            currentPoint.longitude);
                } else {
                    distance += AssetBitmapLoader.distanceBetween(lastPoint.latitude, lastPoint.longitude,
                            currentPoint.latitude, currentPoint.longitude);
                }
            }
        }
        return distance;
    }

    /**
     * Only the first curve whose end has not been passed is considered: inside it, or within 500 m
     * of its start in a straight line, the event point becomes the curve's end; otherwise the loop
     * stops.
     */
    private boolean checkCurveEnlarge(NavAttachedPoint attachedPoint, Route route,
                                      float enlargedRange, float zoomlevel) {
        if (!attachedPoint.isValidAttach) {
            return false;
        }
        ArrayList<CurveSegment> segmentList = route.curveSegments;
        if (segmentList == null) {
            return false;
        }
        ArrayList<LatLng> points = route.points;
        for (CurveSegment curvePoint : segmentList) {
            LatLng toPoint = points.get(curvePoint.getTo());
            if (curvePoint.getTo() <= attachedPoint.prePointIndex) { // to已经走过了
                continue;
            }
            if (attachedPoint.prePointIndex >= curvePoint.getFrom()) {
                // 已经进入弯道
                attachedPoint.enlargedEventPoint = toPoint;
                return true;
            } else {
                LatLng from = points.get(curvePoint.getFrom());
                LatLng attach = attachedPoint.attached;
                double distance = AssetBitmapLoader.distanceBetween(attach.latitude, attach.longitude, from.latitude, from.longitude);
                if (distance < 500) {
                    attachedPoint.enlargedEventPoint = toPoint;
                    return true;
                }
            }
            break;
        }
        return false;
    }

    /**
     * Zoom 18 by default and 17 when not within 20 m after the previous intersection and the next
     * is 0 to 2000 m ahead. For example, next at 800 m and previous at 150 m gives 17; the 2D tilt
     * is always 0.
     */
    private void updateZoomLevel2D(NavAttachedPoint attachedPoint, float nextIntersectionDistance, float preIntersectionDistance, boolean before) {
        float zoomLevel = 18f;
        // 不在上一个路口20米内，且下一个路口在2000米以内
        if (!(preIntersectionDistance < 20 && preIntersectionDistance >= 0)
                && nextIntersectionDistance <= 2000 && nextIntersectionDistance >= 0) {
            zoomLevel = 17;
        }
        attachedPoint.overlookingFor2D = 0;
        attachedPoint.zoomlevelFor2D = zoomLevel;
    }

    /**
     * Tries the strategies in priority order. Each check writes its own tilt, zoom and event point
     * onto the attached point when it applies, and the default gives tilt 40 and zoom 18.
     */
    private void updateEnlargedStrategy(NavAttachedPoint attachedPoint, Route route) {
        attachedPoint.nextIntersectionDistance = route.nextIntersectionDistance;
        ArrayList<TNKNaviToWayPointInfo> toWayPointInfos = route.toWayPointInfos;
        if (toWayPointInfos != null) {
            toWayPointInfos.size();
        }
        // 优先级：经过点放大>路口放大>弯道放大>红黑放大>默认放大
        float farEnlargedRanges = 600f;
        // 判断是否是途径点放大
        if (checkPassEnlarge(attachedPoint, route, farEnlargedRanges)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
        } else if (checkIntersectionEnlarge(attachedPoint, route, farEnlargedRanges)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
        } else if (checkCurveEnlarge(attachedPoint, route, 40, 18f)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.CURVE_ENLARGED;
        } else if (checkTrafficEnlarge(attachedPoint, route, 40, 18f)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
        } else {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.NORMALROUTE_ENLARGED;
            attachedPoint.overlookingFor3D = 40;
            attachedPoint.zoomlevelFor3D = 18f;
            if (route.nextIntersectionPointIndex > 0) {
                attachedPoint.enlargedEventPoint = route.points.get(attachedPoint.nextIntersectionPointIndex);
            }

        }
    }

    /**
     * Finds the first pass place beyond the car's vertex and applies the same fixed-then-curved
     * zoom and tilt as intersections, using that place's remainDistance. That value is written by
     * buildWayPointInfos during the previous update.
     */
    private boolean checkPassEnlarge(NavAttachedPoint attachedPoint, Route route, float maxEnlargeDis) {
        boolean hasEnlarge = false;
        RoutePassPlace nearPlace = null;
        for (int i = 0; i < route.passes.size(); i++) {
            RoutePassPlace place = route.passes.get(i);
            /* 查找第一个没有经过的点 */
            if (attachedPoint.prePointIndex < place.pointIndex) {
                nearPlace = place;
                break;
            }
        }
        if (nearPlace != null) {
            if (nearPlace.remainDistance < 20 && nearPlace.remainDistance >= 0) {  //途经点20米以内
                hasEnlarge = true;
                attachedPoint.overlookingFor3D = 40;
                attachedPoint.zoomlevelFor3D = 18;
                attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
                attachedPoint.enlargedEventPoint = nearPlace.point.toLatLng();
            } else if (nearPlace.remainDistance <= maxEnlargeDis && nearPlace.remainDistance >= 0) {  //途经点maxEnlargeDis以内
                hasEnlarge = true;
                float value = 2.3000002f;
                float zoomlevel = 15.7f + value * ((maxEnlargeDis - nearPlace.remainDistance) / maxEnlargeDis) * ((maxEnlargeDis - nearPlace.remainDistance) / maxEnlargeDis);
                attachedPoint.overlookingFor3D = 40 - (40 * (maxEnlargeDis - nearPlace.remainDistance) / maxEnlargeDis);
                attachedPoint.zoomlevelFor3D = zoomlevel;
                attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
                attachedPoint.enlargedEventPoint = nearPlace.point.toLatLng();
            }
        }
        return hasEnlarge;
    }

    /**
     * 构造备选路线的吸附点信息
     */
    private BackupRoutePoint buildBackupPoint(NavAttachedPoint attachedPoint, Route route) {
        // Null inputs give null, which the caller skips instead of adding to the backup list.
        if (attachedPoint != null && route != null) {
            BackupRoutePoint backupPoint = new BackupRoutePoint();
            backupPoint.setValidAttach(attachedPoint.isValidAttach);
            backupPoint.setRouteID(route.getRouteId());
            backupPoint.setPointIndex(attachedPoint.prePointIndex);
            backupPoint.setAttached(attachedPoint.attached);
            backupPoint.setRemaingDistance(route.remainingDistance);
            backupPoint.setRemaingTime(route.remainingTime);
            backupPoint.setRoadDirection(attachedPoint.roadDirection);
            backupPoint.setRemainTrafficLightCount(attachedPoint.remainTrafficLightCount);
            return backupPoint;
        }
        return null;
    }

    private void dispatchMatchLocation(MatchLocationInfo match, int nStatus) {
        if (match != null) {
            carNavEngine.setMatchPoint(match, nStatus);
        }
    }

    /**
     * 用路况刷新结果更新剩余时间(分钟)
     */
    private void applyRemainingTime(Route route) {
        if (route == null) {
            return;
        }
        // 上次服务端刷新成功, 且距离上次成功小于125s
        if (route.trafficRefreshSuccTime != 0
                && (int) (System.currentTimeMillis() / 1000) - route.trafficRefreshSuccTime < 125) {
            route.remainingTime = toMinutes(route.trafficTime);
        }
    }

    /**
     * Reports a waypoint once: the index must be non-negative, must match one of the route's pass
     * places, and must differ from the last one reported.
     */
    private void notifyPassedWayPoint(Route route, int pointIndex) {
        if (pointIndex < 0) {
            return;
        }
        if (!hasPassPlace(route, pointIndex)) {
            return;
        }
        if (pointIndex == lastPassedWayPoint) {
            return;
        }
        lastPassedWayPoint = pointIndex;
        if (uiListener != null) {
            uiListener.onPassedWayPoint(pointIndex);
        }
    }

    private boolean hasPassPlace(Route route, int pointIndex) {
        if (route == null || route.passes == null || route.passes.isEmpty()) {
            return false;
        }
        for (int i = 0; i < route.passes.size(); i++) {
            RoutePassPlace place = route.passes.get(i);
            if (place != null && place.pointIndex == pointIndex) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the UI's waypoint list for places beyond the last passed one, and writes the clamped
     * remaining distance and time back into each RoutePassPlace for later enlargement checks. It
     * returns null when the route has no pass places.
     */
    private ArrayList<TNKNaviToWayPointInfo> buildWayPointInfos(Route route) {

        if (route == null) {
            return null;
        }
        ArrayList<RoutePassPlace> passes = route.passes;
        ArrayList<LatLng> points = route.points;
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        // A temporary attached point built from the route's current match, used only to measure
        // the distance to each waypoint.
        attachedPoint.prePointIndex = route.pointIndex;
        attachedPoint.attached = route.matchedLatLng;
        attachedPoint.isValidAttach = true;
        ArrayList<TNKNaviToWayPointInfo> infos = new ArrayList<>();
        if (passes != null && passes.size() > 0) {
            for (int i = 0; i < passes.size(); i++) {
                RoutePassPlace routePassPlace = passes.get(i);
                if (routePassPlace == null || routePassPlace.pointIndex <= lastPassedWayPoint) {
                    continue;
                }
                TNKNaviToWayPointInfo info = new TNKNaviToWayPointInfo();
                info.setMid(routePassPlace.uid);
                info.setPointIndex(routePassPlace.pointIndex);
                int remainDistance =
                        RouteDistanceCalculator.calcTravelledDistance(points, attachedPoint, routePassPlace.pointIndex);
                info.setRemainDistance(Math.max(remainDistance, 0));
                routePassPlace.remainDistance = Math.max(remainDistance, 0);

                // Pass places and traffic items are paired by list position, and server times are
                // used only within 125 s of the pass-place refresh; they are then rounded up to
                // minutes with a floor of 1, so 61 s gives 2.
                if (route.routePassTrafficItems != null
                        && i < route.routePassTrafficItems.size()
                        && (int) (0.001 * System.currentTimeMillis()) - route.routePassTrafficRefreshSuccTime < 125) {// 上次服务端刷新成功, 且距离上次成功小于125s
                    int remainTime = (int) Math.ceil(route.routePassTrafficItems.get(i).remainTime / 60.0f);
                    info.setRemainTime(Math.max(remainTime, 1));
                    routePassPlace.remainTime = Math.max(remainTime, 1);
                } else {
                    int remainTime = calcPassRemainTime(route, routePassPlace.pointIndex);
                    info.setRemainTime(Math.max(remainTime, 1));
                    routePassPlace.remainTime = Math.max(remainTime, 1);
                }

                LatLng latLng = AssetBitmapLoader.toLatLng(routePassPlace.point);
                if (latLng != null) {
                    info.lat = latLng.getLatitude();
                    info.lng = latLng.getLongitude();
                }

                if (routePassPlace.originalPoint != null) {
                    info.originalLat = routePassPlace.originalPoint.getLatitude();
                    info.originalLng = routePassPlace.originalPoint.getLongitude();
                }

                infos.add(info);
            }
            return infos;
        }
        return null;
    }

    /**
     * The attached position is the matched point on the route when highly attached, and otherwise
     * the raw position. Source type 0 is labelled gps and any other type network, and a negative
     * matched index becomes -1.
     */
    private NavAttachedPoint buildAttachedPoint(boolean usehighAttachPoint, Route route, PosPoint matchPoint, RouteMatchResult matchResult, String routeid) {
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        attachedPoint.isValidAttach = usehighAttachPoint;
        attachedPoint.segmentIndex = route.segmentIndex;// 路段
        if (usehighAttachPoint) { // 找到位于引导线上的吸附点，使用吸附点/否则使用原始点
            attachedPoint.attached = route.matchedLatLng;
        } else {
            attachedPoint.attached =
                    new LatLng(matchPoint.getGeoCoordinate().getLat(), matchPoint.getGeoCoordinate().getLng());
        }
        attachedPoint.accuarcy = matchPoint.getPosAcc();
        attachedPoint.roadDirection = matchResult.getCourse();
        if (matchPoint.getGeoCoordinate() != null) {
            attachedPoint.location = new LatLng(matchPoint.getGeoCoordinate().getLat(), matchPoint.getGeoCoordinate().getLng());
        }

        attachedPoint.locationDirection = matchResult.getCourse();
        attachedPoint.altitude = matchPoint.getAlt();
        attachedPoint.provider = matchPoint.getSourceType() == 0 ? "gps" : "network";
        attachedPoint.mockGPS = matchResult.isMockGps();
        attachedPoint.timeStamp = matchPoint.getTimestamp();
        attachedPoint.velocity = matchPoint.getSpeed();
        attachedPoint.prePointIndex = matchResult.getMatchedIndex() < 0 ? -1 : matchResult.getMatchedIndex();
        attachedPoint.nextIntersectionPointIndex = route.nextIntersectionPointIndex;
        attachedPoint.actionLength = matchResult.getActionLength();
        attachedPoint.nextIntersectionDistance = route.nextIntersectionDistance;
        attachedPoint.preIntersectionDistance = route.preIntersectionDistance;
        attachedPoint.remainDistance = route.remainingDistance;
        attachedPoint.remainTime = route.remainingTime;
        attachedPoint.remainTrafficLightCount = route.remainTrafficLight;
        attachedPoint.highway = route.isHighway;
        attachedPoint.routeID = routeid;
        return attachedPoint;
    }

    /**
     * Copies one match result into the route. A missing next-road name becomes the destination
     * label for intersection types 60 to 62 and the unnamed-road label otherwise, and a next-next
     * intersection of zero or less is stored as -1.
     */
    private void applyRouteMatch(Route route, RouteMatchResult matchResult) {
        route.pointIndex = matchResult.getMatchedIndex();
        route.segmentIndex = findSegmentIndex(route, route.pointIndex);
        route.matchedLatLng = matchResult.getMatchedLatLng();
        route.remainTrafficLight = matchResult.getRemainLightCount();
        route.remainingDistance = matchResult.getTotalRemainDistance();
        route.remainingTime = AppKeyUtil.secondsToMinutes(matchResult.getRemainSeconds());
        route.currentSpeed = matchResult.getSpeed();
        route.nextIntersectionPointIndex = matchResult.getNextIntersectionPointIndex();
        route.nextIntersectionDistance = matchResult.getNextIntersectionRemainDistance();
        String nextRoadName = matchResult.getNextRoadName();
        if (nextRoadName == null) {
            if (matchResult.getNextIntersectionType() == 60 || matchResult.getNextIntersectionType() == 61
                    || matchResult.getNextIntersectionType() == 62) {
                nextRoadName = "目的地";
            } else {
                nextRoadName = "无名路";
            }
        }
        route.nextRoadName = nextRoadName;
        route.nextNextRoadName = matchResult.getCloseIntersectionNextRoadName();
        route.nextIntersection = matchResult.getNextIntersectionType();
        int nextNextIntersection = matchResult.getCloseIntersectionType();
        route.nextNextIntersection = nextNextIntersection <= 0 ? -1 : nextNextIntersection;
    }

    /**
     * For each route in the match map it updates route state, builds an attached point and stores
     * it as the route's mAttached. The selected route also drives speed, parallel-road, camera and
     * NavigationData updates, and the other routes' points are attached to it as backups.
     */
    private void updateRouteStates(Map<String, RouteMatchResult> matchResultList, PosPoint matchPoint) {
        ArrayList<BackupRoutePoint> parallelPoints = new ArrayList<>();
        NavAttachedPoint mainAttachedPoint = null;
        // HashMap key order is unspecified, so the order of backup points handed to the UI can
        // vary between updates.
        for (String routeid : matchResultList.keySet()) {
            Route route = routeManager.getRouteById(routeid);
            RouteMatchResult matchResult = matchResultList.get(routeid);
            if (route == null || matchResult == null) {
                continue;
            }
            applyRouteMatch(route, matchResult);
            boolean isMainRoute = routeid.equals(routeManager.selectedRouteId);
            if (isMainRoute) {
                currentSpeed = matchResult.getSpeed();
            }

            boolean usehighAttachPoint = matchResult.getSegmentIndex() >= 0;
            // Routes whose next intersection type or total remaining distance is 0 skip the
            // NavigationData update but still get a new attached point.
            boolean validRoute = matchResult.getNextIntersectionType() != 0 && matchResult.getTotalRemainDistance() != 0;
            if (usehighAttachPoint) { // 使用吸附点
                route.pointIndex = matchResult.getMatchedIndex();
                route.matchedLatLng = matchResult.getMatchedLatLng();
                route.segmentIndex = findSegmentIndex(route, route.pointIndex);
            }
            if (validRoute) {
                applyRemainingTime(route);
                NavigationData navData = buildNavigationData(route, matchResult);
                if (isMainRoute) {
                    updateParallelRoad(matchResult.getParallelRoadStatus());
                    updateElectronicEye(navData, route);
                    if (uiListener != null) {
                        uiListener.onUpdateNavigationData(navData);
                    }
                }
            }
            NavAttachedPoint attachedPoint = buildAttachedPoint(usehighAttachPoint, route, matchPoint, matchResult, routeid);
            if (isMainRoute) {
                mainAttachedPoint = attachedPoint;
            } else { // 备选路线update
                BackupRoutePoint parallelPoint = buildBackupPoint(attachedPoint, route);
                if (parallelPoint != null) {
                    parallelPoints.add(parallelPoint);
                }
            }

            updateZoomLevel2D(attachedPoint, route.nextIntersectionDistance, route.preIntersectionDistance, attachedPoint.highway);
            updateEnlargedStrategy(attachedPoint, route);
            route.mAttached = attachedPoint;
        }
        // The UI receives an attached point only when the selected route was among the matches;
        // otherwise the backup points built this round are discarded.
        if (uiListener != null && mainAttachedPoint != null) {
            mainAttachedPoint.backupRoutePoints = parallelPoints;
            uiListener.onUpdateAttachedPoint(mainAttachedPoint, null);
        }
    }

    /**
     * A negative speed gives -1, up to 5 gives 0, and anything above is rounded: 5.4 gives 0 and
     * 7.6 gives 8.
     */
    private int roundSpeed(float speed) {
        if (speed < 0) {
            return -1;
        }
        if (speed <= 5.f) {
            return 0;
        }
        return Math.round(speed);
    }

    /**
     * Estimates minutes to a pass place from the traffic delay along the route from the matched
     * position, preferring the fresher traffic items, so any result under a minute still shows as
     * 1.
     */
    private int calcPassRemainTime(Route route, int pointIndex) {
        if (route == null) {
            return 0;
        }
        ArrayList<TrafficItem> items =
                route.updateTrafficItems == null || route.updateTrafficItems.size() == 0
                        ? route.trafficItemsList : route.updateTrafficItems;
        int traffic =
                (int) RouteDistanceCalculator.calcTrafficDelay(items, route.points, route.pointIndex,
                        route.matchedLatLng, pointIndex);
        return toMinutes(traffic);
    }

    /**
     * Besides filling the UI data, this updates the public remainTime and remainDistance fields,
     * ends the speed zone once the car's vertex reaches its end index, and refreshes the waypoint
     * distances that checkPassEnlarge reads later.
     */
    private NavigationData buildNavigationData(Route mainRoute, RouteMatchResult matchResult) {
        NavigationData data = new NavigationData();
        if (mainRoute == null) {
            TLog.e("[drive_engine]", 1, "getNavigationData route nul!");
            return data;
        }

        data.setRemainTrafficLightCount(mainRoute.remainTrafficLight);
        data.setNextRoadName(mainRoute.nextRoadName);
        data.setNextNextRoadName(mainRoute.nextNextRoadName);

        String currentRoadName = mCurrentRoadName;
        data.setCurrentRoadName(TextUtils.isEmpty(currentRoadName) ? "无名路" : currentRoadName);
        data.setLimitSpeed(limitSpeed);
        data.setSpeedingReminder(speedingReminder);
        data.setExitName(exitName);
        data.setLeftTime(remainTime = mainRoute.remainingTime);
        data.setDistanceToNextRoad(mainRoute.nextIntersectionDistance);
        data.setLeftDistance(remainDistance = mainRoute.remainingDistance);
        data.setCurrentSpeed(roundSpeed(currentSpeed));
        // A special intersection type of 90 overrides the turn direction with 1001; any other type
        // uses the route's next intersection.
        if (matchResult.getNextSpecIntersectionType() == 90) {
            data.setTurnDirection(1001);
        } else {
            data.setTurnDirection(mainRoute.nextIntersection);
        }
        data.setNextNextTurnDirection(mainRoute.nextNextIntersection);
        // For example, with the zone ending at 420, reaching point index 420 clears the monitor,
        // so the UI stops receiving it.
        if (speedZoneEndIndex < 0 || mainRoute.pointIndex >= speedZoneEndIndex) {
            speedZoneEndIndex = -1;
            speedMonitorStatus = null;
        }
        data.setSpeedMonitorStatus(speedMonitorStatus);
        data.setToWayPointInfos(buildWayPointInfos(mainRoute));
        data.setShowingTipsMap(TipsState.isTipsShowing(enlargedImageState));
        data.setTipsText(enlargedImageState.tipsText);
        data.setNextMapTotalDistance(enlargedImageState.totalDistance);
        data.setNextMapRemainingDistance(enlargedImageState.remainingDistance);
        return data;
    }

    /**
     * Null, empty or the literal "no" all become the unnamed-road label, so NavigationData never
     * carries a blank current road name.
     */
    private void setRoadName(String roadName) {
        if (roadName == null || StringUtils.isEmpty(roadName) || roadName.compareTo("no") == 0) {
            mCurrentRoadName = "无名路";
        } else {
            mCurrentRoadName = roadName;
        }
    }

    /**
     * A null or empty buffer sends nothing; otherwise the converted location, which may be null,
     * goes to the UI.
     */
    private void notifyInertialLocation(byte[] nsgData, int length) {
        if (length <= 0 || nsgData == null) {
            return;
        }
        RouteGuidanceGPSPoint gpsPoint = new RouteGuidanceGPSPoint();
        gpsPoint.source = 1;
        InertialLocation location = NavDataConverter.toInertialLocation(gpsPoint);
        TLog.e("[drive_engine]", 1, "onInertialLocation:" + (location != null ? location.toString() : "null"));
        if (uiListener != null) {
            uiListener.onInertialLocation(location);
        }
    }
}
