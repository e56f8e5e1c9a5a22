/*
 * Describes one pass point as a JCE struct under tags 0 to 4: two Points, point and adsorbPt, an
 * int poitype, a name and an int coorstart. Info's pass list is decoded into instances of this
 * class, with a template PassPtInfo as the list element. readFrom and writeTo walk the tags in the
 * same order. Each Point is decoded through its own shared template, and clone is shallow, so
 * copies share their Points.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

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
     * The Points start null and are omitted on write until they are set; name starts empty, so it
     * is written as an empty string.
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.point, "point");
        displayer.display(this.adsorbPt, "adsorbPt");
        displayer.display(this.poitype, "poitype");
        displayer.display(this.name, "name");
        displayer.display(this.coorstart, "coorstart");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.point, true);
        displayer.displaySimple(this.adsorbPt, true);
        displayer.displaySimple(this.poitype, true);
        displayer.displaySimple(this.name, true);
        displayer.displaySimple(this.coorstart, false);
    }

    /**
     * Compares all five fields through JceUtil.equals, including both nullable Points.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        PassPtInfo other = (PassPtInfo)obj;
        return (JceUtil.equals(this.point, other.point)) && (JceUtil.equals(this.adsorbPt, other.adsorbPt)) && (JceUtil.equals(this.poitype, other.poitype)) && (JceUtil.equals(this.name, other.name)) && (JceUtil.equals(this.coorstart, other.coorstart));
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
     * Every tag is optional. poitype and coorstart fall back to their current values, so a fresh
     * instance reading a stream without tags 2 and 4 keeps 0 for both.
     */
    public final void readFrom(JceInputStream input)
    {
        this.point = ((Point)input.read(cache_point, 0, false));
        // adsorbPt uses its own template, cache_adsorbPt, rather than cache_point, although both
        // decode a Point.
        this.adsorbPt = ((Point)input.read(cache_adsorbPt, 1, false));
        this.poitype = input.read(this.poitype, 2, false);
        this.name = input.readString(3, false);
        this.coorstart = input.read(this.coorstart, 4, false);
    }

    /**
     * poitype and coorstart are always written, even at 0, while point, adsorbPt and name are
     * skipped when null; the tags must match readFrom.
     */
    public final void writeTo(JceOutputStream output)
    {
        if (this.point != null)
          output.write(this.point, 0);
        if (this.adsorbPt != null)
          output.write(this.adsorbPt, 1);
        output.write(this.poitype, 2);
        if (this.name != null)
          output.write(this.name, 3);
        output.write(this.coorstart, 4);
    }

    /**
     * Creates both Point templates once, at class load, before any readFrom needs them.
     */
    static
    {
        cache_point = new Point();
        cache_adsorbPt = new Point();
    }
}
