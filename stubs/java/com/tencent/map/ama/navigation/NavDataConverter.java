package com.tencent.map.ama.navigation;

import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceGPSPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceTrafficStatus;
import com.tencent.map.engine.miscellaneous.InertialLocation;

import java.util.ArrayList;

/** Navigation SDK utility (missing from the first commit): engine structs to SDK data and back. */
public final class NavDataConverter {
    private NavDataConverter() {
    }

    /** Map points are in millionths of a degree (x longitude, y latitude). */
    public static InertialLocation toInertialLocation(RouteGuidanceGPSPoint p) {
        if (p == null) return null;
        InertialLocation l = new InertialLocation();
        if (p.mapPoint != null) {
            l.latitude = p.mapPoint.y / 1e6;
            l.longitude = p.mapPoint.x / 1e6;
        }
        l.heading = p.heading;
        l.velocity = p.velocity;
        l.timestamp = p.timestamp;
        l.source = p.source;
        return l;
    }

    public static ArrayList<RouteGuidanceTrafficStatus> toTrafficStatusList(ArrayList<RouteTrafficEvent> events) {
        ArrayList<RouteGuidanceTrafficStatus> list = new ArrayList<>();
        if (events == null) return list;
        for (RouteTrafficEvent e : events) {
            RouteGuidanceTrafficStatus s = new RouteGuidanceTrafficStatus();
            s.eventType = e.eventType;
            s.speed = e.speed;
            s.coorStart = e.coorStart;
            s.coorEnd = e.coorEnd;
            s.length = e.length;
            s.passtime = e.passtime;
            s.msg = e.msg;
            list.add(s);
        }
        return list;
    }
}
