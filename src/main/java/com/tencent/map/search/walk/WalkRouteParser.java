/*
 * Turns a decoded walk-route response into a RouteSearchResult with one Route per returned route.
 * parseWalkResult dispatches on the type code, and buildResult first checks the response's error
 * fields, mapping any error to an error result. Otherwise fillRoute copies each route's totals,
 * fillRouteSegments builds the segment list with point-index ranges, and fillMilestones copies the
 * markers. Malformed data, such as a null struct, no routes, or a route without segments, raises
 * an exception instead of returning an error result.
 */
package com.tencent.map.search.walk;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteMilestone;
import com.tencent.map.ama.data.route.car.NavInfo;
import com.tencent.map.ama.protocol.routesearch.Info;
import com.tencent.map.ama.protocol.routesearch.WalkMarker;
import com.tencent.map.ama.protocol.routesearch.WalkRoute;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.routesearch.WalkRouteSegment;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.RouteSearchRequest;
import com.tencent.map.search.car.CarSearchUtils;
import com.tencent.map.search.car.RouteSearchResult;

import java.util.ArrayList;

public class WalkRouteParser {
    public WalkRouteParser() {
    }

    /**
     * Only type 6 is handled, and any other type returns null even when data is present. The casts
     * assume req is a WalkRouteRequest and jceStruct is a WalkRouteRsp.
     */
    public static RouteSearchResult parseWalkResult(int type, RouteSearchRequest req, JceStruct jceStruct) throws Exception {
        if (jceStruct == null) {
            throw new RouteSearchDataException("Search Data Exception !!!");
        }
        RouteSearchResult result = null;
        if (type == 6) {
            result = buildResult((WalkRouteRequest) req, (WalkRouteRsp) jceStruct);
        }
        return result;
    }

    /**
     * Each segment's end index is the next segment's start index, and the last segment ends at the
     * route's final point. For starts 0, 12 and 30 on a 50-point route, the ranges are 0 to 12, 12
     * to 30 and 30 to 49, so neighbouring segments share their boundary point.
     */
    private static void fillRouteSegments(WalkRoute jceRoute, Route route) {
        int segmentSize = 0;
        if (jceRoute.vSegs != null) {
            segmentSize = jceRoute.vSegs.size();
        }
        // Coordinates are set before the loop because route.points is read afterwards to close the
        // last segment.
        CarSearchUtils.setRouteCoors(jceRoute.coors, route);
        int lightNum = jceRoute.light_num;
        RouteSegment lastSeg = null;
        for (int i = 0; i < segmentSize; i++) {
            WalkRouteSegment jceSeg = jceRoute.vSegs.get(i);
            RouteSegment seg = new RouteSegment();

            createNavInfo(jceSeg);
            seg.setInfo(jceSeg.textInfo);

            seg.distance = jceSeg.roadLength;
            seg.setStartNum(jceSeg.coorStart);

            if (lastSeg != null) {
                lastSeg.setEndNum(seg.getStartNum());
            }
            seg.roadName = jceSeg.roadName;
            // Leaves segRoadNames null on every segment, so only the single roadName is kept.
            clearRoadNames(seg, jceSeg);
            seg.setEndLight(jceSeg.end_light);
            seg.setExitAction(jceSeg.action);
            seg.setDirection(jceSeg.dir);
            route.segments.add(seg);
            lastSeg = seg;
        }
        if (lastSeg != null) {
            lastSeg.setEndNum(route.points.size() - 1);
        }
        route.trafficLightNumber = lightNum;

        // Formats route.distance, which fillRoute sets before calling this method.
        route.distanceInfo = AppKeyUtil.formatDistance(route.distance, false);
    }

    /**
     * A null marker list gives an empty milestone list, so route.milestones is non-null after this
     * call.
     */
    private static void fillMilestones(WalkRoute jceRoute, Route route) {
        int markersCount;
        if (jceRoute.vMarkers == null) {
            markersCount = 0;
        } else {
            markersCount = jceRoute.vMarkers.size();
        }
        ArrayList<RouteMilestone> markers = new ArrayList<>();

        for (int i = 0; i < markersCount; ++i) {
            WalkMarker jceMarker = jceRoute.vMarkers.get(i);
            RouteMilestone milestone = new RouteMilestone();
            milestone.setLatitude(jceMarker.latitude);
            milestone.setLongitude(jceMarker.longitude);
            milestone.setDistance(jceMarker.distance);
            milestone.setPointIndex(jceMarker.coor_start);
            markers.add(milestone);
        }
        route.milestones = markers;
    }

