/*
 * Carries a name, a Point and an int coorStart as a three-field JCE struct under tags 0 to 2.
 * readFrom and writeTo use the same tags in the same order, and the nested Point is decoded
 * through the shared cache_point template created in the static block. display, displaySimple and
 * equals all cover the same three fields. clone is shallow, so a copy shares its Point with the
 * original.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class Light extends JceStruct implements Cloneable
{
    // Template instance handed to the reader for the nested point
    public static Point cache_point;
    public String name;
    public Point point;
    public int coorStart;

    /**
     * name starts as an empty string, so writeTo sends tag 0 unless name is set to null; point
     * stays null and is left out until it is assigned.
     */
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.name, "name");
        displayer.display(this.point, "point");
        displayer.display(this.coorStart, "coorStart");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.name, true);
        displayer.displaySimple(this.point, true);
        displayer.displaySimple(this.coorStart, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        Light other = (Light)obj;
        return (JceUtil.equals(this.name, other.name)) && (JceUtil.equals(this.point, other.point)) && (JceUtil.equals(this.coorStart, other.coorStart));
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
        // Every tag is optional. coorStart falls back to its current value, so a fresh instance
        // keeps 0 when tag 2 is missing.
        this.name = input.readString(0, false);
        this.point = ((Point)input.read(cache_point, 1, false));
        this.coorStart = input.read(this.coorStart, 2, false);
    }

    /**
     * Only coorStart is written unconditionally; name and point are skipped while null.
     */
    public final void writeTo(JceOutputStream output)
    {
        if (this.name != null)
          output.write(this.name, 0);
        if (this.point != null)
          output.write(this.point, 1);
        output.write(this.coorStart, 2);
    }

    /**
     * Builds the Point template once, at class load, so it is in place before readFrom decodes tag
     * 1.
     */
    static
    {
        cache_point = new Point();
    }
}
