package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Five tagged fields, tags 0 to 4 in declaration order: two points, poitype, name and coorstart.
 */
public final class PassPtInfo extends JceStruct implements Cloneable
{
    // Template instances handed to the reader for the nested points
    public static Point cache_point;
    public static Point cache_adsorbPt;
    public Point point;
    public Point adsorbPt;
    public int poitype;
    public String name;
    public int coorstart;

    /**
     * Both points start null and are skipped on write. name starts empty, so it is written unless
     * set to null.
     */
    public PassPtInfo()
    {
        this.point = null;
        this.adsorbPt = null;
        this.poitype = 0;
        this.name = "";
        this.coorstart = 0;
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public final String className()
    {
        return "routesearch.PassPtInfo";
    }

    public final void display(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.g(this.point, "point");
        displayer.g(this.adsorbPt, "adsorbPt");
        displayer.e(this.poitype, "poitype");
        displayer.i(this.name, "name");
        displayer.e(this.coorstart, "coorstart");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.z(this.point, true);
        displayer.z(this.adsorbPt, true);
        displayer.x(this.poitype, true);
        displayer.B(this.name, true);
        // coorstart is the last field, so it alone passes false.
        displayer.x(this.coorstart, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        PassPtInfo other = (PassPtInfo)obj;
        return (f_2.h(this.point, other.point)) && (f_2.h(this.adsorbPt, other.adsorbPt)) && (f_2.f(this.poitype, other.poitype)) && (f_2.h(this.name, other.name)) && (f_2.f(this.coorstart, other.coorstart));
    }

    public final int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * point and adsorbPt are both Points but are read against separate static templates.
     */
    public final void readFrom(c_2 input)
    {
        this.point = ((Point)input.h(cache_point, 0, false));
        this.adsorbPt = ((Point)input.h(cache_adsorbPt, 1, false));
        this.poitype = input.f(this.poitype, 2, false);
        this.name = input.z(3, false);
        this.coorstart = input.f(this.coorstart, 4, false);
    }

    /**
     * Tags must match readFrom. The two integers are always written; points and name only when
     * non-null.
     */
    public final void writeTo(d_2 output)
    {
        if (this.point != null)
          output.j(this.point, 0);
        if (this.adsorbPt != null)
          output.j(this.adsorbPt, 1);
        output.h(this.poitype, 2);
        if (this.name != null)
          output.l(this.name, 3);
        output.h(this.coorstart, 4);
    }

    /**
     * Both templates are set once on class load, before any readFrom.
     */
    static
    {
        cache_point = new Point();
        cache_adsorbPt = new Point();
    }
}