    /**
     * A server-side error returns the mapped error result directly, with no rsp set. On success,
     * every Route shares the same from and to Poi objects and the same raw byte array as
     * result.data.
     */
    private static RouteSearchResult buildResult(WalkRouteRequest req, WalkRouteRsp rsp) throws Exception {
        RouteSearchResult result = errorFromResponse((WalkRouteRsp) rsp);

        if (result != null) {
            return result;
        }
        result = new RouteSearchResult();
        result.type = 2;
        // An error-free response with no routes is treated as malformed data and throws.
        if (rsp.vWalkRoute == null || rsp.vWalkRoute.isEmpty()) {
            throw new RouteSearchDataException("SEARCH DATA EXCEPTION !!!");
        } else {
            result.data = rsp.toByteArray("UTF-8");
            // rsp.info is non-null here because errorFromResponse only returns null when info is
            // present.
            Poi from = CarSearchUtils.resolvePoi(rsp.info.start, "start", req);
            Poi to = CarSearchUtils.resolvePoi(rsp.info.dest, "dest", req);
            int size = rsp.vWalkRoute.size();

            result.routes = new ArrayList<Route>(size);
            for (int i = 0; i < size; i++) {
                Route route = new Route();
                route.type = 2;
                route.from = from;
                route.to = to;
                route.rawData = result.data;
                fillRoute(rsp.vWalkRoute.get(i), route);
                result.routes.add(route);
            }
            result.rsp = rsp;
            return result;
        }
    }

    /**
     * Returns null only when iErrNo is 0, info is present and info.error is 0. A non-zero iErrNo
     * takes precedence over info.error, and iErrNo 0 with missing info maps to 4999.
     */
    private static RouteSearchResult errorFromResponse(WalkRouteRsp rsp) throws Exception {
        if (rsp == null) {
            throw new RouteSearchDataException("SEARCH DATA EXCEPTION !!!");
        }
        RouteSearchResult errorResult;
        if (rsp.iErrNo == 0 && rsp.info != null && rsp.info.error == 0) {
            return null;
        } else {
            TLog.e("navisdk", 1, "rsp.iErrNo: " + rsp.iErrNo);
            if (rsp.iErrNo != 0) {
                errorResult = errorFromCode(rsp.iErrNo);
            } else {
                errorResult = errorFromInfo(rsp.info);
            }
            return errorResult;
        }
    }

    /**
     * Throws when the route or its segment list is missing or empty, so fillRouteSegments always
     * sees at least one segment.
     */
    private static void fillRoute(WalkRoute jceRoute, Route route) throws Exception {
        if (jceRoute == null) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        } else if (jceRoute.vSegs == null || jceRoute.vSegs.size() <= 0) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        } else {
            route.description = "";
            route.distance = jceRoute.distance;
            route.time = jceRoute.time;
            route.isLocal = false;
            route.setRouteId(jceRoute.routeid);
            route.recommendMsg = jceRoute.tag;
            route.cross = jceRoute.cross_num;
            fillRouteSegments(jceRoute, route);
            fillMilestones(jceRoute, route);
        }
    }

    private static void clearRoadNames(RouteSegment seg, WalkRouteSegment jceSeg) {
        seg.segRoadNames = null;
    }

    private static NavInfo createNavInfo(WalkRouteSegment jceSeg) {
        return new NavInfo();
    }

    /**
     * Maps the top-level error number to SDK codes. -9004 and -2001 both give 4002. -9005 keeps
     * the start/end parameter message but uses 4999. Unknown numbers give 4999, internal server
     * error.
     */
    private static RouteSearchResult errorFromCode(int errnum) {
        RouteSearchResult result = new RouteSearchResult();
        switch (errnum) {
            case -9000:
                result.errcode = 4003;
                result.errmsg = "途经点参数错误";
                break;
            case -9003:
                result.errcode = 4007;
                result.errmsg = "点串导航时参数不合法";
                break;
            case -9004:
                result.errcode = 4002;
                result.errmsg = "起终点参数错误";
                break;
            case -9005:
                result.errcode = 4999;
                result.errmsg = "起终点参数错误";
                break;
            case -2001:
                result.errcode = 4002;
                result.errmsg = "起终点参数错误";
                break;
            default:
                result.errcode = 4999;
                result.errmsg = "服务器内部错误";
                break;
        }
        return result;
    }

    /**
     * Used only when iErrNo was 0. It maps -10 (snapping failed) to 4004, 4 (route too long) to
     * 4008, 2 and 3 (start and end too close) to 4009, and 97 (route calculation failed) to 4005.
     * Anything else, or missing info, gives 4999.
     */
    private static RouteSearchResult errorFromInfo(Info inf) {
        RouteSearchResult result = new RouteSearchResult();
        if (inf == null) {
            result.errcode = 4999;
            result.errmsg = "服务器内部错误";
        } else {
            TLog.e("navisdk", 1, "rsp.info.error: " + inf.error);
            switch (inf.error) {
                case -10:
                    result.errcode = 4004;
                    result.errmsg = "吸附失败";
                    break;
                case 4:
                    result.errcode = 4008;
                    result.errmsg = "路线过长，无法算路";
                    break;
                case 3:
                case 2:
                    result.errcode = 4009;
                    result.errmsg = "起终点坐标过近";
                    break;
                case 97:
                    result.errcode = 4005;
                    result.errmsg = "算路失败";
                    break;
                default:
                    result.errcode = 4999;
                    result.errmsg = "服务器内部错误";
                    break;
            }
        }
        return result;
    }
}
