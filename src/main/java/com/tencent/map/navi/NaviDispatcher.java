/*
 * Carries navigation events from whatever thread reports them to the main thread, then hands each
 * one to up to three groups of receivers: registered INaviView views, TencentNaviCallback
 * callbacks and TencentNaviListener listeners. Most public on/post methods pack their arguments
 * into a Message with a numeric what code and queue it on a MessageHandler bound to the main
 * looper. handleMessage switches on that code, unpacks msg.obj or arg1/arg2, and usually goes
 * through a static invoke helper to a private notify method that loops over the receivers. Many
 * events reach only views that also implement IMapView; some reach only callbacks or only
 * listeners. init must run first, because each queuing method does nothing while handler is null,
 * and release drops pending messages and the receiver lists.
 */
package com.tencent.map.navi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.EventPoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.miscellaneous.NavAttachedListener;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.navi.car.CongestionReminder;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.picture.IntersectionImageLoader;
import com.tencent.map.ui.IMapView;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责分发导航事件
 */
public class NaviDispatcher {

    /**
     * Static, so one lock is shared by every NaviDispatcher instance. init and release hold it
     * while creating or clearing handler and the lists. onUpdateAttachedLocation and
     * postNavigationData check and use handler inside it, so release cannot null handler between
     * their check and their send.
     */
    private static final byte[] lock = new byte[0];

    /**
     * Registered views. The list is null before init and after release, and each method that walks
     * it checks for that first.
     */
    private ArrayList<INaviView> views;

    /**
     * Filled only by setCallbacks; init does not create it. Until it is set, callback-only events
     * such as passed waypoints and idle sections reach nobody.
     */
    private ArrayList<TencentNaviCallback> callbacks;

    /**
     * init creates an empty list if none is set. setListeners replaces it with the caller's own
     * list, and release clears and drops it.
     */
    private ArrayList<TencentNaviListener> listeners;

    /**
     * Handler on the main looper, created by init and nulled by release. While it is null, every
     * method that queues a message returns without doing anything.
     */
    private Handler handler;

    /**
     * Bundles a route with its change reason so both travel in one msg.obj for message 1045, which
     * notifyRouteChanged unpacks.
     */
    public static class RouteChangeInfo {
        public Route route;
        public RouteChangedReason reason;

        /**
         * Neither argument is checked here. route is expected to be non-null, because
         * notifyRouteChanged reads its traffic lists directly.
         */
        public static RouteChangeInfo create(Route route, RouteChangedReason reason) {
            RouteChangeInfo changeInfo = new RouteChangeInfo();
            changeInfo.route = route;
            changeInfo.reason = reason;
            return changeInfo;
        }
    }

    /**
     * Ignores null views, views already present (checked with contains, so by equals), and calls
     * made while views is null, that is before init or after release.
     */
    public void addNaviView(INaviView naviView) {
        if (naviView != null && null != views && !views.contains(naviView)) {
            views.add(naviView);
        }
    }

    /**
     * Empties the list but keeps it, so views can be added again without another init.
     */
    public void removeAllNaviViews() {
        if (null != views && views.size() > 0) {
            views.clear();
        }
    }

    /**
     * Removes the first entry equal to naviView. An absent view, a null argument or a null list is
     * ignored.
     */
    public void removeNaviView(INaviView naviView) {
        if (naviView != null && null != views && views.contains(naviView)) {
            views.remove(naviView);
        }
    }

