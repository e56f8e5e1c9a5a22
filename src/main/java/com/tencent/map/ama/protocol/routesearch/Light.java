package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Three tagged fields: name under 0, point under 1 and coorStart under 2.
 */
public final class Light extends JceStruct implements Cloneable
{
    // Template instance handed to the reader for the nested point
    public static Point cache_point;
    public String name;
    public Point point;
    public int coorStart;

    public Light()
    {
        this.name = "";
        this.point = null;
        this.coorStart = 0;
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
        return "routesearch.Light";
    }

    public final void display(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.i(this.name, "name");
        displayer.g(this.point, "point");
        displayer.e(this.coorStart, "coorStart");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.B(this.name, true);
        displayer.z(this.point, true);
        // coorStart is the last field, so it alone passes false.
        displayer.x(this.coorStart, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        Light other = (Light)obj;
        return (f_2.h(this.name, other.name)) && (f_2.h(this.point, other.point)) && (f_2.f(this.coorStart, other.coorStart));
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
     * Tags 0 to 2 must stay aligned with writeTo. point is read against the shared cache_point
     * template.
     */
    public final void readFrom(c_2 input)
    {
        this.name = input.z(0, false);
        this.point = ((Point)input.h(cache_point, 1, false));
        this.coorStart = input.f(this.coorStart, 2, false);
    }

    /**
     * name and point are left out when null, while coorStart is always written.
     */
    public final void writeTo(d_2 output)
    {
        if (this.name != null)
          output.l(this.name, 0);
        if (this.point != null)
          output.j(this.point, 1);
        output.h(this.coorStart, 2);
    }

    /**
     * Set once on class load, before any readFrom.
     */
    static
    {
        cache_point = new Point();
    }
}
