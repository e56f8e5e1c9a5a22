/*
 * Bundles an int coor_index, a Point last_pos, a list of Float phone_dirs and a string yaw_message
 * as a JCE struct under tags 0 to 3. readFrom decodes the Point and the Float list through shared
 * templates built in the static block. writeTo writes the same tags in the same order, skipping
 * null references. equals, display and displaySimple cover all four fields, and clone is shallow,
 * so a copy shares last_pos and phone_dirs.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class PhExtraInfo extends JceStruct implements Cloneable
{
    // Template instances handed to the reader for nested fields
    public static Point cache_last_pos;
    public static ArrayList<Float> cache_phone_dirs;
    public int coor_index;
    public Point last_pos;
    public ArrayList<Float> phone_dirs;
    public String yaw_message;

    public PhExtraInfo()
    {
        // coor_index starts at -1 rather than 0. Because writeTo always writes it, an instance
        // with nothing assigned still sends tag 0 with the value -1.
        this.coor_index = -1;
        this.last_pos = null;
        this.phone_dirs = null;
        this.yaw_message = "";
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
        return "routesearch.PhExtraInfo";
    }

    public final void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.coor_index, "coor_index");
        displayer.display(this.last_pos, "last_pos");
        displayer.display(this.phone_dirs, "phone_dirs");
        displayer.display(this.yaw_message, "yaw_message");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.coor_index, true);
        displayer.displaySimple(this.last_pos, true);
        displayer.displaySimple(this.phone_dirs, true);
        displayer.displaySimple(this.yaw_message, false);
    }

    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        PhExtraInfo other = (PhExtraInfo)obj;
        return (JceUtil.equals(this.coor_index, other.coor_index)) && (JceUtil.equals(this.last_pos, other.last_pos)) && (JceUtil.equals(this.phone_dirs, other.phone_dirs)) && (JceUtil.equals(this.yaw_message, other.yaw_message));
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
        // The current coor_index is passed as the fallback. A fresh instance reading a stream
        // without tag 0 keeps -1, while a reused instance keeps whatever value it held before.
        this.coor_index = input.read(this.coor_index, 0, false);
        this.last_pos = ((Point)input.read(cache_last_pos, 1, false));
        // The Float element in the template makes each list item decode as a Float; the list comes
        // back null when tag 2 is absent.
        this.phone_dirs = ((ArrayList)input.read(cache_phone_dirs, 2, false));
        // yaw_message is read without a fallback, so after a read that lacks tag 3 it may be null
        // instead of the constructor's empty string.
        this.yaw_message = input.readString(3, false);
    }

    /**
     * Only coor_index is written unconditionally; the tag numbers must stay identical to those in
     * readFrom.
     */
    public final void writeTo(JceOutputStream output)
    {
        output.write(this.coor_index, 0);
        if (this.last_pos != null)
          output.write(this.last_pos, 1);
        if (this.phone_dirs != null)
          output.write(this.phone_dirs, 2);
        if (this.yaw_message != null)
          output.write(this.yaw_message, 3);
    }

    /**
     * The template list holds one Float so that the reader knows the item type for phone_dirs.
     */
    static
    {
        cache_last_pos = new Point();
        cache_phone_dirs = new ArrayList();
        cache_phone_dirs.add(Float.valueOf(0.0F));
    }
}
