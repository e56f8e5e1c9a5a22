package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.listener.CameraChangeLayer;
import com.tencent.map.navi.listener.NaviEventListener;
import com.tencent.map.navi.listener.NaviListener;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.listener.bubble.TrafficBubbleManager;
import com.tencent.map.navi.listener.congestion.NaviMarkerOverlay;
import com.tencent.map.navi.marker.FollowMarkerFacade;
import com.tencent.map.navi.traffic.TrafficLightOverlay;
import com.tencent.map.navi.ui.EnlargedIntersectionView;
import com.tencent.map.navi.ui.car.CarEnlargedIntersectionView;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.picture.IntersectionImageLoader;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.traffic.TrafficCalculator;
import com.tencent.map.ui.IMapView;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Car navigation view (missing from the first commit, written from its callers and the walk/ride
 * views): a map with the route in traffic colours, the car following the matched position, the
 * guidance panel (CarNaviPanel through CarNaviOverlayManager), the map overlays (traffic bubbles,
 * lights, backup-route markers, reminders) and, on request, the info panel.
 */
public class CarNaviView extends FrameLayout implements INaviView, IMapView {
    /** Width/height of the enlarged intersection picture. */
    private static final float ENLARGED_ASPECT_RATIO = 1.1683849F;
    /** Colour of backup routes (traffic states take TrafficCalculator's colours). */
    private static final int BACKUP_COLOR = 0xFFA5B4C6;

    private final MapView mapView;
    private final TencentMap map;
    private final CarNaviOverlayManager overlayManager;
    private final ArrayList<NaviListener> overlays = new ArrayList<>();
    private final ArrayList<Polyline> routeLines = new ArrayList<>();
    private final ArrayList<Marker> eyeMarkers = new ArrayList<>();
    private CarNaviInfoPanel infoPanel;
    private Polyline mainLine;
    private Marker carMarker, endMarker;
    private List<LatLng> mainPoints;
    private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;

    public CarNaviView(Context context) {
        this(context, null);
    }

