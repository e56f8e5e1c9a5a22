package com.tencent.pangu.mapbase;

import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.protocol.routesearch.WalkRoute;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.navigation.guidance.car.CarNavigationApi;
import com.tencent.map.search.car.CarSearchUtils;

/**
 * Stand-in (map base library): the routes of a walk or ride route answer (the JCE WalkRouteRsp) as
 * walk/ride guidance and route matching follow them: each segment ends in the manoeuvre that the
 * next one starts with, the last in the destination. Empty when the answer can't be read.
 */
public class GreenTravelRoutePlan extends RoutePlanVisitor {
    public static GreenTravelRoutePlan createWithWalkRouteRsp(byte[] rsp, boolean compressed, int routeType) {
        GreenTravelRoutePlan plan = new GreenTravelRoutePlan();
        WalkRouteRsp answer = new WalkRouteRsp();
        try {
            JceInputStream in = new JceInputStream(rsp);
            in.setServerEncoding("UTF-8");
            answer.readFrom(in);
        } catch (RuntimeException e) {
            return plan;
        }
        for (int i = 0; answer.vWalkRoute != null && i < answer.vWalkRoute.size(); i++) {
            WalkRoute w = answer.vWalkRoute.get(i);
            PlanRoute r = new PlanRoute();
            r.routeId = w.routeid;
            r.distance = w.distance;
            r.timeMinutes = w.time;
            r.points.addAll(CarSearchUtils.parseLatLngList(w.coors));
            int n = w.vSegs == null ? 0 : w.vSegs.size();
            for (int k = 0; k < n; k++) {
                Segment s = new Segment();
                s.start = w.vSegs.get(k).coorStart;
                s.end = k + 1 < n ? w.vSegs.get(k + 1).coorStart : r.points.size() - 1;
                s.road = w.vSegs.get(k).roadName;
                s.action = k + 1 < n ? action(w.vSegs.get(k + 1).action) : CarNavigationApi.DESTINATION;
                r.segments.add(s);
            }
            if (r.points.size() > 1 && n > 0) plan.getRoutes().add(r);
        }
        return plan;
    }

    private static int action(String text) {
        if ("左转".equals(text)) return CarNavigationApi.LEFT;
        return "右转".equals(text) ? CarNavigationApi.RIGHT : CarNavigationApi.STRAIGHT;
    }
}
