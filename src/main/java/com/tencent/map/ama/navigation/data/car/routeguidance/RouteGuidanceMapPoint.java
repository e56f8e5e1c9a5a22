/*
 * Holds a point as two int coordinates, x under tag 0 and y under tag 1, and moves it to and from
 * the JCE binary format; the accessory point and GPS point structs nest it.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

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
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(x, "x");
        displayer.display(y, "y");
    }

    public void displaySimple(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.displaySimple(x, true);
        displayer.displaySimple(y, false);
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RouteGuidanceMapPoint other = (RouteGuidanceMapPoint)o;
        return (   JceUtil.equals(x, other.x)
                   && JceUtil.equals(y, other.y));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Each read passes the current value as its default, so a stream with only tag 0 updates x and
     * leaves y as it was, which is 0 on a new object.
     */
    public void readFrom(JceInputStream _is) {
        x = _is.read(x, 0, false);
        y = _is.read(y, 1, false);
    }

    /**
     * Both tags are always written: with x = 5 and y = 0, tag 1 is still written with 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(x, 0);
        _os.write(y, 1);
    }

    public String className() {
        return "routeguidance.RouteGuidanceMapPoint";
    }
}
