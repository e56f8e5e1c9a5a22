/*
 * Stores three ints, type, coors_start and coors_end, as a JCE struct under tags 0 to 2. With no
 * nested structs or lists it needs no templates and no static block. Every field is primitive, so
 * writeTo always emits all three tags and clone yields a fully independent copy.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class RouteLink extends JceStruct implements Cloneable
{
    public int type;
    public int coors_start;
    public int coors_end;

    /**
     * All three fields start at 0. Since they are always written, 0 goes out for any field that
     * was never assigned.
     */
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.type, "type");
        displayer.display(this.coors_start, "coors_start");
        displayer.display(this.coors_end, "coors_end");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.type, true);
        displayer.displaySimple(this.coors_start, true);
        displayer.displaySimple(this.coors_end, false);
    }

    /**
     * Compares the three ints; none of the fields can be null.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        RouteLink other = (RouteLink)obj;
        return (JceUtil.equals(this.type, other.type)) && (JceUtil.equals(this.coors_start, other.coors_start)) && (JceUtil.equals(this.coors_end, other.coors_end));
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
     * Each read falls back to the field's current value. For example, reading a stream that
     * carries only tag 0 into a fresh instance sets type and leaves coors_start and coors_end at
     * 0.
     */
    public final void readFrom(JceInputStream input)
    {
        this.type = input.read(this.type, 0, false);
        this.coors_start = input.read(this.coors_start, 1, false);
        this.coors_end = input.read(this.coors_end, 2, false);
    }

    /**
     * No null checks are needed because no field is a reference; the tags mirror readFrom.
     */
    public final void writeTo(JceOutputStream output)
    {
        output.write(this.type, 0);
        output.write(this.coors_start, 1);
        output.write(this.coors_end, 2);
    }
}
