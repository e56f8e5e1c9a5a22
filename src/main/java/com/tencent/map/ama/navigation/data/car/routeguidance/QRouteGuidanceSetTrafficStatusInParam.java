package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Traffic status per route id, plus the engine choice. Numbers 0 and 1 must match between readFrom
 * and writeTo.
 */
public final class QRouteGuidanceSetTrafficStatusInParam extends JceStruct implements Cloneable {
    public ArrayList<RouteGuidanceTrafficStatusWithRouteId> vec_ts_with_route_id = null;
    public int use_which_engine = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.j(vec_ts_with_route_id, "vec_ts_with_route_id");
        displayer.e(use_which_engine, "use_which_engine");
    }

    @Override
    public void displaySimple(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.C(vec_ts_with_route_id, true);
        displayer.x(use_which_engine, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QRouteGuidanceSetTrafficStatusInParam other = (QRouteGuidanceSetTrafficStatusInParam)o;
        return (   f_2.h(vec_ts_with_route_id, other.vec_ts_with_route_id)
                   && f_2.f(use_which_engine, other.use_which_engine));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public void readFrom(c_2 _is) {
        // The shared defaultTrafficStatusList is passed on every read, so nothing should add to it
        // or clear it.
        vec_ts_with_route_id = (ArrayList<RouteGuidanceTrafficStatusWithRouteId>) _is.i(QRouteGuidanceSetTrafficStatusInParam.defaultTrafficStatusList, 0, false);
        use_which_engine = _is.f(use_which_engine, 1, false);
    }

    @Override
    public void writeTo(d_2 _os) {
        // Only null is skipped; an empty list is still written.
        if (null != vec_ts_with_route_id) {
            _os.m(vec_ts_with_route_id, 0);
        }
        _os.h(use_which_engine, 1);
    }

    @Override
    public String className() {
        return "routeguidance.QRouteGuidanceSetTrafficStatusInParam";
    }

    // Prototype list (one element) telling the reader the element type
    public static ArrayList<RouteGuidanceTrafficStatusWithRouteId> defaultTrafficStatusList = new ArrayList<RouteGuidanceTrafficStatusWithRouteId>();
    static {
        // This runs once at class load, so the list starts with exactly one element.
        RouteGuidanceTrafficStatusWithRouteId trafficStatus = new RouteGuidanceTrafficStatusWithRouteId();
        QRouteGuidanceSetTrafficStatusInParam.defaultTrafficStatusList.add(trafficStatus);
    }
}
