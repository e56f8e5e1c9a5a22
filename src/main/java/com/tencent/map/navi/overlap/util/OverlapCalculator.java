/*
 * Finds, on a background thread, the points of each route that stay clear of every other route,
 * and groups runs of consecutive such points into bounded stretches. startComputation interrupts
 * the previous worker and starts a new one running computeOverlaps. That method builds an
 * OverlapPoint per route point, narrows the list with filterNearby once per other route, then
 * hands the survivors to buildBounds. Both results go to the callback as maps keyed by route id,
 * unless the worker has been interrupted by then.
 */
package com.tencent.map.navi.overlap.util;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.overlap.model.OverlapBounds;
import com.tencent.map.navi.overlap.model.OverlapPoint;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.GeoUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OverlapCalculator {

    /**
     * 拥挤计算的回调
     */
    public interface OverlapCallback {
        void onResult(Map<String, LinkedList<OverlapPoint>> overlap,
                               Map<String, ArrayList<OverlapBounds>> overlapExt);
    }

    /**
     * Most recent worker; it is written only inside the synchronized startComputation, and each
     * call replaces it.
     */
    private Thread worker;

    /**
     * 开始拥挤度计算
     * @param list          参与计算的线路list
     * @param currentRouteId    正在进行的线路ID
     * @param callback          回调
     */
    public synchronized void startComputation(final ArrayList<Route> list, final  String currentRouteId, final OverlapCallback callback) {
        // The old worker is only flagged, not waited for; it keeps running and skips its callback
        // if it reaches the interrupt check afterwards.
        if (null != worker) {
            interruptThread(worker);
        }

        worker = new Thread() {
            @Override
            public void run() {
                try {
                    computeOverlaps(list, currentRouteId, callback);
                } catch (Exception exception) {
                    // Exceptions, including ones thrown by the callback, are logged and not
                    // rethrown; a run that fails before the callback delivers nothing.
                    TLog.e("OverlapHelper", 1, exception.getMessage());
                } finally {
                    // Sets the worker's own flag when done, after any callback has already run.
                    interruptThread(this);
                }
            }
        };
        worker.start();
    }

    private static void interruptThread(Thread thread) {
        // Does nothing for a null thread or one already flagged, so repeated calls are no-ops.
        if (thread != null && !thread.isInterrupted()) { // 销毁前停止当前处理
            thread.interrupt();
        }
    }

    /**
     * 计算每条路线与其他路线不重叠的点及区间
     * @param list
     * @param currentRouteId
     */
    private void computeOverlaps(ArrayList<Route> list, String currentRouteId, OverlapCallback callback) {

        if (list == null) {
            return;
        }

        // A single route has nothing to compare with, so null, empty and one-route lists return
        // without any callback.
        if (list.size() <= 1) {
            return;
        }

        Map<String, LinkedList<OverlapPoint>> overlap = new HashMap<>();
        Map<String, ArrayList<OverlapBounds>> overlapExt = new HashMap<>();

        for (Route route : list) {
            List<LatLng> thisPoints = route.points;
            if (thisPoints == null) {
                continue;
            }

            LinkedList<OverlapPoint> points = new LinkedList<>();
            int start = 0;
            // For the route matching currentRouteId, points before its pointIndex are left out;
            // every other route starts from index 0.
            if (currentRouteId != null && currentRouteId.equals(route.getRouteId())) {
                start = route.pointIndex;
            }
            for (int i=start; i<thisPoints.size(); i++) {
                LatLng thisPoint = thisPoints.get(i);
                OverlapPoint p = new OverlapPoint();
                p.latlng = thisPoint;
                p.pointIndex = i;
                points.add(p);
            }

            // Passes are chained, so a point is kept only if every mate's filterNearby pass keeps
            // it, and its distance ends as the smallest found across mates.
            for (Route mate : list) {
                // Routes sharing this id, including the route itself, are skipped.
                if (route.getRouteId().equals(mate.getRouteId())) {
                    continue;
                }

                List<LatLng> matePoints = mate.points;
                if (matePoints == null) {
                    continue;
                }
                double limit = 40.0;
                points = filterNearby(points, matePoints, limit);
            }
            // Each route with non-null points gets an entry, possibly an empty list; routes with
            // null points get none.
            overlap.put(route.getRouteId(), points);
            ArrayList<OverlapBounds> overlapBounds = buildBounds(points);
            overlapExt.put(route.getRouteId(), overlapBounds);
        }

        if (callback != null && !Thread.currentThread().isInterrupted()) {
            callback.onResult(overlap, overlapExt);
        }
    }


    /**
     * 两个路线的点，计算是否重叠
     * @param points1               第一条线路的点
     * @param compPoints2           第二条线路的点
     * @param cutoffDistanceMeters  点判断为重叠的阈值
     * @return                      返回第一条中不重叠的点
     */
    private LinkedList<OverlapPoint> filterNearby(LinkedList<OverlapPoint> points1, List<LatLng> compPoints2, double cutoffDistanceMeters) {
        int count = points1.size();
        if (points1.isEmpty()) {
            return new LinkedList<OverlapPoint>();
        }

        LatLng lastPoint = null;
        OverlapPoint overlapPoint;
        LatLng thisPoint;
        // Walks backwards so removing an entry does not shift the indexes still to visit.
        for (int i = count -1; i>=0; i--) {
            overlapPoint = points1.get(i);
            thisPoint = overlapPoint.latlng;
            int size = compPoints2.size();
            // 到第二条线路各线段的最短距离，-1 表示没有线段
            double distanceCompare = -1;
            // Takes the minimum over consecutive segment pairs; with fewer than two mate points
            // there is no segment and distanceCompare stays -1.
            for (int j=0; j+1<size; j ++) {
                double distance = GeoUtils.distanceToSegment(thisPoint, compPoints2.get(j), compPoints2.get(j+1));
                if (distanceCompare == -1 || distance < distanceCompare) {
                    distanceCompare = distance;
                }
            }

            // A point is kept only when a segment exists and its distance is not below the cutoff;
            // with cutoff 40, 40.0 m is kept and 39.9 m is removed.
            if (distanceCompare != -1 && !(distanceCompare < cutoffDistanceMeters)) {
                // distance holds the minimum over all mates so far; -1 means no earlier pass set
                // it.
                if (overlapPoint.distance == -1) {
                    overlapPoint.distance = distanceCompare;
                } else {
                    overlapPoint.distance = Math.min(overlapPoint.distance, distanceCompare);
                }
                // Heading is set once, on the first pass that keeps the point, from this point and
                // lastPoint.
                if (overlapPoint.heading == -1) {
                    overlapPoint.heading = GeoUtils.computeBearing(thisPoint, lastPoint);
                }
            } else {
                // OverlapPoint does not override equals, so remove(Object) drops exactly this
                // entry.
                points1.remove(overlapPoint);
            }
            // Updated even for removed points, so the next heading uses the neighbour in the list
            // as it stood when this pass began.
            lastPoint = overlapPoint.latlng;
        }

        return points1;
    }

    /**
     * Splits the kept points into runs of consecutive pointIndex values and keeps runs spanning at
     * least 4 index steps (5 points), each with the LatLngBounds of its points; it relies on
     * ascending pointIndex order, as computeOverlaps builds them.
     */
    private ArrayList<OverlapBounds> buildBounds(LinkedList<OverlapPoint> points) {

        ArrayList<OverlapBounds> arrayList = new ArrayList<>();

        if (points == null || points.size() == 0) {
            return arrayList;
        }
        OverlapBounds bounds = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (OverlapPoint p : points) {
            if (bounds == null) {
                bounds = new OverlapBounds();
            }
            if (bounds.from == -1) { // 一个新的区间开始
                bounds.to = bounds.from = p.pointIndex;
                builder.include(p.latlng);
            } else {
                // E.g. indexes 3 to 7 form one run (7 - 3 = 4, kept); a jump from 7 to 10 closes
                // it and starts a new run at 10 with a fresh builder.
                if (bounds.to == p.pointIndex - 1) {
                    bounds.to = p.pointIndex;
                    builder.include(p.latlng);
                } else { // 结束
                    if (bounds.to - bounds.from >= 4) {
                        bounds.latLngBounds = builder.build();
                        arrayList.add(bounds);
                    }
                    bounds = new OverlapBounds();
                    bounds.to = bounds.from = p.pointIndex;
                    builder= new LatLngBounds.Builder();
                    builder.include(p.latlng);
                }
            }
        }
        // The loop closes a run only on a gap, so the final run is checked here.
        if (bounds != null && bounds.to - bounds.from >= 4) {
            bounds.latLngBounds = builder.build();
            arrayList.add(bounds);
        }
        return arrayList;
    }

}
