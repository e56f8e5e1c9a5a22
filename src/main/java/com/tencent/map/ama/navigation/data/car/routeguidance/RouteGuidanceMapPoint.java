package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * An integer x and y pair. x is number 0 and y is number 1 in both readFrom and writeTo.
 */
public final class RouteGuidanceMapPoint extends JceStruct implements Cloneable {
    public int x = 0;
    public int y = 0;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.e(x, "x");
        displayer.e(y, "y");
    }

    public void displaySimple(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.x(x, true);
        displayer.x(y, false);
    }

    /**
     * Two points are equal when both x and y match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RouteGuidanceMapPoint other = (RouteGuidanceMapPoint)o;
        return (   f_2.f(x, other.x)
                   && f_2.f(y, other.y));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public void readFrom(c_2 _is) {
        x = _is.f(x, 0, false);
        y = _is.f(y, 1, false);
    }

    /**
     * Both coordinates are always written, so output has no null or missing case.
     */
    public void writeTo(d_2 _os) {
        _os.h(x, 0);
        _os.h(y, 1);
    }

    public String className() {
        return "routeguidance.RouteGuidanceMapPoint";
    }
}
