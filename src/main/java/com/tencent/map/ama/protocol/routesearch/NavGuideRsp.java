package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Two list fields: route_ids under tag 0 and routes under tag 1.
 */
public final class NavGuideRsp extends JceStruct implements Cloneable
{
    // Template lists handed to the reader for the list fields
    public static ArrayList<String> cache_route_ids;
    public static ArrayList<byte[]> cache_routes;
    public ArrayList<String> route_ids;
    public ArrayList<byte[]> routes;

    public NavGuideRsp()
    {
        this.route_ids = null;
        this.routes = null;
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
        return "routesearch.NavGuideRsp";
    }

    public final void display(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.j(this.route_ids, "route_ids");
        displayer.j(this.routes, "routes");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.C(this.route_ids, true);
        displayer.C(this.routes, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        NavGuideRsp other = (NavGuideRsp)obj;
        return (f_2.h(this.route_ids, other.route_ids)) && (f_2.h(this.routes, other.routes));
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
     * Tags 0 and 1 must match writeTo. Each list is read against its own static template.
     */
    public final void readFrom(c_2 input)
    {
        this.route_ids = ((ArrayList)input.i(cache_route_ids, 0, false));
        this.routes = ((ArrayList)input.i(cache_routes, 1, false));
    }

    /**
     * Either list is left out when null, while an empty non-null list is still written.
     */
    public final void writeTo(d_2 output)
    {
        if (this.route_ids != null)
          output.m(this.route_ids, 0);
        if (this.routes != null)
          output.m(this.routes, 1);
    }

    /**
     * Each template holds one sample element: an empty string for the id list and a one-byte array
     * for the routes list. Both are set once on class load.
     */
    static
    {
        cache_route_ids = new ArrayList();
        cache_route_ids.add("");
        cache_routes = new ArrayList();
        cache_routes.add(new byte[] { 0 });
    }
}
