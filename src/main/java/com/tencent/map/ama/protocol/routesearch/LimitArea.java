/*
 * Wraps a single list of Point vertices as a one-field JCE struct under tag 0. readFrom decodes
 * the list through the shared cache_vertices template, and writeTo emits the list only when it is
 * non-null. equals compares the two lists through JceUtil, which for ArrayList means element by
 * element.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class LimitArea extends JceStruct implements Cloneable
{
    // Template list handed to the reader for the vertices
    public static ArrayList<Point> cache_vertices;
    public ArrayList<Point> vertices;

    /**
     * vertices starts null, so a fresh instance writes no fields at all, whereas an empty list
     * would be written as tag 0 with no items.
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
        new JceDisplayer(builder, level).display(this.vertices, "vertices");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        new JceDisplayer(builder, level).displaySimple(this.vertices, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        LimitArea other = (LimitArea)obj;
        return JceUtil.equals(this.vertices, other.vertices);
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

    public final void readFrom(JceInputStream input)
    {
        // The list comes back null when tag 0 is absent, so callers have to check it before
        // iterating.
        this.vertices = ((ArrayList)input.read(cache_vertices, 0, false));
    }

    public final void writeTo(JceOutputStream output)
    {
        if (this.vertices != null)
          output.write(this.vertices, 0);
    }

    /**
     * The one Point in the template list lets the reader decode each vertex as a Point.
     */
    static
    {
        cache_vertices = new ArrayList();
        cache_vertices.add(new Point());
    }
}
