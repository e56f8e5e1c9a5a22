/*
 * Serializes, with the JCE library, the input for setting traffic status: a list of per-route
 * traffic status entries under tag 0 and the use_which_engine value under tag 1. Reading relies on
 * the one-element prototype list built in the static block, because the reader takes the list's
 * element type from that entry.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class QRouteGuidanceSetTrafficStatusInParam extends JceStruct implements Cloneable {
    public ArrayList<RouteGuidanceTrafficStatusWithRouteId> vec_ts_with_route_id = null;
    /**
     * Written on every writeTo, including its default of 0, while the list is written only when it
     * is non-null.
     */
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
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(vec_ts_with_route_id, "vec_ts_with_route_id");
        displayer.display(use_which_engine, "use_which_engine");
    }

    @Override
    public void displaySimple(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.displaySimple(vec_ts_with_route_id, true);
        displayer.displaySimple(use_which_engine, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QRouteGuidanceSetTrafficStatusInParam other = (QRouteGuidanceSetTrafficStatusInParam)o;
        return (   JceUtil.equals(vec_ts_with_route_id, other.vec_ts_with_route_id)
                   && JceUtil.equals(use_which_engine, other.use_which_engine));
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
    public void readFrom(JceInputStream _is) {
        // The cast is unchecked: generics are erased, so the element type at run time comes from
        // the prototype's element, not from the cast. required is false, so an absent tag 0 raises
        // no error.
        vec_ts_with_route_id = (ArrayList<RouteGuidanceTrafficStatusWithRouteId>) _is.read(QRouteGuidanceSetTrafficStatusInParam.defaultTrafficStatusList, 0, false);
        use_which_engine = _is.read(use_which_engine, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vec_ts_with_route_id) {
            _os.write(vec_ts_with_route_id, 0);
        }
        _os.write(use_which_engine, 1);
    }

    @Override
    public String className() {
        return "routeguidance.QRouteGuidanceSetTrafficStatusInParam";
    }

    // Prototype list (one element) telling the reader the element type
    public static ArrayList<RouteGuidanceTrafficStatusWithRouteId> defaultTrafficStatusList = new ArrayList<RouteGuidanceTrafficStatusWithRouteId>();
    static {
        // Runs once when the class loads, so the prototype list already holds its element before
        // the first readFrom.
        RouteGuidanceTrafficStatusWithRouteId trafficStatus = new RouteGuidanceTrafficStatusWithRouteId();
        QRouteGuidanceSetTrafficStatusInParam.defaultTrafficStatusList.add(trafficStatus);
    }
}