    public CarNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        map = mapView.getMap();
        overlays.add(new TrafficBubbleManager(mapView, context));
        overlays.add(new NaviMarkerOverlay(mapView, context));
        overlays.add(new TrafficLightOverlay(mapView, context));
        overlays.add(new FollowMarkerFacade(mapView, context));
        overlayManager = new CarNaviOverlayManager(context, this);
    }

    public TencentMap getMap() {
        return map;
    }

    public float getEnlargedIntersectionAspectRatio() {
        return ENLARGED_ASPECT_RATIO;
    }

    public void addView(CarNaviPanel panel) {
        super.addView(panel);
    }

    public void removeView(CarNaviPanel panel) {
        super.removeView(panel);
    }

    public void addView(CarEnlargedIntersectionView view) {
        super.addView(view);
    }

    public void removeView(CarEnlargedIntersectionView view) {
        super.removeView(view);
    }

    public void addView(EnlargedIntersectionView view) {
        super.addView(view);
    }

    public void removeView(EnlargedIntersectionView view) {
        super.removeView(view);
    }

    /** The info panel (bottom bar, exit, settings), created on first use. */
    public CarNaviInfoPanel showNaviInfoPanel() {
        if (infoPanel == null) {
            infoPanel = new CarNaviInfoPanel(getContext());
            infoPanel.setOnSettingListener(new NaviSettingView.OnSettingListener() {
                @Override
                public void quitEullView() {
                    setNaviMode(NaviMode.MODE_3DCAR_TOWARDS_UP);
                }

                @Override
                public void continueNavi(int from) {
                }

                @Override
                public void onRerouteClick() {
                }

                @Override
                public void onNaviTtsModeChange(NavTtsMode mode) {
                    infoPanel.setNavTtsMode(mode);
                }

                @Override
                public void onNaviModeChange(NaviMode mode) {
                    setNaviMode(mode);
                }

                @Override
                public void onDayNightModeChange(DayNightMode mode) {
                    infoPanel.setDayNightMode(mode);
                }

                @Override
                public void onClose() {
                }

                @Override
                public void changeRoadType(int type) {
                }
            });
            addView(infoPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        infoPanel.setTencentMap(map);
        infoPanel.setVisibility(VISIBLE);
        return infoPanel;
    }

    public void hideNaviInfoPanel() {
        if (infoPanel != null) infoPanel.setVisibility(GONE);
    }

    /** Follow mode (3D heading up, 2D north up) or an overview of the route. */
    public void setNaviMode(NaviMode mode) {
        naviMode = mode;
        if (infoPanel != null) infoPanel.setNaviMode(mode);
        if ((mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) && mainPoints != null && mainPoints.size() > 1) {
            AssetBitmapLoader.zoomToSpan(map, mainPoints, 60, 200, 60, 300);
            cameraMoved();
        }
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onNaviModeChanged(mode);
    }

    public NaviMode getNaviMode() {
        return naviMode;
    }

    public void onStart() { mapView.onStart(); }
    public void onRestart() { mapView.onRestart(); }
    public void onResume() { mapView.onResume(); }
    public void onPause() { mapView.onPause(); }
    public void onStop() { mapView.onStop(); }

    public void onDestroy() {
        overlayManager.destory();
        mapView.onDestroy();
    }

    /** Every listener of the type in the overlays' listener trees. */
    private <T> List<T> listeners(Class<T> type) {
        ArrayList<T> out = new ArrayList<>();
        ArrayList<NaviListener> todo = new ArrayList<>(overlays);
        while (!todo.isEmpty()) {
            NaviListener l = todo.remove(0);
            if (type.isInstance(l)) out.add(type.cast(l));
            todo.addAll(l.getChildren());
        }
        return out;
    }

    private void cameraMoved() {
        CameraPosition p = map.getCameraPosition();
        for (CameraChangeLayer l : listeners(CameraChangeLayer.class)) l.onCameraChange(p);
        for (NaviEventListener l : listeners(NaviEventListener.class)) {
            l.onMapCameraChanged();
            l.onZoomChanged(p.zoom);
        }
    }

    // IMapView

    @Override
    public void onToastTips(int type, String title) {
        if (title != null && !title.isEmpty()) Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowElectronicEyeMarker(ArrayList<ElectronicEyeInfo> eyes) {
        onHideElectronicEyeMarker();
        if (eyes == null) return;
        for (ElectronicEyeInfo eye : eyes) {
            if (eye.position != null) eyeMarkers.add(map.addMarker(new MarkerOptions(eye.position).zIndex(-500f)));
        }
    }

    @Override
    public void onHideElectronicEyeMarker() {
        for (Marker m : eyeMarkers) m.remove();
        eyeMarkers.clear();
    }

    @Override
    public void onHideTrafficBubble(String tag) {
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onBubbleCleared();
    }

    @Override
    public void onInnerRouteDidChange(Route route) {
        if (route != null) drawRoutes(java.util.Collections.singletonList(route), route.getRouteId());
    }

    @Override
    public void onInnerAddBackupRoutes(ArrayList<Route> routes) {
        if (routes == null) return;
        for (Route r : routes) {
            routeLines.add(map.addPolyline(new PolylineOptions().addAll(r.points).color(BACKUP_COLOR).width(8f)));
        }
    }

    @Override
    public void onUpdateRoadTypeNearby(ParallelRoadStatus status) {
        if (infoPanel != null) infoPanel.setParallelRoadStatus(status);
    }

    @Override
    public void onUpdateDistanceOfTipsType(TipsDistance info) {
        if (infoPanel != null) infoPanel.setNavServiceAreaInfo(info);
    }

    @Override
    public void onStartNavi() {
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onNaviStarted();
    }

    @Override
    public void onStopNavi() {
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onNaviStopped();
        clearRoutes();
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }

    @Override
    public void onGpsStatusChanged(boolean isValid) {
        overlayManager.setGPSSignal(isValid);
    }

    /** Moves the car marker to the matched point and, in follow mode, the camera with it. */
    @Override
    public void onUpdatePosition(AttachedPoint point) {
        LatLng at = point.getAttached() != null ? point.getAttached() : point.getLocation();
        if (at == null) return;
        if (carMarker == null) {
            carMarker = map.addMarker(new MarkerOptions(at).anchor(0.5f, 0.5f).zIndex(10f));
        } else {
            carMarker.setPosition(at);
        }
        carMarker.setRotation(point.getRoadDirection());
        if (mainLine != null && point.isValidAttach() && point.getPrePointIndex() >= 0) {
            mainLine.eraseTo(point.getPrePointIndex(), at);
        }
        if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP || naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            boolean up = naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP;
            float zoom = up ? point.zoomlevelFor3D : point.zoomlevelFor2D;
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(at, zoom > 0 ? zoom : 17f,
                    up ? point.overlookingFor3D : 0f, up ? point.getRoadDirection() : 0f)));
            cameraMoved();
        }
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onAttachedPointChanged(point);
    }

    @Override
    public void onShowEnlargedIntersectionUnion(IntersectionImageLoader.DecodeResult decodeResult) {
        if (decodeResult != null && decodeResult.bitmap != null) onShowEnlargedIntersection(decodeResult.bitmap);
    }

    @Override
    public void onShowEnlargedIntersectionVectorData(byte[] mapData) {
    }

    @Override
    public void onShowExitInfo(String info) {
        overlayManager.showExit(info);
    }

    @Override
    public void onHideExitInfo() {
        overlayManager.hideExit();
    }

    @Override
    public void onShowTrafficBubble(TrafficBubbleInfo bubbleInfo) {
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onShowTrafficBubble(bubbleInfo);
    }

    @Override
    public void onUpdateRoute(List<Route> routes, String routeGuid) {
        drawRoutes(routes, routeGuid);
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onRoutesUpdated(routes, routeGuid);
    }

    @Override
    public void onTurnStart() {
    }

    @Override
    public void onTurnCompleted() {
    }

    @Override
    public void notifyCongestionReminder(CongestionReminder congestionReminder) {
        if (infoPanel != null) infoPanel.setCongestionReminderStart(congestionReminder);
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onNaviStatusChanged(congestionReminder);
    }

    @Override
    public void setNavTtsMode(NavTtsMode ttsMode) {
        if (infoPanel != null) infoPanel.setNavTtsMode(ttsMode);
    }

    @Override
    public void onChangeRes(boolean isDayMode) {
        overlayManager.setDayNightMode(!isDayMode);
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onDayNightModeChanged(!isDayMode);
    }

    @Override
    public void onRemoveIMapViewFromManager() {
        clearRoutes();
    }

    /** The selected route in traffic colours above the others in grey, and a marker at its end. */
    private void drawRoutes(List<Route> routes, String selectedId) {
        clearRoutes();
        if (routes == null) return;
        for (Route r : routes) {
            if (r == null || r.points.size() < 2) continue;
            boolean main = r.getRouteId() != null && r.getRouteId().equals(selectedId);
            PolylineOptions o = new PolylineOptions().addAll(r.points).width(main ? 12f : 8f).zIndex(main ? 2 : 1);
            if (main && r.trafficItemsList != null && !r.trafficItemsList.isEmpty()) {
                ArrayList<TrafficItem> items = r.updateTrafficItems != null && !r.updateTrafficItems.isEmpty() ? r.updateTrafficItems : r.trafficItemsList;
                int[] colors = new int[items.size()], starts = new int[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    int t = items.get(i).getTraffic();
                    colors[i] = TrafficCalculator.color(t);
                    starts[i] = items.get(i).getFromIndex();
                }
                o.colors(colors, starts);
            } else {
                o.color(main ? TrafficCalculator.color(0) : BACKUP_COLOR);
            }
            Polyline line = map.addPolyline(o);
            line.setTag(r.getRouteId());
            routeLines.add(line);
            if (main) {
                mainLine = line;
                mainPoints = r.points;
                endMarker = map.addMarker(new MarkerOptions(r.points.get(r.points.size() - 1)).anchor(0.5f, 1f));
            }
        }
    }

    private void clearRoutes() {
        for (Polyline l : routeLines) l.remove();
        routeLines.clear();
        mainLine = null;
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    // INaviView: the guidance panel and the info panel show what navigation reports.

    @Override
    public void onUpdateNavigationData(NavigationData data) {
        overlayManager.updateTurnIcon(data.getTurnIcon());
        overlayManager.setNextRoadDistanceAndName(data.getDistanceToNextRoad(), data.getNextRoadName());
        if (infoPanel != null) infoPanel.onUpdateNavigationData(data);
    }

    @Override
    public void onUpdateTraffic(RouteTrafficStatus status) {
        if (infoPanel != null) infoPanel.onUpdateTraffic(status);
    }

    @Override
    public void onUpdateTraffic(String routeId, int totalDistance, int leftDistance, ArrayList<LatLng> points,
                                ArrayList<TrafficItem> trafficItems, boolean isCurrentRoute) {
        if (infoPanel != null) infoPanel.onUpdateTraffic(routeId, totalDistance, leftDistance, points, trafficItems, isCurrentRoute);
    }

    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> statuses) {
        if (infoPanel != null) infoPanel.onUpdateBackupRoutesTraffic(statuses);
    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> routes) {
        if (infoPanel != null) infoPanel.onAddBackupRoutes(routes);
    }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) {
        for (Polyline l : new ArrayList<>(routeLines)) {
            if (routeIds != null && routeIds.contains(l.getTag())) {
                l.remove();
                routeLines.remove(l);
            }
        }
        if (infoPanel != null) infoPanel.onDeleteBackupRoutes(routeIds);
    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems) {
        if (infoPanel != null) infoPanel.onRouteDidChange(routeData, trafficItems);
    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems, RouteChangedReason reason) {
        if (infoPanel != null) infoPanel.onRouteDidChange(routeData, trafficItems, reason);
    }

    @Override
    public void onRouteRecommend(RecommendRouteInfo info) {
        if (infoPanel != null) infoPanel.onRouteRecommend(info);
    }

    @Override
    public void onShowEnlargedIntersection(Bitmap bitmap) {
        overlayManager.updateEnlargedIntersection(bitmap, true);
        if (infoPanel != null) infoPanel.onShowEnlargedIntersection(bitmap);
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onEnlargedIntersectionShown(Boolean.TRUE);
    }

    @Override
    public void onHideEnlargedIntersection() {
        overlayManager.onHideEnlargedIntersection();
        if (infoPanel != null) infoPanel.onHideEnlargedIntersection();
        for (NaviEventListener l : listeners(NaviEventListener.class)) l.onEnlargedIntersectionHidden(Boolean.TRUE);
    }

    @Override
    public void onShowGuidedLane(Bitmap bitmap) {
        overlayManager.updateGuidedLine(bitmap);
        if (infoPanel != null) infoPanel.onShowGuidedLane(bitmap);
    }

    @Override
    public void onShowGuidedLaneInfo(GuidedLaneInfo info) {
        if (infoPanel != null) infoPanel.onShowGuidedLaneInfo(info);
    }

    @Override
    public void onHideGuidedLane() {
        overlayManager.updateGuidedLine(null);
        if (infoPanel != null) infoPanel.onHideGuidedLane();
    }

    @Override
    public void onGpsRssiChanged(int rssi) {
        if (infoPanel != null) infoPanel.onGpsRssiChanged(rssi);
    }

    @Override
    public void onGpsWeakNotify() {
        overlayManager.setGPSSignal(false);
        if (infoPanel != null) infoPanel.onGpsWeakNotify();
    }

    @Override
    public void onGpsStrongNotify() {
        overlayManager.setGPSSignal(true);
        if (infoPanel != null) infoPanel.onGpsStrongNotify();
    }

    @Override
    public void onSmartLocStart() {
        if (infoPanel != null) infoPanel.onSmartLocStart();
    }

    @Override
    public void onSmartLocEnd() {
        if (infoPanel != null) infoPanel.onSmartLocEnd();
    }
}
