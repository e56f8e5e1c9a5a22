/*
 * Flattens a route into a point list and a list of named sections, each section holding a road
 * name with start and end point indexes. startMerge clears both public lists, validates the route,
 * copies its points and then walks the segments. A segment without per-point road names yields one
 * section over its whole range; otherwise each valid name point opens a section that the next
 * valid one, or the segment end, closes. It returns true only when the route passed validation,
 * and callers read points and names afterwards.
 */
package com.tencent.map.ui;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.util.StringUtils;
import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.map.navi.data.RoadName;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.search.car.CarRouteSegment;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteRoadNamePointsMerger {
    private static final String TAG = "navisdk";

    public ArrayList<LatLng> points = new ArrayList<LatLng>();
    public ArrayList<MapRouteSectionWithName> names = new ArrayList<MapRouteSectionWithName>();


    public RouteRoadNamePointsMerger() {
    }

    /**
     * Wraps the Route in a NaviRoute and runs the same merge.
     */
    public boolean startMerge(Route route) {
        return startMerge(new NaviRoute(route));
    }

    public boolean startMerge(NaviRoute naviRoute) {
        // Clearing first means a false return leaves both lists empty rather than holding an
        // earlier route's data.
        points.clear();
        names.clear();

        if (naviRoute == null) {
            return false;
        }
        if (naviRoute.route == null) {
            return false;
        }
        Route route = naviRoute.route;
        if (route.segments == null) {
            return false;
        }
        if (route.segments.size() < 2) {
            return false;
        }
        if (route.points == null) {
            return false;
        }
        if (route.points.size() == 0) {
            return false;
        }

        points.addAll(route.points);

        for (int segIndex = 0; segIndex < route.segments.size(); segIndex++) {
            // Every segment must be a CarRouteSegment, or this cast throws ClassCastException.
            RouteSegment segment = (CarRouteSegment) route.segments.get(segIndex);
            MapRouteSectionWithName proccingName = null;
            if (segment == null) {
                continue;
            }
            // When the segment's road name is empty, the section still covers the segment but with
            // an empty name.
            if (segment.segRoadNames == null || segment.segRoadNames.size() == 0) {
                MapRouteSectionWithName name = new MapRouteSectionWithName();
                name.startNum = segment.getStartNum();
                name.endNum = segment.getEndNum();
                if(!StringUtils.isEmpty(segment.roadName)){
                    name.roadName = segment.roadName;
                }else{
                    name.roadName = "";
                }
                names.add(name);
                continue;
            }
            for (int namePointIndex = 0; namePointIndex < segment.segRoadNames.size(); namePointIndex++) {
                RoadName roadNamePoint = segment.segRoadNames.get(namePointIndex);
                if (roadNamePoint == null) {
                    continue;
                }
                if (roadNamePoint.getPoint() == null) {
                    continue;
                }
                if (StringUtils.isEmpty(roadNamePoint.getRoadName())) {
                    continue;
                }
                // Name points whose start index falls outside the segment's start-to-end range are
                // skipped, as are null entries, entries without a point and entries with an empty
                // name; if none are left, the segment adds no section.
                if (roadNamePoint.getStartNum() < segment.getStartNum()) {
                    continue;
                }
                if (roadNamePoint.getStartNum() > segment.getEndNum()) {
                    continue;
                }
                // Each new name point closes the previous section at its own start, and the last
                // one is closed at the segment end below: a segment spanning 10..30 with names at
                // 10 and 18 yields sections 10..18 and 18..30.
                if (proccingName != null) {
                    proccingName.endNum = roadNamePoint.getStartNum();
                }

                proccingName = new MapRouteSectionWithName();
                proccingName.startNum = roadNamePoint.getStartNum();
                if (!StringUtils.isEmpty(roadNamePoint.getRoadName())) {
                    proccingName.roadName = roadNamePoint.getRoadName();
                }else{
                    proccingName.roadName = "";
                }
                names.add(proccingName);
            }
            if (proccingName != null) {
                proccingName.endNum =segment.getEndNum();
            }
        }
        return true;
    }
}
