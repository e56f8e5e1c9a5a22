/*
 * Converts route-search results into app data models. resolvePoi turns a simple POI result into a
 * Poi, and falls back to the request's start or destination when the result has no name or cannot
 * be converted. parseLatLngList decodes a comma-separated, delta-encoded coordinate string into
 * LatLng points. setRouteCoors runs the same emptiness and length checks, then stores both the raw
 * string and the parsed points on a Route.
 */
package com.tencent.map.search.car;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.protocol.routesearch.SimplePOIResultInfo;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.utils.LatLngUtils;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class CarSearchUtils {

    /**
     * An empty name is filled from the request only for type "start" or "dest"; any other type
     * keeps the converted poi as is. If conversion throws (null info or null point), the result is
     * a brief clone of the request's from or to, or null for any other type.
     */
    public static Poi resolvePoi(SimplePOIResultInfo simplePOIResultInfo, String type, RouteSearchParam routeParam) {
        Poi poi = null;
        try {
            poi = convertToPoi(simplePOIResultInfo);
            // The converted point is kept; only name, addr and uid are copied from the request
            // endpoint.
            if (StringUtils.isEmpty(poi.name)) {
                if ("start".equals(type)) {
                    poi.name = routeParam.getFrom().name;
                    poi.addr = routeParam.getFrom().addr;
                    poi.uid = routeParam.getFrom().uid;
                } else if ("dest".equals(type)) {
                    poi.name = routeParam.getTo().name;
                    poi.addr = routeParam.getTo().addr;
                    poi.uid = routeParam.getTo().uid;
                }

            }
        } catch (Exception e) {
            if ("start".equals(type)) {
                poi = routeParam.getFrom().briefClone();
            } else if ("dest".equals(type)) {
                poi = routeParam.getTo().briefClone();
            }

        }
        return poi;
    }

    /**
     * origin stringify data to latlng list, if the data is empty or holds fewer than two values, return empty list.
     * the first pair is absolute, each following pair is added to the previous one after dividing by 100.
     */
    public static ArrayList<LatLng> parseLatLngList(String coors) {
        ArrayList<LatLng> latLngList = new ArrayList<LatLng>();
        if (StringUtils.isEmpty(coors)) {
            return latLngList;
        }
        String[] arr = coors.split(",");
        if (arr.length < 2) {
            return latLngList;
        }
        // An odd count drops the trailing value, so "a,b,c" yields one pair.
        double[] lats = new double[arr.length / 2];
        double[] lons = new double[arr.length / 2];

        for (int k = 0; k < lats.length; k++) {
            // Double.valueOf throws NumberFormatException on a non-numeric part, and that
            // exception reaches the caller.
            lats[k] = Double.valueOf(arr[2 * k]);
            lons[k] = Double.valueOf(arr[2 * k + 1]);
        }

        latLngList.add(LatLngUtils.toLatLng((int) lats[0], (int) lons[0]));

        for (int j = 1; j < lats.length; j++) {
            // The running sum is kept as an unrounded double and truncated only when added, so
            // fractions accumulate: "0,0,50,50,50,50" gives sums 0, 0.5 and 1.0, sent as ints 0, 0
            // and 1.
            lats[j] = lats[j - 1] + (lats[j] / 100.0);
            lons[j] = lons[j - 1] + (lons[j] / 100.0);
            latLngList.add(LatLngUtils.toLatLng((int) lats[j], (int) lons[j]));
        }
        return latLngList;
    }

    /**
     * simple poi info to common poi
     *
     * @throws Exception if the info or its point is null
     */
    private static Poi convertToPoi(SimplePOIResultInfo simplePOIResultInfo) throws Exception {
        if (simplePOIResultInfo == null) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        }
        if (simplePOIResultInfo.point == null) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        }
        Poi poi = new Poi();
        poi.name = simplePOIResultInfo.query;
        poi.point = new GeoPoint(simplePOIResultInfo.point.latitude, simplePOIResultInfo.point.longitude);
        poi.uid = simplePOIResultInfo.uid;
        return poi;
    }

    /**
     * A route with an empty string or fewer than two parts is left unchanged.
     */
    public static void setRouteCoors(String coors, Route route) {
        if (StringUtils.isEmpty(coors)) {
            return;
        }
        if (coors.split(",").length < 2) {
            return;
        }
        route.coors = coors;
        route.points = parseLatLngList(coors);
    }
}
