package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * A single field: a list of vertices under tag 0.
 */
public final class LimitArea extends JceStruct implements Cloneable
{
    // Template list handed to the reader for the vertices
    public static ArrayList<Point> cache_vertices;
    public ArrayList<Point> vertices;

    /**
     * vertices starts null, so a freshly built instance writes no fields at all.
     */
    public LimitArea()
    {
        this.vertices = null;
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
        return "routesearch.LimitArea";
    }

    public final void display(StringBuilder builder, int level)
    {
        new b_2(builder, level).j(this.vertices, "vertices");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        new b_2(builder, level).C(this.vertices, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        LimitArea other = (LimitArea)obj;
        return f_2.h(this.vertices, other.vertices);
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

    public final void readFrom(c_2 input)
    {
        this.vertices = ((ArrayList)input.i(cache_vertices, 0, false));
    }

    /**
     * A null list writes nothing, while an empty but non-null list is still written.
     */
    public final void writeTo(d_2 output)
    {
        if (this.vertices != null)
          output.m(this.vertices, 0);
    }

    /**
     * The template list holds exactly one Point as its sample element. It is set on class load.
     */
    static
    {
        cache_vertices = new ArrayList();
        cache_vertices.add(new Point());
    }
}
