/*
 * Shows a marker for each alternative route comparing it with the current route, anchored at a
 * point on that route chosen by its screen position. The route list and selection arrive through
 * updateRoutes, selectRoute and clearRoutes, while updateAttachedPoint supplies live remaining
 * time, distance and traffic-light counts kept in routeInfoMap. Refreshes come from attached-point
 * updates and from camera movement and share lastCameraChangeTime, so together they run at most
 * about once a second. Each refresh builds a RouteDiff per non-current route, scores candidate
 * anchors with computeLabelPosition and computeDistanceFactor, filters them with the map bearing
 * and hands the survivors to FollowMarkerManager.showMarker.
 */
package com.tencent.map.navi.marker;

import android.content.Context;
import android.graphics.Point;
import android.util.Pair;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlap.model.OverlapBounds;
import com.tencent.map.navi.overlap.model.OverlapPoint;
import com.tencent.map.navi.overlap.model.RouteDiff;
import com.tencent.map.navi.overlap.model.RouteStat;
import com.tencent.map.navi.overlap.util.OverlapFilter;
import com.tencent.map.navi.overlap.util.RouteDiffUtils;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class RouteMarkerProxyImpl implements RouteMarkerProxy {
    private FollowMarkerManager markerManager;
    private MapView mapView;

    /**
     * Holds its own copy of the caller's list; currentRoute always points at one of these elements
     * or is null.
     */
    private List<Route> routes = new ArrayList<>(5);
    private Route currentRoute;
    /**
     * Keyed by route id; replaced as a whole on each attached-point update and preferred over the
     * stats stored on Route itself.
     */
    private HashMap<String, RouteStat> routeInfoMap = new HashMap<>(5);
    private LatLng origin = new LatLng();
    /**
     * Shared throttle timestamp: the camera listener, the attached-point refresh and
     * camera-finished events all read or reset it.
     */
    private long lastCameraChangeTime;
    //地图可视区域的边距
    private int marginLeft;
    private int marginRight;
    private int marginBottom;
    private int marginTop;
    //标签的横向屏幕边距，及标签贴边的边距
    private int horizontalMargin;
    //标签的竖向屏幕边距，及标签贴边的边距
    private int verticalMargin;

    /**
     * Registers a camera-change handler on the map, so marker refreshes start as soon as routes
     * and a current route are set.
     */
    public RouteMarkerProxyImpl(MapView mapView, Context context) {
        markerManager = new FollowMarkerManager(mapView.getMap());
        markerManager.mContext = context;
        this.mapView = mapView;
        mapView.getMap().setOnCameraChangeListener(new CameraChangeHandler());
        // Edge zones of 150 dp horizontally and 60 dp vertically, converted to pixels, within
        // which an anchor counts as close to a screen edge.
        horizontalMargin = (int) AppKeyUtil.dpToPx(context, 150.0F);
        verticalMargin = (int) AppKeyUtil.dpToPx(context, 60.0F);
    }

    @Override
    public void updateRoutes(List<Route> routes, String currentRouteId) {
        // Null arguments leave the previous routes and selection untouched.
        if (routes == null || currentRouteId == null) {
            return;
        }
        this.routes.clear();
        this.routes.addAll(routes);
        markerManager.resetMarkers();
        // If no route carries currentRouteId, currentRoute keeps its earlier value, which may no
        // longer be in the list.
        for (Route r : this.routes) {
            if (r != null && currentRouteId.equals(r.getRouteId())) {
                this.currentRoute = r;
                break;
            }
        }
    }

    @Override
    public void selectRoute(String routeID) {
        // An unknown or null id is logged and ignored, and the markers are not reset.
        if (isRouteIdMissing(routes, routeID)) {
            TLog.e("[FMarkerProxy]", 1, "路线ID不匹配!choose:" + routeID);
            return;
        }
        // No break, so with duplicate ids the last match becomes current.
        for (Route r : routes) {
            if (routeID.equals(r.getRouteId())) {
                this.currentRoute = r;
            }
        }
        markerManager.resetMarkers();
    }

    @Override
    public void updateAttachedPoint(AttachedPoint point) {
        // Without backup points the old routeInfoMap is kept, so stale stats remain until the next
        // attached point that has them.
        if (!hasBackupRoutes(point)) {
            return;
        }
        routeInfoMap = buildRouteInfoMap(point);
        if (currentRoute == null) {
            return;
        }
        // Goes through the one-second throttle, so frequent position updates redraw markers at
        // most once a second.
        refreshMarkersDelayed();
    }

    @Override
    public void clearRoutes() {
        markerManager.resetMarkers();
        if (routes != null) {
            routes.clear();
        }
        currentRoute = null;
    }

    @Override
    public void setMarkersVisible(boolean visible) {
        markerManager.setMarkersVisible(visible);
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
        markerManager.setBackupRouteBubbleConfig(config);
    }

    @Override
    public void setVisibleRegionMargin(int top, int left, int bottom, int right) {
        // Negative margins are clamped to 0 before they are used in computeLabelPosition.
        marginTop = top > 0 ? top : 0;
        marginLeft = left > 0 ? left : 0;
        marginBottom = bottom > 0 ? bottom : 0;
        marginRight = right > 0 ? right : 0;
    }

    @Override
    public void setMarkerListener(MarkerListener listener) {
        markerManager.setMarkerListener(listener);
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        markerManager.setNightMode(visible);
    }

    /**
     * True when the id is null, the list is null, or no non-null route in it has that id.
     */
    private boolean isRouteIdMissing(List<Route> routes, String routeID) {
        if (routeID == null || routes == null) {
            return true;
        }
        for (Route r : routes) {
            if (r != null && routeID.equals(r.getRouteId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Guards camera-triggered refreshes: requires a non-empty list and a current route with an id.
     */
    private boolean isValidRouteSet(List<Route> routes, Route currentRoute) {
        return routes != null && currentRoute != null && currentRoute.getRouteId() != null && !routes.isEmpty();
    }

    //限制刷新频率，一秒内最多刷新一次
    private void refreshMarkersDelayed() {
        // Both this check and the camera handler use lastCameraChangeTime, so a camera refresh
        // also blocks this one for a second, and vice versa.
        if (currentRoute == null) {
            return;
        }
        long changeTime = System.currentTimeMillis();
        if (changeTime - lastCameraChangeTime < 1000) {
            return;
        }
        lastCameraChangeTime = System.currentTimeMillis();
        ArrayList<RouteDiff> orders = new ArrayList<>(4);
        // Unlike refreshMarkers, only alternatives with live stats in routeInfoMap get a marker
        // here.
        for (Route r : routes) {
            if (currentRoute.getRouteId().equals(r.getRouteId())) {
                continue;
            }
            if (routeInfoMap.containsKey(r.getRouteId())) {
                RouteDiff br = buildMarkerInfo(r.getRouteId());
                orders.add(br);
            }
        }
        orders = sortMarkers(orders);
        for (RouteDiff br : orders) {
            if (currentRoute != null && !currentRoute.getRouteId().equals(br.routeID)) {
                markerManager.showMarker(br, br.routeID);
            }
        }
    }

    private void refreshMarkers() {
        if (currentRoute == null) {
            return;
        }
        ArrayList<RouteDiff> orders = new ArrayList<>(4);
        // Every non-current route gets a marker, with stats falling back to the Route fields; any
        // exception while building them aborts the whole refresh, so no markers are shown that
        // round.
        try {
            for (Route r : routes) {
                if (r.getRouteId().equals(currentRoute.getRouteId())) {
                    continue;
                }
                RouteDiff br = buildMarkerInfo(r.getRouteId());
                orders.add(br);
            }
        } catch (Exception e) {
            TLog.e("[FMarkerProxy]", 1, "changeOnCameraChange" + e.getMessage());
            return;
        }

        orders = sortMarkers(orders);
        for (RouteDiff br : orders) {
            markerManager.showMarker(br, br.routeID);
        }
    }

    //获取备选路线相对于当前路线的时间、距离和红绿灯差异
    private RouteDiff buildMarkerInfo(String routeID) {
        // Stats for both routes come from routeInfoMap when present, otherwise from the Route
        // objects; the anchor point is taken from the alternative route itself.
        if (currentRoute == null) {
            return null;
        }
        RouteStat currentRouteInfo = buildCurrentRouteInfo();
        RouteStat routeInfo = buildRouteInfo(routeID);
        RouteDiff order = RouteDiffUtils.diffBetween(currentRouteInfo, routeInfo);
        Route route = findRouteById(routeID);
        order.point = findAnchorPoint(route, 40);
        order.routeID = routeID;
        return RouteDiffUtils.fillLatLng(route, order);
    }

    /**
     * Each diff's anchor gets its label size from the marker manager first, since
     * OverlapFilter.filterOverlaps receives only the list and the camera bearing and its result
     * replaces the list.
     */
    private ArrayList<RouteDiff> sortMarkers(ArrayList<RouteDiff> orders) {
        for (RouteDiff r : orders) {
            if (r != null && r.point != null) {
                r.point.labelSize = markerManager.getAnchorOffset(r);
            }
        }
        float bearing = getBearing();
        return OverlapFilter.filterOverlaps(orders, bearing);
    }

    /**
     * Prefers the attached-point stats for the current route, falling back to the route's own
     * remainingTime, remainingDistance and remainTrafficLight.
     */
    private RouteStat buildCurrentRouteInfo() {
        if (currentRoute == null) {
            return null;
        }
        RouteStat currentRouteStat = routeInfoMap.containsKey(currentRoute.getRouteId()) ?
                routeInfoMap.get(currentRoute.getRouteId()) :
                new RouteStat(currentRoute.remainingTime,
                        currentRoute.remainingDistance,
                        currentRoute.remainTrafficLight,
                        currentRoute.getRouteId());
        return currentRouteStat;
    }

    /**
     * Returns null when the id is neither in routeInfoMap nor in the route list.
     */
    private RouteStat buildRouteInfo(String routeID) {
        if (routeInfoMap.containsKey(routeID)) {
            return routeInfoMap.get(routeID);
        }
        for (Route r : routes) {
            if (routeID.equals(r.getRouteId())) {
                return new RouteStat(r.remainingTime, r.remainingDistance, r.remainTrafficLight, r.getRouteId());
            }
        }
        return null;
    }

    /**
     * Returns null when the projection is missing; otherwise picks a point from
     * route.noOverlapPoints, or the last point walked when none scores above -1, and that is null
     * only when the route has no such points.
     */
    private OverlapPoint findAnchorPoint(Route route, double scale) {
        Projection projection = mapView.getMap().getProjection();
        OverlapPoint resultPoint = null;
        if (projection == null){
            return null;
        }
        LinkedList<OverlapPoint> noOverlapPoints;
        ArrayList<OverlapBounds> segments;
        OverlapPoint lastPoint = null;
        if (route != null && (noOverlapPoints = route.noOverlapPoints) != null && (segments = route.onOverlapSegments) != null) {
            int index = 0;
            //找到合适的（屏幕内有效的）锚点，形成可信数据的index
            for (OverlapBounds ovb : segments) {
                // The first overlap segment whose bounds touch or lie inside the visible region
                // sets the lowest point index allowed; with none, index stays 0 and only
                // already-passed points are skipped.
                if (projection.getVisibleRegion().latLngBounds.intersect(ovb.latLngBounds) != null || projection.getVisibleRegion().latLngBounds.contains(ovb.latLngBounds)) {
                    index = ovb.from;
                    break;
                }
            }
            double maxScore = -1;
            for (OverlapPoint p : noOverlapPoints) {
                lastPoint = p;
                //滤除已走过的或小于可信数据index的锚点
                if (p.pointIndex <= route.pointIndex || p.pointIndex < index) {
                    continue;
                }
                // Off-screen points score -3 plus a distance factor below 1, so they never beat
                // the starting maxScore of -1.
                double score = computeRouteScore(p).first;
                if (score > maxScore) {
                    // Above 3.5 is only reachable inside the visible region near an edge (base 3)
                    // with a distance factor over 0.5, and the first such point wins at once.
                    if (score > 3.5) {
                        resultPoint = p;
                        break;
                    }
                    resultPoint = p;
                    maxScore = score;
                }
            }
        }
        //没有得分合适的锚点时，使用最后遍历到的锚点
        if (resultPoint == null) {
            // Called for its side effects, which set screenPoint and direction on the fallback
            // point; it returns early if the point is null.
            computeRouteScore(lastPoint);
            resultPoint = lastPoint;
        }
        return resultPoint;
    }

    /**
     * @return <Double, Integer> 第一位为该锚点的综合得分，第二位为一个含有四个小标志位，表示标签应当出现在该点的指定方位
     */
    private Pair<Double, Integer> computeRouteScore(OverlapPoint point){
        double directionScore = 0;
        int direction = 0;
        if (point ==null || point.latlng == null){
            return new Pair<>(directionScore, direction);
        }
        Projection projection = mapView.getMap().getProjection();
        if (projection ==null){
            return new Pair<>(directionScore, direction);
        }
        point.direction = 15;
        Point anchor = projection.toScreenLocation(point.latlng);
        point.screenPoint = anchor;
        float zoom = getZoom();
        Pair<Double, Integer> directionPoint= computeLabelPosition(anchor, mapView.getMap().getMapHeight(), mapView.getMap().getMapWidth());
        direction = directionPoint.second;
        point.direction = direction;
        double factor = computeDistanceFactor(point.distance, zoom);
        // Example: an anchor near the bottom of the visible region at zoom 16 with distance 200
        // gets 3 + 0.75 = 3.75.
        directionScore  = directionPoint.first + factor;
        return new Pair<>(directionScore, direction);
    }

    /**
     * 四个标志位（1、2、4、8）表示标签可出现的方位，锚点靠近某一边缘时去掉朝向该边缘的方位
     * @param point anchourPixel
     * @param height 地图高度
     * @param width 地图宽度
     */
    private Pair<Double, Integer> computeLabelPosition(Point point,int height, int width){
        int verticalRecord = 9;
        int directionRecord = 15;
        double score;
        // Anchor strictly inside the visible region, which is the map minus the configured
        // margins.
        if (point.x > marginLeft && point.x < width - marginRight && point.y > marginTop && point.y < height - marginBottom) {
            score = 2.5;
            double verticalScore;
            if (point.y + verticalMargin >= height - marginBottom) {
                verticalScore = 2.5;
                verticalRecord = 6;
            } else if (point.y < marginTop + verticalMargin) {
                verticalScore = 2.5;
            } else {
                verticalScore = 0;
                verticalRecord = 15;
            }
            // Being near any edge keeps a nonzero score, which then becomes 3; a point clear of
            // all edges takes verticalScore 0 and flags 15.
            if (point.x + horizontalMargin >= width - marginRight) {
                directionRecord = verticalRecord & ~4 & ~8;
            } else if (point.x < marginLeft + horizontalMargin) {
                directionRecord = verticalRecord & ~2 & ~1;
            } else {
                score = verticalScore;
                directionRecord = verticalRecord;
            }
            if (score != 0) {
                score = 3;
            }
        } else if (point.x > 0 && point.x < width && point.y > 0 && point.y < height) {
            //锚点在屏幕内，但位于可视区域边距内
            if (point.y + verticalMargin >= height) {
                score = 1;
                verticalRecord = 6;
            } else if (point.y < verticalMargin) {
                score = 1;
            } else {
                score = 0;
                verticalRecord = 15;
            }
            if (point.x + horizontalMargin >= width) {
                directionRecord = verticalRecord & ~4 & ~8;
                score = 1;
            } else if (point.x >= horizontalMargin) {
                directionRecord = verticalRecord;
            } else {
                directionRecord = verticalRecord & ~2 & ~1;
                score = 1;
            }
            if (score != 0) {
                score = 1.5;
            }
        } else {
            // Off-screen anchors keep flags 15 and score -3.
            score = -3;
        }
        return new Pair<>(score, directionRecord);
    }

    /**
     * 距离评分，距离越长，dis越长，分数越大
     */
    private double computeDistanceFactor(double dis, double zoom) {
        double score = 0;
        if (zoom >= 17){
            double scale = 40;
            if (dis < scale) {
                score = dis / 2 / scale;
            } else {
                score = 0.5 + (dis - scale)/2 / dis;
            }
        }else if (zoom >= 16){
            double scale = 100;
            if (dis < scale) {
                score = dis / 2 / scale;
            } else {
                score = 0.5 + (dis - scale)/2 / dis;
            }
        }else if (zoom >= 15) {
            double scale = 300;
            if (dis < scale) {
                score = dis /2 / scale;
            } else {
                score = 0.5 + (dis - scale) / 2 / dis;
            }

        }else if (zoom >= 14){
            double scale = 500;
            if (dis < scale) {
                score = dis / 2 / scale;
            } else {
                score = 0.5 + (dis - scale)/2 / dis;
            }
        }else {
            double scale = 1000;
            if (dis < scale) {
                score = dis / 2 / scale;
            } else {
                score = 0.5 + (dis - scale)/2 / dis;
            }
        }
        return score;
    }

    /**
     * Falls back to bearing 0 when the map or camera position is unavailable.
     */
    private float getBearing() {
        if (mapView != null) {
            TencentMap map = mapView.getMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    return cameraPosition.bearing;
                }
            }
        }

        return 0;

    }

    /**
     * Falls back to zoom 17, which selects the 40 band in computeDistanceFactor.
     */
    private float getZoom() {
        if (mapView != null) {
            TencentMap map = mapView.getMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    return cameraPosition.zoom;
                }
            }
        }
        return 17;

    }

    /**
     * A null point yields an empty map, which makes every later stats lookup fall back to the
     * Route fields.
     */
    private HashMap<String, RouteStat> buildRouteInfoMap(AttachedPoint point) {
        HashMap<String, RouteStat> infoMap = new HashMap<>(5);
        if (point == null) {
            return infoMap;
        }
        RouteStat currentRouteStat = new RouteStat(point.getRemainTime(),
                point.getRemainDistance(), point.getRemainTrafficLightCount(), point.getRouteID());
        infoMap.put(point.getRouteID(), currentRouteStat);
        ArrayList<BackupRoutePoint> backupRoutePoints = point.getBackupRoutePoints();
        if (backupRoutePoints != null) {
            for (BackupRoutePoint backupRoutePoint : backupRoutePoints) {
                RouteStat routeStat = new RouteStat(backupRoutePoint.getRemaingTime(),
                        backupRoutePoint.getRemaingDistance(), backupRoutePoint.getRemainTrafficLightCount(),
                        backupRoutePoint.getRouteID());
                // Backup routes sharing an id with the current route or with each other overwrite
                // the earlier entry.
                infoMap.put(backupRoutePoint.getRouteID(), routeStat);
            }
        }
        return infoMap;

    }

    /**
     * True only for a non-null point with a non-empty backup list.
     */
    private boolean hasBackupRoutes(AttachedPoint point) {
        if (point == null) {
            return false;
        }
        ArrayList<BackupRoutePoint> list = point.getBackupRoutePoints();

        if (list == null || list.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the first route with a matching id, or null.
     */
    private Route findRouteById(String id) {
        if (id == null) {
            return null;
        }
        for (Route route : routes) {
            if (id.equals(route.getRouteId())) {
                return route;
            }
        }
        return null;
    }

    public class CameraChangeHandler implements TencentMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Throttles to once per second; the timestamp is updated before the validity check, so
            // a call that refreshes nothing still starts a new one-second window.
            if (System.currentTimeMillis() - lastCameraChangeTime > 1000) {
                lastCameraChangeTime = System.currentTimeMillis();
                if (!isValidRouteSet(routes, currentRoute)) {
                    return;
                }
                refreshMarkers();
            }
        }

        @Override
        public void onCameraChangeFinished(CameraPosition cameraPosition) {
            // Resetting the timestamp when the camera stops suppresses camera and attached-point
            // refreshes for the next second.
            lastCameraChangeTime = System.currentTimeMillis();
        }
    }

    /**
     * Callback handed straight to the marker manager through setMarkerListener.
     */
    public interface MarkerListener {
        void onMarker(Marker marker);
    }
}
