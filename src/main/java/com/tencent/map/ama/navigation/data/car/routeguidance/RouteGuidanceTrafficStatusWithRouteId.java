package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Four tagged fields: route_id at 0, vec_ts at 1, coors at 2 and route at 3. All four are objects,
 * so writeTo emits only the ones that are non-null.
 */
public final class RouteGuidanceTrafficStatusWithRouteId extends JceStruct implements Cloneable {
    // Prototype values passed to the input stream when reading the list and byte fields
    public static byte[] cacheRoute = new byte[1];
    public static ArrayList<RouteGuidanceTrafficStatus> cacheVecTs = new ArrayList<>();
    public String coors;
    public byte[] route;
    public String route_id;
    public ArrayList<RouteGuidanceTrafficStatus> vec_ts;

    static {
        // Generic types are erased at runtime, so the list prototype holds one default element
        // that shows the element type. The byte array likewise holds a single zero byte.
        cacheVecTs.add(new RouteGuidanceTrafficStatus());
        cacheRoute[0] = 0;
    }

    public RouteGuidanceTrafficStatusWithRouteId() {
        this.route_id = "";
        // vec_ts and route start null and are left out by writeTo until they are set. The two
        // strings start empty and are always written.
        this.vec_ts = null;
        this.coors = "";
        this.route = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public String className() {
        return "routeguidance.RouteGuidanceTrafficStatusWithRouteId";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.i(this.route_id, "route_id");
        jceDisplayer.j(this.vec_ts, "vec_ts");
        jceDisplayer.i(this.coors, "coors");
        jceDisplayer.n(this.route, "route");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.B(this.route_id, true);
        jceDisplayer.C(this.vec_ts, true);
        jceDisplayer.B(this.coors, true);
        // Only the last field passes false.
        jceDisplayer.G(this.route, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RouteGuidanceTrafficStatusWithRouteId routeGuidanceTrafficStatusWithRouteId = (RouteGuidanceTrafficStatusWithRouteId) obj;
        return f_2.h(this.route_id, routeGuidanceTrafficStatusWithRouteId.route_id) && f_2.h(this.vec_ts, routeGuidanceTrafficStatusWithRouteId.vec_ts) && f_2.h(this.coors, routeGuidanceTrafficStatusWithRouteId.coors) && f_2.h(this.route, routeGuidanceTrafficStatusWithRouteId.route);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0, so every instance has the same hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(c_2 jceInputStream) {
        this.route_id = jceInputStream.z(0, false);
        // The list comes back through a raw ArrayList cast, unchecked against the element type.
        this.vec_ts = (ArrayList) jceInputStream.i(cacheVecTs, 1, false);
        this.coors = jceInputStream.z(2, false);
        this.route = jceInputStream.l(cacheRoute, 3, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        String routeId = this.route_id;
        if (routeId != null) {
            jceOutputStream.l(routeId, 0);
        }
        ArrayList<RouteGuidanceTrafficStatus> vecTs = this.vec_ts;
        if (vecTs != null) {
            jceOutputStream.m(vecTs, 1);
        }
        String coors = this.coors;
        if (coors != null) {
            jceOutputStream.l(coors, 2);
        }
        byte[] route = this.route;
        if (route != null) {
            jceOutputStream.q(route, 3);
        }
    }
}
