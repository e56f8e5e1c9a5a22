/*
 * Pairs a route identifier with a list of traffic-status records, a coordinate string and raw
 * route bytes, and serializes them as JCE tags 0 to 3. Static prototypes give the input stream the
 * list element type and the byte-array type. Every field is an object, so writeTo skips any that
 * are null.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class RouteGuidanceTrafficStatusWithRouteId extends JceStruct implements Cloneable {
    // Prototype values passed to the input stream when reading the list and byte fields
    public static byte[] cacheRoute = new byte[1];
    /**
     * Shared by every instance. It must keep its single element, because the stream reads the
     * element type from it.
     */
    public static ArrayList<RouteGuidanceTrafficStatus> cacheVecTs = new ArrayList<>();
    public String coors;
    public byte[] route;
    public String route_id;
    public ArrayList<RouteGuidanceTrafficStatus> vec_ts;

    static {
        // Adds one RouteGuidanceTrafficStatus so the list read at tag 1 is decoded as that struct.
        cacheVecTs.add(new RouteGuidanceTrafficStatus());
        cacheRoute[0] = 0;
    }

    /**
     * vec_ts and route start as null. For a fresh instance, writeTo therefore emits only tags 0
     * and 2.
     */
    public RouteGuidanceTrafficStatusWithRouteId() {
        this.route_id = "";
        this.vec_ts = null;
        this.coors = "";
        this.route = null;
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy: the copy shares the same vec_ts list and route array.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.route_id, "route_id");
        jceDisplayer.display(this.vec_ts, "vec_ts");
        jceDisplayer.display(this.coors, "coors");
        jceDisplayer.display(this.route, "route");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.route_id, true);
        jceDisplayer.displaySimple(this.vec_ts, true);
        jceDisplayer.displaySimple(this.coors, true);
        jceDisplayer.displaySimple(this.route, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast and all four fields are
        // compared, the list element by element through JceUtil.equals.
        if (obj == null) {
            return false;
        }
        RouteGuidanceTrafficStatusWithRouteId routeGuidanceTrafficStatusWithRouteId = (RouteGuidanceTrafficStatusWithRouteId) obj;
        return JceUtil.equals(this.route_id, routeGuidanceTrafficStatusWithRouteId.route_id) && JceUtil.equals(this.vec_ts, routeGuidanceTrafficStatusWithRouteId.vec_ts) && JceUtil.equals(this.coors, routeGuidanceTrafficStatusWithRouteId.coors) && JceUtil.equals(this.route, routeGuidanceTrafficStatusWithRouteId.route);
    }

    @Override
    public int hashCode() {
        // Always prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.route_id = jceInputStream.readString(0, false);
        // The stream returns a raw list built from the prototype. The unchecked cast assigns it as
        // a list of traffic statuses.
        this.vec_ts = (ArrayList) jceInputStream.read(cacheVecTs, 1, false);
        this.coors = jceInputStream.readString(2, false);
        // The one-byte prototype only marks tag 3 as a byte array.
        this.route = jceInputStream.read(cacheRoute, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when it is non-null, so a missing tag on the wire corresponds
        // to a null field here.
        String routeId = this.route_id;
        if (routeId != null) {
            jceOutputStream.write(routeId, 0);
        }
        ArrayList<RouteGuidanceTrafficStatus> vecTs = this.vec_ts;
        if (vecTs != null) {
            jceOutputStream.write(vecTs, 1);
        }
        String coors = this.coors;
        if (coors != null) {
            jceOutputStream.write(coors, 2);
        }
        byte[] route = this.route;
        if (route != null) {
            jceOutputStream.write(route, 3);
        }
    }
}
