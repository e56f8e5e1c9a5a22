/*
 * Measures along a route's point list. It gives the distance from the user's attached position to
 * a point index, optionally extended to any target point, and the time to reach a point index
 * under traffic, where each traffic item's time is shared out over its length. Distances come from
 * GeoUtils2.distanceBetween on successive points and are truncated when returned as int. A null
 * user point is replaced by one attached at the route's first point. toMinutes converts a second
 * count to whole minutes.
 */
package com.tencent.map.navi.route;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 距离信息计算器
 */
public class RouteDistanceCalculator {

    /**
     * 计算到指定点的距离
     */
    public static int calcDistanceToPoint(ArrayList<LatLng> geometryData, NavAttachedPoint userPoint, int positionIndex, LatLng pointToCalc) {

        if (geometryData == null || geometryData.isEmpty() || positionIndex >= geometryData.size()) {
            return 0;
        }

        LatLng nextRoutePoint = geometryData.get(positionIndex);

        if (nextRoutePoint == null || pointToCalc == null) {
            return 0;
        }

        // Without a user point the distance is measured from the first route point, with
        // prePointIndex 0.
        if (userPoint == null) {
            userPoint = new NavAttachedPoint();
            userPoint.prePointIndex = 0;
            userPoint.attached = geometryData.get(0);
            userPoint.isValidAttach = true;
        }

        // Exact coordinate equality with the point at positionIndex means nothing is added beyond
        // the along-route distance.
        if ((nextRoutePoint.getLongitude() == pointToCalc.getLongitude() && nextRoutePoint.getLatitude() == pointToCalc.getLatitude())) {
            return calcTravelledDistance(geometryData, userPoint, positionIndex);
        }

        // Once the user is at or past positionIndex, the travelled part is 0 and the straight line
        // runs from the user's attached point; otherwise it runs from the route point at
        // positionIndex.
        return (int) (calcTravelledDistance(geometryData, userPoint, positionIndex)
                + GeoUtils2.distanceBetween((userPoint.prePointIndex >= positionIndex) ? userPoint.attached : nextRoutePoint, pointToCalc));
    }

    /**
     * 把秒数转换为分钟，向上取整，至少为1
     */
    public static int toMinutes(int remainBySecond) {
        // Rounds up: 61 s gives 1 + 1 = 2 and 120 s gives 2; zero or negative input ends at 0 and
        // is raised to 1.
        int minutes = remainBySecond / 60;
        minutes += remainBySecond % 60 > 0 ? 1 : 0;
        return minutes > 0 ? minutes : 1;
    }

    /**
     * 获取路段已走的距离信息
     */
    public static int calcTravelledDistance(ArrayList<LatLng> geometryData, NavAttachedPoint userPoint, int positionIndex) {

        if (geometryData == null || geometryData.isEmpty()) {
            return 0;
        }

        if (userPoint == null) {
            userPoint = new NavAttachedPoint();
            userPoint.prePointIndex = 0;
            userPoint.attached = geometryData.get(0);
            userPoint.isValidAttach = true;
        }

        int userPrePointIndex = userPoint.prePointIndex;

        // A prePointIndex of -1 returns 0 before any range check.
        if (userPrePointIndex == -1) {
            return 0;
        }

        if (userPrePointIndex >= positionIndex) {
            return 0;
        }

        int geoSize = geometryData.size();

        if (geoSize <= userPrePointIndex || geoSize <= positionIndex) {
            return 0;
        }

        if (positionIndex == 0) {
            return 0;
        }

        // With a valid attach the first leg starts at the attached point, or at the raw location
        // when that is null; otherwise it starts at the route point itself.
        LatLng preLatLng = null;
        if (userPoint.isValidAttach) {
            preLatLng = userPoint.attached;
            if (preLatLng == null) {
                preLatLng = userPoint.location;
            }
        } else {
            preLatLng = geometryData.get(userPrePointIndex);
        }
        double dis = 0;

        // Example: prePointIndex 2 and positionIndex 4 sum start→point 3 plus point 3→point 4.
        for (int i = userPrePointIndex; i < positionIndex; i++) {
            // Float.MAX_VALUE marks a leg with a null endpoint, which is then left out of the sum.
            float dis_pos = Float.MAX_VALUE;
            if (i == userPrePointIndex) {
                if (preLatLng != null && geometryData.get(i + 1) != null) {
                    dis_pos = GeoUtils2.distanceBetween(preLatLng, geometryData.get(i + 1));
                }
            } else {
                if (geometryData.get(i) != null && geometryData.get(i + 1) != null) {
                    dis_pos = GeoUtils2.distanceBetween(geometryData.get(i), geometryData.get(i + 1));
                }
            }

            if (dis_pos != Float.MAX_VALUE) {
                dis += dis_pos;
            }
        }


        return (int) dis;
    }

