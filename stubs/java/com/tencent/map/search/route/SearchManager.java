package com.tencent.map.search.route;

import android.content.Context;

import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.search.PoiSearchInfo;
import com.tencent.map.search.RouteSearchOptions;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.search.walk.RideRouteSearcher;

import java.util.ArrayList;

/**
 * Navigation SDK class (missing from the first commit): the walk route search. It sends the same JCE
 * route request as the ride search with no options ({@link RideRouteSearcher}), which is the only
 * walk/ride request the code builds.
 */
public class SearchManager extends RideRouteSearcher {
    public SearchManager(Context context) {
        super(context);
    }

    public RouteSearchResult search(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> passPoints, RouteSearchOptions options) {
        return searchRide(from, to, passPoints, options);
    }

    /** A new route from the location to the destination, continuing the routes named in the request. */
    public RouteSearchResult search(PoiSearchInfo request) {
        return searchRideByRequest(request);
    }
}
