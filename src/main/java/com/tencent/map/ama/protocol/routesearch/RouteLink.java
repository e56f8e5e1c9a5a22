package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Three int fields under tags 0 to 2. Nothing is nested, so this class has no static templates.
 */
public final class RouteLink extends JceStruct implements Cloneable
{
    public int type;
    public int coors_start;
    public int coors_end;

    public RouteLink()
    {
        this.type = 0;
        this.coors_start = 0;
        this.coors_end = 0;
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
        return "routesearch.RouteLink";
    }

    public final void display(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.e(this.type, "type");
        displayer.e(this.coors_start, "coors_start");
        displayer.e(this.coors_end, "coors_end");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.x(this.type, true);
        displayer.x(this.coors_start, true);
        displayer.x(this.coors_end, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        RouteLink other = (RouteLink)obj;
        return (f_2.f(this.type, other.type)) && (f_2.f(this.coors_start, other.coors_start)) && (f_2.f(this.coors_end, other.coors_end));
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
     * Each read passes the current value in, so the constructor's zeros go along with each read.
     */
    public final void readFrom(c_2 input)
    {
        this.type = input.f(this.type, 0, false);
        this.coors_start = input.f(this.coors_start, 1, false);
        this.coors_end = input.f(this.coors_end, 2, false);
    }

    /**
     * All three fields are primitives, so each tag always gets a write call, in the same order as
     * readFrom.
     */
    public final void writeTo(d_2 output)
    {
        output.h(this.type, 0);
        output.h(this.coors_start, 1);
        output.h(this.coors_end, 2);
    }
}