    /**
     * 计算拥堵状况下的时间
     *
     * @param trafficArrayList 路况信息
     * @param geometryData     路线信息
     * @param curGeoIndex      当前点的Index
     * @param travelPoint      车位置投影到的geo点坐标
     * @param dstGeoIndex      目标点的Index
     * @return 拥堵情况下的时间
     */
    public static double calcTrafficDelay(ArrayList<TrafficItem> trafficArrayList, ArrayList<LatLng> geometryData, int curGeoIndex,
                                          LatLng travelPoint, int dstGeoIndex) {
        // No time is due when the target is not ahead of the current index.
        if (curGeoIndex >= dstGeoIndex) {
            return 0;
        }
        double trafficTime = 0;
        if (trafficArrayList == null) {
            return trafficTime;
        }

        int count = trafficArrayList.size();
        if (count <= 0 || geometryData == null) {
            return trafficTime;
        }

        int geoSize = geometryData.size();
        // The current point needs a successor, since the first stretch runs from travelPoint to
        // point curGeoIndex+1.
        if (curGeoIndex + 1 >= geoSize || geoSize <= 0) {
            return trafficTime;
        }
        for (int i = 0; i < count; i++) {
            TrafficItem item = trafficArrayList.get(i);
            // Items with zero distance are skipped, which also keeps time/distance from dividing
            // by zero.
            if (item == null || item.getDistance() == 0) {
                continue;
            }
            // 当前位置和目标位置都在该路况段内
            if (curGeoIndex >= item.getFromIndex() && curGeoIndex < item.getToIndex() && dstGeoIndex < item.getToIndex()) {
                double distance = GeoUtils2.distanceBetween(travelPoint, geometryData.get(curGeoIndex + 1))
                        + sumSegmentLengths(geometryData, curGeoIndex + 1, dstGeoIndex);
                // The item's time is scaled by the share of its length still to cover; e.g. 150 m
                // left of a 600 m, 60 s item gives 15 s.
                return distance * item.getTime() / item.getDistance();
            }

            // 通行状况在当前位置
            if (curGeoIndex >= item.getFromIndex() && curGeoIndex < item.getToIndex()) {
                double distance = GeoUtils2.distanceBetween(travelPoint, geometryData.get(curGeoIndex + 1))
                        + sumSegmentLengths(geometryData, curGeoIndex + 1, item.getToIndex());
                trafficTime = distance * item.getTime() / item.getDistance();
                // -1 marks the current item as found; later items are then added in list order,
                // and items before it are skipped by the continue below. If no item holds
                // curGeoIndex the result stays 0.
                curGeoIndex = -1;
            } else {
                if (curGeoIndex != -1) {
                    continue;
                }
                // 目标位置在该路况段的fromIndex和toIndex之间
                if (dstGeoIndex >= item.getFromIndex() && dstGeoIndex < item.getToIndex()) {
                    double distance = sumSegmentLengths(geometryData, item.getFromIndex(), dstGeoIndex);
                    trafficTime += distance * item.getTime() / item.getDistance();
                    return trafficTime;
                }
                // 目标位置在该路况段之前，结束遍历
                else if (dstGeoIndex <= item.getFromIndex()) {
                    return trafficTime;
                } else {
                    // A whole item lying between the current and target positions adds its full
                    // time.
                    trafficTime += item.getTime();
                }
            }
        }
        return trafficTime;
    }

    private static double sumSegmentLengths(ArrayList<LatLng> geometryData, int start, int end) {
        double distance = 0;
        // An end past the last point returns 0, and a start not below the end sums nothing.
        if (geometryData == null || end >= geometryData.size()) {
            return distance;
        }
        for (int i = start; i < end; i++) {
            LatLng first = geometryData.get(i);
            LatLng second = geometryData.get(i + 1);
            distance += GeoUtils2.distanceBetween(first, second);
        }
        return distance;
    }
}
