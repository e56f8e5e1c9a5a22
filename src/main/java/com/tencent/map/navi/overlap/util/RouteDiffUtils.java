/*
 * Static helpers for building and comparing RouteDiff values: diffBetween subtracts the base
 * route's stats from another's, and the other helpers compare label side, point position or
 * description strings, or fill in a missing label position.
 */
package com.tencent.map.navi.overlap.util;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.overlap.model.OverlapPoint;
import com.tencent.map.navi.overlap.model.RouteDiff;
import com.tencent.map.navi.overlap.model.RouteStat;

import java.util.LinkedList;

public class RouteDiffUtils {
    public static RouteDiff diffBetween(RouteStat base, RouteStat other) {
        RouteDiff diff = new RouteDiff();
        // With either stat null the diff stays all zeros, which describes as similar. routeID and
        // point are never set here; e.g. other.time 25 minus base.time 20 gives timeDiff 5, read
        // as slower by 5 minutes.
        if (base != null && other != null) {
            diff.timeDiff = other.time - base.time;
            diff.distanceDiff = other.distance - base.distance;
            diff.countDiff = other.pointCount - base.pointCount;

        }
        return diff;
    }

    public static boolean sameSide(RouteDiff leftDiff, RouteDiff rightDiff) {
        boolean ret = false;
        if (leftDiff != null && rightDiff != null) {
            if (leftDiff.point != null && rightDiff.point != null) {
                // Compares whole bit masks, so 4 and 12 count as different sides.
                ret = (leftDiff.point.direction == rightDiff.point.direction);
            }
        }
        return ret;
    }

    public static boolean samePoint(RouteDiff leftDiff, RouteDiff rightDiff) {
        boolean ret = false;
        if (leftDiff != null && rightDiff != null) {
            if (leftDiff.point != null && rightDiff.point != null) {
                if (leftDiff.point.latlng != null && rightDiff.point.latlng != null) {
                    // Exact double equality, so points even slightly apart are not the same.
                    if (leftDiff.point.latlng.latitude == rightDiff.point.latlng.latitude &&
                            leftDiff.point.latlng.longitude == rightDiff.point.latlng.longitude) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    public static RouteDiff fillLatLng(Route route, RouteDiff diff) {
        if (route != null && diff != null && diff.point != null) {
            // Only a missing position is filled, from the first of the route's noOverlapPoints; an
            // existing latlng is kept, and an empty list leaves it null.
            if (diff.point.latlng == null) {
                LinkedList<OverlapPoint> linkedList = route.noOverlapPoints;
                if (linkedList != null && !linkedList.isEmpty()) {
                    diff.point.latlng = linkedList.get(0).latlng;
                }
            }
        }
        return diff;
    }

    public static boolean sameDescription(RouteDiff a, RouteDiff b) {

        // Diffs match when all three label strings match, so different raw values can still match,
        // e.g. timeDiff 0.5 and -0.8 both read as similar time.
        return !(a == null || b == null) && a.describeTime().equals(b.describeTime())
                && a.describeDistance().equals(b.describeDistance())
                && a.describeCount().equals(b.describeCount());
    }
}