    /**
     * Toasts reach only views that also implement IMapView; other INaviView implementations are
     * skipped.
     */
    private void notifyToastTips(int type, String msg) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onToastTips(type, msg);
                }
            }
        }
    }

    /**
     * IMapView views hear first, then every listener; callbacks are not told about GPS status.
     */
    private void notifyGpsStatus(boolean enabled) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onGpsStatusChanged(enabled);
                }
            }
        }

        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onGpsStatusChanged(enabled);
            }
        }
    }

    /**
     * Unlike the status change, signal strength goes to every non-null view, IMapView or not, and
     * then to every listener.
     */
    private void notifyGpsRssi(int rssi) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null) {
                    naviView.onGpsRssiChanged(rssi);
                }
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onGpsRssiChanged(rssi);
            }
        }
    }

    private void notifyGpsWeak() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null) {
                    naviView.onGpsWeakNotify();
                }
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onGpsWeakNotify();
            }
        }
    }

    /**
     * A strong signal reaches views only; listeners and callbacks get no matching call, while
     * notifyGpsWeak also tells listeners.
     */
    private void notifyGpsStrong() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null) {
                    naviView.onGpsStrongNotify();
                }
            }
        }
    }

    /**
     * Runs on the caller's thread when called directly, and on the main thread for message 1041.
     * Only ride and walk listeners get the heading; other listener types are skipped.
     */
    public void updateDirectionBySensor(float direction) {
        if (null == listeners) {
            return;
        }

        for (TencentNaviListener listener : listeners) {
            // The ride type is tested first, so a listener implementing both interfaces gets
            // exactly one call, through the ride interface.
            if (listener instanceof TencentRideNaviListener) {
                ((TencentRideNaviListener) listener).onDirectionUpdateBySensor(direction);
            } else if (listener instanceof TencentWalkNaviListener) {
                ((TencentWalkNaviListener) listener).onDirectionUpdateBySensor(direction);
            }
        }

    }


    /**
     * Reached through message 1040. onUpdateCurrentRoute does not queue a null routeData.
     */
    private void notifyCurrentRoute(RouteData routeData) {
        if (null == listeners) {
            return;
        }

        for (TencentNaviListener listener : listeners) {
            listener.onUpdateCurrentRoute(routeData);
        }
    }

    /**
     * The TTS mode goes only to IMapView views; callbacks and listeners are not told.
     */
    private void notifyNavTtsMode(NavTtsMode ttsMode) {
        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            if (naviView instanceof IMapView) {
                ((IMapView) naviView).setNavTtsMode(ttsMode);
            }
        }
    }

    /**
     * Entering an idle section is reported to callbacks alone.
     */
    private void notifyIdleRange(IdleRangeInfo idleRangeInfo) {
        if (null == callbacks) {
            return;
        }

        for (TencentNaviCallback callback : callbacks) {
            callback.onEnterIdleSection(idleRangeInfo);
        }
    }

    /**
     * Every registered view gets the recommendation, including views that are not IMapView.
     */
    private void notifyRouteRecommend(RecommendRouteInfo info) {
        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            naviView.onRouteRecommend(info);
        }
    }

    /**
     * Counterpart of notifyEnlargedIntersection. It is reached through message 1012, which
     * onHideEnlargedIntersection queues.
     */
    private void notifyHideEnlargedIntersection() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null) {
                    naviView.onHideEnlargedIntersection();
                }
            }
        }
    }

    /**
     * Callbacks are told before listeners; views get no arrival call.
     */
    private void notifyArrivedDestination() {
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onArrivedDestination();
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onArrivedDestination();
            }
        }
    }

    /**
     * Same order as arrival: callbacks, then listeners, and no views.
     */
    private void notifyOffRoute() {
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onOffRoute();
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onOffRoute();
            }
        }
    }

    /**
     * IMapView views hear of the start first, then callbacks, then listeners; stopNavi keeps the
     * same order.
     */
    private void notifyStartNavi() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onStartNavi();
                }

            }
        }
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onStartNavi();
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onStartNavi();
            }
        }
    }

    /**
     * Reached either directly from onStopNavi on the main thread or through message 1026, so
     * receivers are called on the main thread in both cases.
     */
    private void stopNavi() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onStopNavi();
                }
            }
        }

        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onStopNavi();
            }
        }

        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onStopNavi();
            }
        }
    }

    private boolean isSuppressed() {
        return false;
    }

    /**
     * Called synchronously from onVoiceBroadcast on the caller's thread, because the caller needs
     * the combined answer back; it does not go through the handler. A null tts returns 0 without
     * asking any receiver.
     */
    private int dispatchVoiceBroadcast(NaviTts tts) {
        if (null == tts) {
            return 0;
        }

        // every receiver is asked; the result is 1 only if all of them returned non-zero
        boolean resp = true;
        // With no callbacks and no listeners, resp stays true and 1 is returned. Example: a
        // callback returning 2 keeps resp true, then a listener returning 0 makes it false, so the
        // result is 0.
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                int ret = callback.onVoiceBroadcast(tts);
                resp = (0 != ret) && resp;
            }
        }

        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                int ret = listener.onVoiceBroadcast(tts);
                resp = (0 != ret) && resp;
            }
        }

        return resp ? 1 : 0;
    }

    /**
     * Unpacks message 10221 as built by onUpdateTraffic. obj is {routeID, trafficItems, latLngs,
     * needRefreshAllOverlay}, and arg1/arg2 carry the total and remaining distance.
     */
    private void dispatchTrafficMessage(Message msg) {
        Object[] params = (Object[]) msg.obj;
        String currentRouteID = (String) params[0];
        boolean needRefreshAllOverlay = (Boolean) params[3];
        // Index 1 holds the traffic items and index 2 the points, the reverse of their order in
        // the onUpdateTraffic parameter list. Both are ArrayList, so swapped indices would not
        // fail at the cast but would give views the wrong list.
        ArrayList<TrafficItem> trafficItems = (ArrayList<TrafficItem>) params[1];
        ArrayList<LatLng> latLngs = (ArrayList<LatLng>) params[2];

        // The distances travel in arg1 and arg2 rather than in the array, so they need no boxing.
        int totalDistance = msg.arg1;
        int remainDistance = msg.arg2;
        if (null != views) {
            for (INaviView naviView : views) {
                if (null != naviView) {
                    naviView.onUpdateTraffic(currentRouteID, totalDistance, remainDistance,
                            latLngs, trafficItems, needRefreshAllOverlay);
                }
            }
        }
    }

    /**
     * Copies the engine's attached point into a new AttachedPoint field by field, adds an
     * EventPoint when allowed, and passes the result to IMapView views only. A null point is
     * dropped.
     */
    private void notifyAttachedPoint(NavAttachedPoint navAttachedPoint) {
        if (null == navAttachedPoint) {
            return;
        }
        // A fresh object is built for every message, so two updates never share one AttachedPoint.
        AttachedPoint attachedPoint = new AttachedPoint();
        attachedPoint.setRouteID(navAttachedPoint.routeID);
        attachedPoint.setValidAttach(navAttachedPoint.isValidAttach);

        attachedPoint.setLocation(navAttachedPoint.location);
        attachedPoint.setAttached(navAttachedPoint.attached);
        attachedPoint.setSegmentIndex(navAttachedPoint.segmentIndex);
        attachedPoint.setPrePointIndex(navAttachedPoint.prePointIndex);
        attachedPoint.setRoadDirection(navAttachedPoint.roadDirection);
        attachedPoint.setLocationDirection(navAttachedPoint.locationDirection);
        attachedPoint.setVelocity(navAttachedPoint.velocity);
        attachedPoint.setTimeStamp(navAttachedPoint.timeStamp);
        attachedPoint.setHighway(navAttachedPoint.highway);
        // The 2D and 3D camera values are public fields on AttachedPoint and are assigned directly
        // instead of through setters.
        attachedPoint.overlookingFor2D = navAttachedPoint.overlookingFor2D;
        attachedPoint.zoomlevelFor2D = navAttachedPoint.zoomlevelFor2D;
        attachedPoint.overlookingFor3D = navAttachedPoint.overlookingFor3D;
        attachedPoint.zoomlevelFor3D = navAttachedPoint.zoomlevelFor3D;
        attachedPoint.setBackupRoutePoints(navAttachedPoint.backupRoutePoints);
        attachedPoint.setRemainDistance(navAttachedPoint.remainDistance);
        attachedPoint.setRemainTime(navAttachedPoint.remainTime);
        attachedPoint
                .setRemainTrafficLightCount(navAttachedPoint.remainTrafficLightCount);
        attachedPoint.setEnlargedStrategy(navAttachedPoint.enlargedStrategy);
        attachedPoint.setEnlargedEventPoint(navAttachedPoint.enlargedEventPoint);
        attachedPoint
                .setNextIntersectionPointIndex(navAttachedPoint.nextIntersectionPointIndex);
        attachedPoint.setActionLength(navAttachedPoint.actionLength);
        attachedPoint.nextIntersectionDistance = navAttachedPoint.nextIntersectionDistance;

        // The event point is copied only when the engine supplied one and the point counts as
        // validly attached. Validity is read back through attachedPoint, so setValidAttach above
        // must stay ahead of this check; otherwise the AttachedPoint carries no event point.
        NavAttachedListener navEventPoint = navAttachedPoint.eventPoint;
        if (null != navEventPoint && attachedPoint.isValidAttach()) {
            EventPoint eventPoint = new EventPoint();
            eventPoint.setSegmentIndex(navEventPoint.segmentIndex);
            eventPoint.setPointIndex(navEventPoint.pointIndex);
            eventPoint.setIntersection(navEventPoint.intersection);
            eventPoint.setActionLength(navEventPoint.actionLength);
            eventPoint.setDistance(navEventPoint.distance);
            attachedPoint.setEventPoint(eventPoint);
        }
        // Views that are not IMapView get no position update.
        if (null != views) {
            for (INaviView naviView : views) {
                if (null != naviView && naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdatePosition(attachedPoint);
                }

            }
        }
    }

    /**
     * Route traffic status goes to every non-null view. The other onUpdateTraffic overload,
     * handled by dispatchTrafficMessage, carries the raw item and point lists instead.
     */
    private void notifyTraffic(RouteTrafficStatus routeTrafficStatus) {
        if (null != views) {
            for (INaviView naviView : views) {

                if (null != naviView) {
                    naviView.onUpdateTraffic(routeTrafficStatus);
                }
            }
        }
    }

    /**
     * Callbacks first, then listeners. Views do not see the attached location here; they get
     * positions through notifyAttachedPoint.
     */
    private void notifyAttachedLocation(AttachedLocation attachedLocation) {
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onUpdateAttachedLocation(attachedLocation);
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onUpdateAttachedLocation(attachedLocation);
            }
        }
    }

    private void notifyParallelRoad(ParallelRoadStatus parallelRoadStatus) {
        if (isSuppressed()) {
            return;
        }
        // Each callback gets two calls per update, the status and then its first hint road type.
        // Example: a null status gives onUpdateParallelRoadStatus(null) followed by
        // onUpdateRoadType(0).
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onUpdateParallelRoadStatus(parallelRoadStatus);
                callback.onUpdateRoadType(null != parallelRoadStatus ? parallelRoadStatus
                        .getFirstHintRoadType() : 0);
            }
        }

        // IMapView views then receive the whole status, null included.
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdateRoadTypeNearby(parallelRoadStatus);
                }
            }
        }
    }

    /**
     * Views first, then listeners. postNavigationData never queues a null data object.
     */
    private void notifyNavigationData(NavigationData data) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (null != naviView) {
                    naviView.onUpdateNavigationData(data);
                }
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onUpdateNavigationData(data);
            }
        }
    }

    /**
     * Every non-null view gets the bitmap, while the vector-data and union forms below go to
     * IMapView views only.
     */
    private void notifyEnlargedIntersection(android.graphics.Bitmap bitmap) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (null != naviView) {
                    naviView.onShowEnlargedIntersection(bitmap);
                }
            }
        }
    }

    private void notifyEnlargedVectorData(byte[] enlargedVectorData) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (null != naviView && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowEnlargedIntersectionVectorData(enlargedVectorData);
                }
            }
        }
    }

    private void notifyEnlargedIntersectionUnion(IntersectionImageLoader.DecodeResult decodeResult) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (null != naviView && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowEnlargedIntersectionUnion(decodeResult);
                }
            }
        }
    }

    /**
     * A null laneInfo is dropped before any view is touched.
     */
    private void notifyGuidedLane(GuidedLaneInfo laneInfo) {
        if (laneInfo == null) {
            return;
        }

        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            if (null != naviView) {
                // Each view gets the bitmap from laneInfo first and then the full info, in that
                // order.
                naviView.onShowGuidedLane(laneInfo.getBitmap());
                naviView.onShowGuidedLaneInfo(laneInfo);
            }
        }
    }

    /**
     * Congestion reminders reach only IMapView views.
     */
    private void dispatchCongestionReminder(CongestionReminder congestionReminder) {
        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            if (naviView instanceof IMapView) {
                ((IMapView) naviView).notifyCongestionReminder(congestionReminder);
            }
        }
    }

    private void notifyDeleteBackupRoutes(ArrayList<String> removedRouteIds) {
        // The log line runs before any check, so every delivered message 1046 is logged, including
        // one that is then dropped as null or empty.
        TLog.d("navidev", 1, "didDeleteBackupRoutes..." + Thread.currentThread());
        if (null == removedRouteIds) {
            return;
        }

        // An empty list is not forwarded, so views never receive an empty delete.
        if (0 == removedRouteIds.size()) {
            return;
        }

        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            if (null != naviView) {
                naviView.onDeleteBackupRoutes(removedRouteIds);
            }
        }
    }

    /**
     * A null list is dropped, but unlike deletes, an empty list is still forwarded.
     */
    private void notifyAddBackupRoutes(ArrayList<Route> addedRouteIds) {
        if (null == addedRouteIds) {
            return;
        }

        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            // An IMapView view first receives the raw Route list through onInnerAddBackupRoutes.
            // Then, like any other non-null view, it gets a RouteData list from
            // AppKeyUtil.toRouteDataList, and that conversion runs again for each view.
            if (naviView instanceof IMapView) {
                ((IMapView) naviView).onInnerAddBackupRoutes(addedRouteIds);
            }
            if (null != naviView) {
                naviView.onAddBackupRoutes(AppKeyUtil.toRouteDataList(addedRouteIds));
            }
        }
    }

    /**
     * onUpdateBackupRoutesTraffic has already refused null and empty lists, so this forwards the
     * list unchanged to every non-null view.
     */
    private void notifyBackupRoutesTraffic(ArrayList<RouteTrafficStatus> backTrafficStatus) {
        if (null == views) {
            return;
        }

        for (INaviView naviView : views) {
            if (null != naviView) {
                naviView.onUpdateBackupRoutesTraffic(backTrafficStatus);
            }
        }
    }

    /**
     * IMapView views first, then listeners. The flag arrives boxed in msg.obj for message 1027 and
     * is unboxed in the handler.
     */
    private void notifyChangeRes(boolean dayVersion) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onChangeRes(dayVersion);
                }
            }
        }
        if (null != listeners) {
            for (TencentNaviListener listener : listeners) {
                listener.onChangeRes(dayVersion);
            }
        }
    }

    /**
     * IMapView views receive all routes and the running route's id.
     */
    private void notifyRouteUpdate(List<Route> routes, String runRouteId) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdateRoute(routes, runRouteId);
                }
            }
            // Listeners learn the running route only when views is non-null and runRouteId is
            // non-null, because this block sits inside the views check.
            if (null != listeners && null != runRouteId) {
                Route runRoute = null;
                // A linear search in which the first route whose id equals runRouteId wins.
                // Example: routes with ids "a" and "b" and runRouteId "b" pass route "b" on. With
                // no match, runRoute stays null and is handed to AppKeyUtil.toRouteData as is.
                // routes must be non-null whenever runRouteId is.
                for (Route route : routes) {
                    if (runRouteId.equals(route.getRouteId())) {
                        runRoute = route;
                        break;
                    }
                }
                for (TencentNaviListener listener : listeners) {
                    listener.onUpdateCurrentRoute(AppKeyUtil.toRouteData(runRoute));
                }
            }
        }
    }

    /**
     * Turn start, like turn completed below, goes only to IMapView views.
     */
    private void notifyTurnStart() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onTurnStart();
                }
            }
        }
    }

    private void notifyTurnCompleted() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onTurnCompleted();
                }
            }
        }
    }

    /**
     * The waypoint index comes from arg1 of message 1008 and goes to callbacks only.
     */
    private void notifyPassedWayPoint(int index) {
        if (null != callbacks) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onPassedWayPoint(index);
            }
        }
    }

    private void notifyHideElectronicEyeMarker() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onHideElectronicEyeMarker();
                }
            }
        }
    }

    private void notifyElectronicEyeMarker(ArrayList<ElectronicEyeInfo> eyeInfos) {
        if (isSuppressed()) {
            return;
        }

        // The marker list goes unchanged to IMapView views.
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowElectronicEyeMarker(eyeInfos);
                }
            }
        }

    }

    /**
     * Every non-null view is told, IMapView or not, as with the lane images that notifyGuidedLane
     * shows.
     */
    private void notifyHideGuidedLane() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null) {
                    naviView.onHideGuidedLane();
                }
            }
        }
    }

    /**
     * Code 0 starts smart location and code 1 ends it on each non-null view; any other code
     * reaches no view.
     */
    private void notifySmartLoc(int code) {
        if (!(null != views)) {
            return;
        }

        for (INaviView view : views) {
            if (null == view) {
                continue;
            }
            if (code == 0) {
                view.onSmartLocStart();
            } else if (code == 1) {
                view.onSmartLocEnd();
            }
        }
    }

    /**
     * exitInfo is passed through unchecked, null included, to IMapView views.
     */
    private void notifyExitInfo(String exitInfo) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowExitInfo(exitInfo);
                }
            }
        }
    }

    private void notifyHideExitInfo() {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onHideExitInfo();
                }
            }
        }
    }

    /**
     * tipsDistance, null included, is passed to IMapView views.
     */
    private void notifyDistanceOfTips(TipsDistance tipsDistance) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdateDistanceOfTipsType(tipsDistance);
                }
            }
        }
    }

    private void notifyShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo) {
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowTrafficBubble(trafficBubbleInfo);
                }
            }
        }
    }

    private void notifyHideTrafficBubble(String type) {
        // onHideTrafficBubble queues a null type as well, so the null check happens here on the
        // main thread.
        if (null == type) {
            return;
        }
        if (null != views) {
            for (INaviView naviView : views) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onHideTrafficBubble(type);
                }
            }
        }
    }

    private void notifyRouteChanged(RouteChangeInfo info) {
        // A null info is dropped; info.route must be non-null, because its lists are read below.
        if (null == info) {
            return;
        }
        if (null != views) {
            // Picks the traffic list: updateTrafficItems if it has at least one item, otherwise
            // trafficItemsList. Example: an empty updateTrafficItems alongside a three-item
            // trafficItemsList sends those three items.
            ArrayList<TrafficItem> trafficItems = info.route.updateTrafficItems;
            if (null == trafficItems || 0 == trafficItems.size()) {
                trafficItems = info.route.trafficItemsList;
            }
            for (INaviView naviView : views) {
                // IMapView views get the raw Route first. Then every non-null view gets two
                // onRouteDidChange calls, without and with the reason, each with its own
                // AppKeyUtil.toRouteData conversion.
                if (naviView instanceof IMapView) {
                    ((IMapView) naviView).onInnerRouteDidChange(info.route);
                }
                if (null != naviView) {
                    naviView.onRouteDidChange(AppKeyUtil.toRouteData(info.route), trafficItems);
                    naviView.onRouteDidChange(AppKeyUtil.toRouteData(info.route), trafficItems, info.reason);
                }
            }
        }

    }

    public void onStubEvent(String stubResponse) {

    }

    /**
     * Always queued as message 1025, even when called on the main thread, so start receivers run
     * in a later turn of the main loop.
     */
    public void onStartNavi() {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = 1025;
            handler.sendMessage(msg);
        }
    }

    /**
     * 在主线程上直接停止，否则投递到主线程
     */
    public void onStopNavi() {
        // Comparing loopers tells whether the caller is already on the main thread. Because
        // onStartNavi always queues, a stop requested on the main thread right after a start
        // reaches receivers before the queued start does.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            stopNavi();
        } else {
            if (null != handler) {
                Message msg = handler.obtainMessage();
                msg.what = 1026;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Sends an empty message carrying only its what code; the handler routes 1016 to
     * notifyHideElectronicEyeMarker.
     */
    public void onHideElectronicEyeMarker(String routeId) {
        if (null != handler) {
            handler.sendEmptyMessage(1016);
        }
    }

    public void onHideEnlargedIntersection(String routeId) {
        if (null != handler) {
            handler.sendEmptyMessage(1012);
        }
    }

    /**
     * Message 1003 leads to notifyArrivedDestination, which tells callbacks and then listeners.
     */
    public void onArrivedDestination(String routeId) {
        if (null != handler) {
            handler.sendEmptyMessage(1003);
        }
    }

    public void onHideGuidedLane(String routeId) {
        if (null != handler) {
            handler.sendEmptyMessage(1018);
        }
    }

    public void onPendingEvent(String routeId) {
        if (null != handler) {
            handler.sendEmptyMessage(1020);
        }
    }

    /**
     * Weak and strong signal use codes 1038 and 1039 and carry no payload.
     */
    public void onGpsWeak() {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = 1038;
            handler.sendMessage(msg);
        }
    }

    public void onGpsStrong() {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = 1039;
            handler.sendMessage(msg);
        }
    }


    /**
     * Packs {routeIds, latLngs} in that order. Case 1031 reads them back by index and gives them
     * to callbacks only.
     */
    public void onFollowRouteClick(String routeIds, ArrayList<LatLng> latLngs) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = new Object[] {routeIds, latLngs};
            msg.what = 1031;
            handler.sendMessage(msg);
        }
    }

    public void onOffRoute() {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = 1004;
            handler.sendMessage(msg);
        }
    }

    public void onUpdateCurrentRoute(RouteData routeData) {
        // A null routeData is not queued.
        if ((null != handler) && (null != routeData)) {
            Message msg = handler.obtainMessage();
            msg.what = 1040;
            msg.obj = routeData;
            handler.sendMessage(msg);
        }
    }

    public void onUpdateTraffic(String currentRouteID, int totalDistance, int remainDistance,
            ArrayList<LatLng> latLngs, ArrayList<TrafficItem> trafficItems,
            boolean needRefreshAllOverlay) {

        // Logs both distances on the calling thread before anything is queued.
        TLog.d("navisdk", 2, "onUpdateTraffic totalDistance: " + totalDistance + ", remainDistance: " + remainDistance);

        if (null != handler) {
            Message msg = handler.obtainMessage();
            // The array order is route id, traffic items, points, refresh flag;
            // dispatchTrafficMessage reads these same indices. needRefreshAllOverlay is autoboxed
            // to Boolean.
            msg.obj = new Object[] {currentRouteID, trafficItems, latLngs, needRefreshAllOverlay};
            msg.arg1 = totalDistance;
            msg.arg2 = remainDistance;
            msg.what = 10221;
            handler.sendMessage(msg);
        }
    }

    public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
        // The null check and the send happen under lock, so release cannot null handler between
        // them.
        synchronized (lock) {
            if (null != handler) {
                Message msg = handler.obtainMessage();
                msg.obj = attachedLocation;
                msg.what = 1028;
                handler.sendMessage(msg);
            }
        }
    }

    public void onUpdateRoute(List<Route> routes, String runRouteId) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            // notifyRouteUpdate receives index 0 as the route list and index 1 as the running
            // route id.
            msg.obj = new Object[] {routes, runRouteId};
            msg.what = 1001;
            handler.sendMessage(msg);
        }
    }

    public void onChangeRes(boolean dayVersion) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            // dayVersion is autoboxed into obj, and case 1027 unboxes it.
            msg.obj = dayVersion;
            msg.what = 1027;
            handler.sendMessage(msg);
        }
    }

    /**
     * Synchronous: returns the 1 or 0 combined by dispatchVoiceBroadcast on the caller's thread.
     */
    public int onVoiceBroadcast(NaviTts tts) {
        return dispatchVoiceBroadcast(tts);
    }

    /**
     * Can be called more than once: each piece is created only if missing, so a second call keeps
     * the existing views and listeners. callbacks is not touched.
     */
    public void init() {
        synchronized (lock) {
            if (null == handler) {
                // Bound to the main looper whichever thread calls init, so all queued events are
                // handled on the main thread.
                handler = new MessageHandler(Looper.getMainLooper());
            }

            if (null == views) {
                views = new ArrayList<INaviView>();
            }

            if (null == listeners) {
                listeners = new ArrayList<TencentNaviListener>();
            }
        }
    }

    /**
     * After release, each queuing method does nothing until init runs again, and the notify
     * methods find views and listeners null.
     */
    public void release() {
        synchronized (lock) {
            if (null != handler) {
                // A null token removes every pending callback and message, so nothing queued
                // before release is delivered afterwards.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (null != views) {
                views.clear();
                views = null;
            }
            if (null != listeners) {
                // listeners may be the list handed to setListeners, so this clear empties the
                // caller's list too.
                listeners.clear();
                listeners = null;
            }
        }
    }

    public void onGpsStatusChanged(boolean enabled) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            // The flag is encoded as 1 or 0 in arg1, and case 1006 decodes it with arg1 == 1.
            msg.arg1 = enabled ? 1 : 0;
            msg.what = 1006;
            handler.sendMessage(msg);
        }
    }

    public void postSwitchState(boolean enabled) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.arg1 = enabled ? 1 : 0;
            msg.what = 1005;
            handler.sendMessage(msg);
        }
    }

    public void onGpsRssiChanged(int rssi) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            // rssi travels in arg1, so no boxing is needed.
            msg.arg1 = rssi;
            msg.what = 1007;
            handler.sendMessage(msg);
        }
    }

    public void postPassedWayPoint(String routeId, int index) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            // Only the index is carried, in arg1, for message 1008.
            msg.arg1 = index;
            msg.what = 1008;
            handler.sendMessage(msg);
        }
    }

    public void postToastTips(int type, String msg) {
        if (null != handler) {
            Message message = handler.obtainMessage();
            // type is autoboxed into the array; case 1036 unboxes it inside a try.
            message.obj = new Object[] {type, msg};
            message.what = 1036;
            handler.sendMessage(message);
        }
    }

    public void postSmartLoc(int code) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            // The code is forwarded in arg1; notifySmartLoc acts on 0 and 1.
            msg.arg1 = code;
            msg.what = 1037;
            handler.sendMessage(msg);
        }
    }

    public void postElectronicEyeMarker(String routeId, ArrayList<ElectronicEyeInfo> electronicEyeInfos) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = electronicEyeInfos;
            msg.what = 1015;
            handler.sendMessage(msg);
        }
    }

    public void postAttachedPoint(NavAttachedPoint navAttachedPoint) {
        // A null point is never queued.
        if (null != handler && null != navAttachedPoint) {
            Message msg = handler.obtainMessage();
            msg.obj = navAttachedPoint;
            msg.what = 1002;
            handler.sendMessage(msg);
        }
    }

    public void postNavigationData(String routeId, NavigationData navigationData) {
        synchronized (lock) {
            // Null data is not queued, and the check and send sit under lock, as in
            // onUpdateAttachedLocation.
            if (null != handler && null != navigationData) {
                Message msg = handler.obtainMessage();
                msg.obj = navigationData;
                msg.what = 1024;
                handler.sendMessage(msg);
            }
        }
    }

    public void postEnlargedIntersectionUnion(IntersectionImageLoader.DecodeResult decodeResult) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = decodeResult;
            msg.what = 1051;
            handler.sendMessage(msg);
        }
    }

    public void postGuidedLane(String routeId, GuidedLaneInfo laneInfo) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = laneInfo;
            msg.what = 1017;
            handler.sendMessage(msg);
        }
    }

    public void notifyCongestionReminder(CongestionReminder congestionReminder) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = congestionReminder;
            msg.what = 1052;
            handler.sendMessage(msg);
        }
    }

    public void postParallelRoad(ParallelRoadStatus parallelRoadStatus) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = parallelRoadStatus;
            msg.what = 1023;
            handler.sendMessage(msg);
        }
    }

    public void postRouteChanged(Route route, RouteChangedReason reason) {
        if (null != handler) {
            // obtainMessage(what, obj) followed by sendToTarget fills what and obj and sends the
            // message to this same handler.
            handler.obtainMessage(1045,
                    RouteChangeInfo.create(route, reason)).sendToTarget();
        }
    }

    public void postAddBackupRoutes(ArrayList<Route> routes) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = routes;
            msg.what = 1047;
            handler.sendMessage(msg);
        }
    }

    public void postDeleteBackupRoutes(ArrayList<String> removedRouteIds) {
        // A null list is not queued; empty lists are filtered later, in notifyDeleteBackupRoutes.
        if (null != handler && null != removedRouteIds) {
            Message msg = handler.obtainMessage();
            msg.obj = removedRouteIds;
            msg.what = 1046;
            handler.sendMessage(msg);
        }
    }

    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> backTrafficStatus) {
        // Null or empty traffic lists are dropped even before handler is checked.
        if (null != backTrafficStatus && !backTrafficStatus.isEmpty()) {
            if (null != handler) {
                Message msg = handler.obtainMessage();
                msg.obj = backTrafficStatus;
                msg.what = 1049;
                handler.sendMessage(msg);
            }
        }
    }

    public void postIdleRange(IdleRangeInfo idleRangeInfo) {
        if (null != handler) {
            handler.obtainMessage(1054, idleRangeInfo).sendToTarget();
        }
    }

    public void postRouteRecommend(RecommendRouteInfo info) {
        if (null != handler) {
            handler.obtainMessage(1053, info).sendToTarget();
        }
    }

    public void postNavTtsMode(NavTtsMode navTtsMode) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = navTtsMode;
            msg.what = 1050;
            handler.sendMessage(msg);
        }
    }

    public void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = routeTrafficStatus;
            msg.what = 1048;
            handler.sendMessage(msg);
        }
    }

    public void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = trafficBubbleInfo;
            msg.what = 1043;
            handler.sendMessage(msg);
        }
    }

    public void onHideTrafficBubble(String type) {
        if (null != handler) {
            Message msg = handler.obtainMessage();
            msg.obj = type;
            msg.what = 1044;
            handler.sendMessage(msg);
        }
    }

    /**
     * 设置导航回调列表
     * 
     * @param callbacks
     */
    public void setCallbacks(ArrayList<TencentNaviCallback> callbacks) {
        // Stored by reference, so the dispatcher walks this same list on the main thread.
        this.callbacks = callbacks;
    }

    /**
     * 设置导航监听器列表
     * 
     * @param listeners
     */
    public void setListeners(ArrayList<TencentNaviListener> listeners) {
        // Stored by reference, replacing any list init created; release later clears this very
        // list object.
        this.listeners = listeners;
    }

    public void onUpdateDistanceOfTipsType(TipsDistance tipsDistance) {

        // The handler check sits outside lock; only building and sending the message happen inside
        // it.
        if (null != handler) {
            synchronized (lock) {
                Message msg = handler.obtainMessage();
                msg.obj = tipsDistance;
                msg.what = 1035;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     * An inner, non-static class, so it holds its NaviDispatcher and calls it through
     * NaviDispatcher.this. Each case must cast msg.obj to exactly what the matching queuing method
     * stored.
     */
    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == msg) {
                return;
            }

            // A what code without a case falls to default and is dropped.
            switch (msg.what) {

                case 1001:
                    Object[] params = (Object[]) msg.obj;
                    List<Route> routes = (List<Route>) params[0];
                    String runRouteId = (String) params[1];
                    invokeRouteUpdate(NaviDispatcher.this, routes, runRouteId);
                    break;
                case 10221:
                    invokeTrafficMessage(NaviDispatcher.this, msg);
                    break;
                case 1002:
                    NavAttachedPoint attachedPoint = (NavAttachedPoint) msg.obj;
                    invokeAttachedPoint(NaviDispatcher.this, attachedPoint);
                    break;
                case 1003:
                    invokeArrivedDestination(NaviDispatcher.this);
                    break;
                case 1004:
                    invokeOffRoute(NaviDispatcher.this);
                    break;
                case 1006:
                    // Turns the 1/0 flag from onGpsStatusChanged back into a boolean.
                    invokeGpsStatus(NaviDispatcher.this, msg.arg1 == 1);
                    break;
                case 1007:
                    invokeGpsRssi(NaviDispatcher.this, msg.arg1);
                    break;
                case 1008:
                    invokePassedWayPoint(NaviDispatcher.this, msg.arg1);
                    break;
                case 1025:
                    invokeStartNavi(NaviDispatcher.this);
                    break;
                case 1026:
                    invokeStopNavi(NaviDispatcher.this);
                    break;
                case 1036:
                    // Any exception while unboxing the type, casting the text or running a view's
                    // onToastTips is swallowed here, so the handler carries on with later
                    // messages.
                    try {
                        int type = (Integer) (((Object[]) msg.obj)[0]);
                        String naviTts = (String) (((Object[]) msg.obj)[1]);
                        invokeToastTips(NaviDispatcher.this, type, naviTts);
                    } catch (Exception e) {
                    }
                    break;
                case 1037:
                    invokeSmartLoc(NaviDispatcher.this, msg.arg1);
                    break;
                case 1038:
                    invokeGpsWeak(NaviDispatcher.this);
                    break;

                case 1039:
                    invokeGpsStrong(NaviDispatcher.this);
                    break;

                case 1031:
                    // Handled inline rather than through an invoke helper; the route id and points
                    // go to callbacks only.
                    Object[] objs = (Object[]) msg.obj;
                    String routeId = (String) objs[0];
                    ArrayList<LatLng> latLngs = (ArrayList<LatLng>) objs[1];
                    if (null != callbacks) {
                        for (TencentNaviCallback callback : callbacks) {
                            callback.onFollowRouteClick(routeId, latLngs);
                        }
                    }
                    break;

                case 1009:
                    invokeTurnStart(NaviDispatcher.this);
                    break;
                case 1010:
                    invokeTurnCompleted(NaviDispatcher.this);
                    break;

                case 1042:
                    byte[] enlargedVectorData = (byte[]) msg.obj;
                    invokeEnlargedVectorData(NaviDispatcher.this, enlargedVectorData);
                    break;

                case 1011:
                    android.graphics.Bitmap bitmap = (android.graphics.Bitmap) msg.obj;
                    invokeEnlargedIntersection(NaviDispatcher.this, bitmap);
                    break;

                case 1012:
                    invokeHideEnlargedIntersection(NaviDispatcher.this);
                    break;

                case 1015:
                    ArrayList<ElectronicEyeInfo> eyeInfos = (ArrayList<ElectronicEyeInfo>) msg.obj;
                    invokeElectronicEyeMarker(NaviDispatcher.this, eyeInfos);
                    break;
                case 1016:
                    invokeHideElectronicEyeMarker(NaviDispatcher.this);
                    break;
                case 1017:
                    GuidedLaneInfo laneInfo = (GuidedLaneInfo) msg.obj;
                    invokeGuidedLane(NaviDispatcher.this, laneInfo);
                    break;
                case 1018:
                    invokeHideGuidedLane(NaviDispatcher.this);
                    break;

                case 1032:
                    String exitInfo = (String) msg.obj;
                    invokeExitInfo(NaviDispatcher.this, exitInfo);
                    break;

                case 1033:
                    invokeHideExitInfo(NaviDispatcher.this);
                    break;

                case 1035:
                    // Both branches pass the value on, a null obj as null.
                    if (null != msg.obj) {
                        invokeDistanceOfTips(NaviDispatcher.this, (TipsDistance) msg.obj);
                    } else {
                        invokeDistanceOfTips(NaviDispatcher.this, null);
                    }
                    break;
                case 1043:
                    invokeShowTrafficBubble(NaviDispatcher.this, (TrafficBubbleInfo) (msg.obj)); 
                    break;
                case 1044:
                    invokeHideTrafficBubble(NaviDispatcher.this, (String) (msg.obj)); 
                    break;

                case 1045:
                    invokeRouteChanged(NaviDispatcher.this, (RouteChangeInfo) msg.obj);
                    break;

                case 1046:
                    invokeDeleteBackupRoutes(NaviDispatcher.this, (ArrayList<String>) msg.obj);
                    break;
                case 1047:
                    invokeAddBackupRoutes(NaviDispatcher.this, (ArrayList<Route>) msg.obj);
                    break;
                case 1048:
                    invokeTraffic(NaviDispatcher.this, (RouteTrafficStatus) msg.obj);
                    break;
                case 1049:
                    invokeBackupRoutesTraffic(NaviDispatcher.this, (ArrayList<RouteTrafficStatus>) msg.obj);
                    break;
                case 1050:
                    invokeNavTtsMode(NaviDispatcher.this, (NavTtsMode) msg.obj);
                    break;
                case 1023:
                    invokeParallelRoad(NaviDispatcher.this, (ParallelRoadStatus) msg.obj);
                    break;
                case 1024:
                    invokeNavigationData(NaviDispatcher.this, (NavigationData) msg.obj);
                    break;
                case 1051:
                    invokeEnlargedIntersectionUnion(NaviDispatcher.this,
                            (IntersectionImageLoader.DecodeResult) msg.obj);
                    break;
                case 1052:
                    invokeCongestionReminder(NaviDispatcher.this, (CongestionReminder) msg.obj);
                    break;
                case 1053:
                    invokeRouteRecommend(NaviDispatcher.this, (RecommendRouteInfo) msg.obj);
                    break;
                case 1027:
                    // Unboxes the Boolean that onChangeRes autoboxed.
                    boolean dayVersion = (Boolean) msg.obj;
                    invokeChangeRes(NaviDispatcher.this, dayVersion);
                    break;

                case 1054:
                    invokeIdleRange(NaviDispatcher.this, (IdleRangeInfo) msg.obj);
                    break;
                case 1028:
                    AttachedLocation attachedLocation = (AttachedLocation) msg.obj;
                    invokeAttachedLocation(NaviDispatcher.this, attachedLocation);
                    break;

                case 1040:
                    RouteData routeData = (RouteData) msg.obj;
                    invokeCurrentRoute(NaviDispatcher.this, routeData);
                    break;

                case 1041:
                    // The Float is unboxed and sent straight to updateDirectionBySensor, which
                    // here runs on the main thread.
                    float direction = (Float) msg.obj;
                    updateDirectionBySensor(direction);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Each static invoke helper guards against a null instance and forwards to one notify method;
     * the handler passes NaviDispatcher.this.
     */
    @SuppressWarnings("unchecked")
    private static void invokeRouteUpdate(NaviDispatcher inst, List<Route> routes, String runRouteId) {
        if (null == inst) {
            return;
        }
        inst.notifyRouteUpdate(routes, runRouteId);
    }

    @SuppressWarnings("unchecked")
    private static void invokeTrafficMessage(NaviDispatcher inst, Message msg) {
        if (null == inst || null == msg) {
            return;
        }
        inst.dispatchTrafficMessage(msg);
    }

    @SuppressWarnings("unchecked")
    private static void invokeAttachedPoint(NaviDispatcher inst, NavAttachedPoint attachedPoint) {
        if (null == inst) {
            return;
        }
        inst.notifyAttachedPoint(attachedPoint);
    }

    @SuppressWarnings("unchecked")
    private static void invokeTraffic(NaviDispatcher inst, RouteTrafficStatus trafficStatus) {
        if (null == inst) {
            return;
        }
        inst.notifyTraffic(trafficStatus);
    }

    @SuppressWarnings("unchecked")
    private static void invokeEnlargedVectorData(NaviDispatcher inst, byte[] vectorData) {
        if (null == inst) {
            return;
        }
        inst.notifyEnlargedVectorData(vectorData);
    }

    @SuppressWarnings("unchecked")
    private static void invokeEnlargedIntersectionUnion(NaviDispatcher inst,
            IntersectionImageLoader.DecodeResult decodeResult) {
        if (null == inst) {
            return;
        }
        inst.notifyEnlargedIntersectionUnion(decodeResult);
    }

    @SuppressWarnings("unchecked")
    private static void invokeEnlargedIntersection(NaviDispatcher inst, android.graphics.Bitmap bitmap) {
        if (null == inst) {
            return;
        }
        inst.notifyEnlargedIntersection(bitmap);
    }

    @SuppressWarnings("unchecked")
    private static void invokeHideEnlargedIntersection(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyHideEnlargedIntersection();
    }

    @SuppressWarnings("unchecked")
    private static void invokeHideGuidedLane(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyHideGuidedLane();
    }

    @SuppressWarnings("unchecked")
    private static void invokeArrivedDestination(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyArrivedDestination();
    }

    @SuppressWarnings("unchecked")
    private static void invokeOffRoute(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyOffRoute();
    }

    @SuppressWarnings("unchecked")
    private static void invokeTurnStart(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyTurnStart();
    }

    @SuppressWarnings("unchecked")
    private static void invokePassedWayPoint(NaviDispatcher inst, int index) {
        if (null == inst) {
            return;
        }
        inst.notifyPassedWayPoint(index);
    }

    @SuppressWarnings("unchecked")
    private static void invokeTurnCompleted(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyTurnCompleted();
    }

    @SuppressWarnings("unchecked")
    private static void invokeStartNavi(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyStartNavi();
    }

    @SuppressWarnings("unchecked")
    private static void invokeStopNavi(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.stopNavi();
    }

    @SuppressWarnings("unchecked")
    private static void invokeElectronicEyeMarker(NaviDispatcher inst, ArrayList<ElectronicEyeInfo> eyeInfos) {
        if (null == inst) {
            return;
        }
        inst.notifyElectronicEyeMarker(eyeInfos);
    }

    @SuppressWarnings("unchecked")
    private static void invokeHideElectronicEyeMarker(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyHideElectronicEyeMarker();
    }

    @SuppressWarnings("unchecked")
    private static void invokeGuidedLane(NaviDispatcher inst, GuidedLaneInfo laneInfo) {
        if (null == inst) {
            return;
        }
        inst.notifyGuidedLane(laneInfo);
    }

    @SuppressWarnings("unchecked")
    private static void invokeCongestionReminder(NaviDispatcher inst, CongestionReminder congestionReminder) {
        if (null == inst) {
            return;
        }
        inst.dispatchCongestionReminder(congestionReminder);
    }

    @SuppressWarnings("unchecked")
    private static void invokeParallelRoad(NaviDispatcher inst, ParallelRoadStatus parallelRoadStatus) {
        if (null == inst) {
            return;
        }
        inst.notifyParallelRoad(parallelRoadStatus);
    }

    @SuppressWarnings("unchecked")
    private static void invokeNavigationData(NaviDispatcher inst, NavigationData data) {
        if (null == inst) {
            return;
        }
        inst.notifyNavigationData(data);
    }

    @SuppressWarnings("unchecked")
    private static void invokeAttachedLocation(NaviDispatcher inst, AttachedLocation attachedLocation) {
        if (null == inst) {
            return;
        }
        inst.notifyAttachedLocation(attachedLocation);
    }

    @SuppressWarnings("unchecked")
    private static void invokeGpsStatus(NaviDispatcher inst, boolean enabled) {
        if (null == inst) {
            return;
        }
        inst.notifyGpsStatus(enabled);
    }

    @SuppressWarnings("unchecked")
    private static void invokeGpsRssi(NaviDispatcher inst, int rssi) {
        if (null == inst) {
            return;
        }
        inst.notifyGpsRssi(rssi);
    }

    @SuppressWarnings("unchecked")
    private static void invokeGpsWeak(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyGpsWeak();
    }

    @SuppressWarnings("unchecked")
    private static void invokeGpsStrong(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyGpsStrong();
    }

    @SuppressWarnings("unchecked")
    private static void invokeSmartLoc(NaviDispatcher inst, int code) {
        if (null == inst) {
            return;
        }
        inst.notifySmartLoc(code);
    }

    @SuppressWarnings("unchecked")
    private static void invokeToastTips(NaviDispatcher inst, int type, String msg) {
        if (null == inst) {
            return;
        }
        inst.notifyToastTips(type, msg);
    }

    @SuppressWarnings("unchecked")
    private static void invokeExitInfo(NaviDispatcher inst, String exitInfo) {
        if (null == inst) {
            return;
        }
        inst.notifyExitInfo(exitInfo);
    }

    @SuppressWarnings("unchecked")
    private static void invokeHideExitInfo(NaviDispatcher inst) {
        if (null == inst) {
            return;
        }
        inst.notifyHideExitInfo();
    }

    @SuppressWarnings("unchecked")
    private static void invokeChangeRes(NaviDispatcher inst, boolean dayVersion) {
        if (null == inst) {
            return;
        }
        inst.notifyChangeRes(dayVersion);
    }

    @SuppressWarnings("unchecked")
    private static void invokeDistanceOfTips(NaviDispatcher inst, TipsDistance tipsDistance) {
        if (null == inst) {
            return;
        }

        inst.notifyDistanceOfTips(tipsDistance);
    }

    @SuppressWarnings("unchecked")
    private static void invokeShowTrafficBubble(NaviDispatcher inst, TrafficBubbleInfo trafficBubbleInfo) {
        if (null == inst) {
            return;
        }

        inst.notifyShowTrafficBubble(trafficBubbleInfo);
    }

    @SuppressWarnings("unchecked")
    private static void invokeHideTrafficBubble(NaviDispatcher inst, String type) {
        if (null == inst) {
            return;
        }

        inst.notifyHideTrafficBubble(type);
    }

    @SuppressWarnings("unchecked")
    private static void invokeRouteChanged(NaviDispatcher inst, RouteChangeInfo info) {
        if (null == inst) {
            return;
        }
        inst.notifyRouteChanged(info);
    }

    @SuppressWarnings("unchecked")
    private static void invokeDeleteBackupRoutes(NaviDispatcher inst, ArrayList<String> removedRouteIds) {
        if (null == inst) {
            return;
        }
        inst.notifyDeleteBackupRoutes(removedRouteIds);
    }

    @SuppressWarnings("unchecked")
    private static void invokeAddBackupRoutes(NaviDispatcher inst, ArrayList<Route> addedRouteIds) {
        if (null == inst) {
            return;
        }
        inst.notifyAddBackupRoutes(addedRouteIds);
    }

    private static void invokeBackupRoutesTraffic(NaviDispatcher inst,
            ArrayList<RouteTrafficStatus> backTrafficStatus) {
        if (null == inst) {
            return;
        }
        inst.notifyBackupRoutesTraffic(backTrafficStatus);
    }

    private static void invokeNavTtsMode(NaviDispatcher inst,
            NavTtsMode ttsMode) {
        if (null == inst) {
            return;
        }
        inst.notifyNavTtsMode(ttsMode);
    }

    private static void invokeIdleRange(NaviDispatcher inst,
            IdleRangeInfo idleRangeInfo) {
        if (null == inst) {
            return;
        }
        inst.notifyIdleRange(idleRangeInfo);
    }

    private static void invokeRouteRecommend(NaviDispatcher inst,
            RecommendRouteInfo info) {
        if (null == inst) {
            return;
        }
        inst.notifyRouteRecommend(info);
    }

    /**
     * Delivers message 1040's RouteData to listeners through notifyCurrentRoute.
     */
    private static void invokeCurrentRoute(NaviDispatcher inst, RouteData routeData) {
        if (null == inst) {
            return;
        }
        inst.notifyCurrentRoute(routeData);
    }

}
