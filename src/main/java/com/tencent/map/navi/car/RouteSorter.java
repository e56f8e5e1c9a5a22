/*
 * Orders candidate routes in place according to the sort type in CarRouteCustomOptions: 1 sorts by
 * distance, 2 by a weighted cost of distance, time and fee, and 0 by whether a route has special
 * render segments. The sortType passed to the constructor does not choose the ordering. It only
 * decides whether routes that RenderSegmentSplitter reports as having special segments are pushed
 * back. Each path sorts the given list with Collections.sort and returns that same list, or
 * returns null when nothing can be sorted.
 */
package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.route.RenderSegmentSplitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RouteSorter {
    private CarRouteCustomOptions customOptions;
    private int sortType;

    public RouteSorter(CarRouteCustomOptions carRouteCustomOptions, int sortType) {
        this.customOptions = carRouteCustomOptions;
        this.sortType = sortType;
    }

    private ArrayList<Route> sortByCost(ArrayList<Route> arrayList) {
        Collections.sort(arrayList, new Comparator<Route>() {
            @Override
            public int compare(Route route1, Route route2) {
                // Null routes or missing options compare as equal, so the stable sort keeps their
                // relative order.
                if (route1 == null || route2 == null || RouteSorter.this.customOptions == null) {
                    return 0;
                }
                // routes with special segments get a penalty when sortType is non-zero
                double penalty1 = 10000.0d;
                double penalty2 = 10000.0d;
                // The penalty applies only when the route has a special segment and sortType is
                // non-zero; otherwise it is reset to 0.
                if (!RenderSegmentSplitter.hasSpecialSegment(route1.mRenderSegments) || RouteSorter.this.sortType == 0) {
                    penalty1 = 0.0d;
                }
                if (!RenderSegmentSplitter.hasSpecialSegment(route2.mRenderSegments) || RouteSorter.this.sortType == 0) {
                    penalty2 = 0.0d;
                }
                // Distance is scaled by 0.001 before the per-km price is applied. For example,
                // distance 12000, time 20, fee 5, priceOfKm 2 and priceOfMinute 0.5 give 24 + 10 +
                // 5 = 39, or 10039 with the penalty.
                double cost1 = route1.distance * 0.001d * RouteSorter.this.customOptions.getPriceOfKm() + route1.time * RouteSorter.this.customOptions.getPriceOfMinute() + route1.fee + penalty1;
                double cost2 = route2.distance * 0.001d * RouteSorter.this.customOptions.getPriceOfKm() + route2.time * RouteSorter.this.customOptions.getPriceOfMinute() + route2.fee + penalty2;
                if (cost1 < cost2) {
                    return -1;
                }
                return cost1 > cost2 ? 1 : 0;
            }
        });
        return arrayList;
    }

    private ArrayList<Route> sortByDistance(ArrayList<Route> arrayList) {
        Collections.sort(arrayList, new Comparator<Route>() {
            @Override
            public int compare(Route route, Route route2) {
                double penalty2 = 0.0d;
                // The penalty here is 100000, added to the raw distance, so a penalised route
                // sorts after any unpenalised route that is less than 100000 longer.
                double penalty1 = RenderSegmentSplitter.hasSpecialSegment(route.mRenderSegments) && RouteSorter.this.sortType != 0 ? 100000.0d : 0.0d;
                if (RenderSegmentSplitter.hasSpecialSegment(route2.mRenderSegments) && RouteSorter.this.sortType != 0) {
                    penalty2 = 100000.0d;
                }
                double distance1 = route.distance + penalty1;
                double distance2 = route2.distance + penalty2;
                if (distance1 < distance2) {
                    return -1;
                }
                return distance1 > distance2 ? 1 : 0;
            }
        });
        return arrayList;
    }

    private ArrayList<Route> sortByRenderSegments(ArrayList<Route> arrayList) {
        // With sortType 0 the list is returned untouched.
        if (this.sortType == 0) {
            return arrayList;
        }
        Collections.sort(arrayList, new Comparator<Route>() {
            @Override
            public int compare(Route route, Route route2) {
                boolean hasSpecialSegment = RenderSegmentSplitter.hasSpecialSegment(route.mRenderSegments);
                boolean hasSpecialSegment2 = RenderSegmentSplitter.hasSpecialSegment(route2.mRenderSegments);
                // Routes with special segments compare greater, so the stable sort moves them
                // behind the others while each group keeps its original order.
                if (hasSpecialSegment && hasSpecialSegment2) {
                    return 0;
                }
                if (hasSpecialSegment) {
                    return 1;
                }
                return hasSpecialSegment2 ? -1 : 0;
            }
        });
        return arrayList;
    }

    public ArrayList<Route> sortRoutes(ArrayList<Route> arrayList) {
        // Returns null, not an empty list, when the options are missing, the list is null or
        // empty, or the sort type is not 0, 1 or 2.
        CarRouteCustomOptions carRouteCustomOptions = this.customOptions;
        if (carRouteCustomOptions == null || arrayList == null || arrayList.size() == 0) {
            return null;
        }
        int sortOptionType = carRouteCustomOptions.getSortOptionType();
        if (sortOptionType == 0) {
            return sortByRenderSegments(arrayList);
        }
        if (sortOptionType != 1) {
            return sortOptionType != 2 ? null : sortByCost(arrayList);
        }
        return sortByDistance(arrayList);
    }
}
