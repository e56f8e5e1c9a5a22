/*
 * Holds a list of strings, route_ids, under tag 0 and a list of byte arrays, routes, under tag 1,
 * as a JCE struct. Both lists are decoded through templates from the static block and written only
 * when non-null. The byte arrays pass through undecoded: nothing here interprets their contents,
 * and nothing checks the two lists' lengths against each other.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class NavGuideRsp extends JceStruct implements Cloneable
{
    // Template lists handed to the reader for the list fields
    public static ArrayList<String> cache_route_ids;
    public static ArrayList<byte[]> cache_routes;
    public ArrayList<String> route_ids;
    public ArrayList<byte[]> routes;

    /**
     * Both lists start null, so an untouched instance writes nothing and is equal to any other
     * untouched instance.
     */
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.route_ids, "route_ids");
        displayer.display(this.routes, "routes");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.route_ids, true);
        // The separator flag is false only for the last field, so the output has no trailing
        // separator.
        displayer.displaySimple(this.routes, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        NavGuideRsp other = (NavGuideRsp)obj;
        return (JceUtil.equals(this.route_ids, other.route_ids)) && (JceUtil.equals(this.routes, other.routes));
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
        this.route_ids = ((ArrayList)input.read(cache_route_ids, 0, false));
        // Each byte[] element is kept as the raw bytes read for that item; either list can be null
        // when its tag is missing.
        this.routes = ((ArrayList)input.read(cache_routes, 1, false));
    }

    /**
     * Tag numbers match readFrom; each list is written only when it is non-null.
     */
    public final void writeTo(JceOutputStream output)
    {
        if (this.route_ids != null)
          output.write(this.route_ids, 0);
        if (this.routes != null)
          output.write(this.routes, 1);
    }

    /**
     * Each template list holds one element of the item type it stands for, a String and a byte
     * array, because the reader looks at that element to decide how to decode the list items.
     */
    static
    {
        cache_route_ids = new ArrayList();
        cache_route_ids.add("");
        cache_routes = new ArrayList();
        cache_routes.add(new byte[] { 0 });
    }
}
