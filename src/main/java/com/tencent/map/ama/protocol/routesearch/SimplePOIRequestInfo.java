/*
 * Holds a location record as a JCE struct of thirteen fields under tags 0 to 12: two Points, eight
 * strings, two ints and a boolean. readFrom and writeTo walk the tags in the same ascending order.
 * The two Points are decoded through separate shared templates from the static block, and each
 * string is skipped on write only when it is null. display and displaySimple list the fields in
 * that same tag order, equals compares all thirteen, and clone is shallow, so a copy shares point
 * and origi_point with the original.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SimplePOIRequestInfo extends JceStruct implements Cloneable
{
    // Template instances handed to the reader for the nested points
    public static Point cache_point;
    public static Point cache_origi_point;
    public Point point;
    public String uid;
    public String city;
    public String name;
    public int locationType;
    public String city_code;
    public String indoor_building_floor;
    public String indoor_building_id;
    public int cotype;
    public boolean isfix;
    public Point origi_point;
    public String category;
    public String indoor_poi_id;

    /**
     * The strings start empty rather than null, so a fresh instance writes all eight string tags
     * as empty strings, while point and origi_point start null and are omitted.
     */
    public SimplePOIRequestInfo()
    {
        this.point = null;
        this.uid = "";
        this.city = "";
        this.name = "";
        this.locationType = 0;
        this.city_code = "";
        this.indoor_building_floor = "";
        this.indoor_building_id = "";
        // cotype starts at -1 instead of 0. Because it is written unconditionally, an unassigned
        // cotype goes out as -1.
        this.cotype = -1;
        // isfix starts false and, like the two ints, is always written, so false is sent when it
        // is never set.
        this.isfix = false;
        this.origi_point = null;
        this.category = "";
        this.indoor_poi_id = "";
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
        return "routesearch.SimplePOIRequestInfo";
    }

    public final void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.point, "point");
        displayer.display(this.uid, "uid");
        displayer.display(this.city, "city");
        displayer.display(this.name, "name");
        displayer.display(this.locationType, "locationType");
        displayer.display(this.city_code, "city_code");
        displayer.display(this.indoor_building_floor, "indoor_building_floor");
        displayer.display(this.indoor_building_id, "indoor_building_id");
        displayer.display(this.cotype, "cotype");
        displayer.display(this.isfix, "isfix");
        displayer.display(this.origi_point, "origi_point");
        displayer.display(this.category, "category");
        displayer.display(this.indoor_poi_id, "indoor_poi_id");
    }

    /**
     * The separator flag is false only for indoor_poi_id, the last field, so the output ends
     * without a separator.
     */
    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.point, true);
        displayer.displaySimple(this.uid, true);
        displayer.displaySimple(this.city, true);
        displayer.displaySimple(this.name, true);
        displayer.displaySimple(this.locationType, true);
        displayer.displaySimple(this.city_code, true);
        displayer.displaySimple(this.indoor_building_floor, true);
        displayer.displaySimple(this.indoor_building_id, true);
        displayer.displaySimple(this.cotype, true);
        displayer.displaySimple(this.isfix, true);
        displayer.displaySimple(this.origi_point, true);
        displayer.displaySimple(this.category, true);
        displayer.displaySimple(this.indoor_poi_id, false);
    }

    /**
     * Compares every field through JceUtil.equals, including the nullable Points and every string.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        SimplePOIRequestInfo other = (SimplePOIRequestInfo)obj;
        return (JceUtil.equals(this.point, other.point)) && (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals(this.city, other.city)) && (JceUtil.equals(this.name, other.name)) && (JceUtil.equals(this.locationType, other.locationType)) && (JceUtil.equals(this.city_code, other.city_code)) && (JceUtil.equals(this.indoor_building_floor, other.indoor_building_floor)) && (JceUtil.equals(this.indoor_building_id, other.indoor_building_id)) && (JceUtil.equals(this.cotype, other.cotype)) && (JceUtil.equals(this.isfix, other.isfix)) && (JceUtil.equals(this.origi_point, other.origi_point)) && (JceUtil.equals(this.category, other.category)) && (JceUtil.equals(this.indoor_poi_id, other.indoor_poi_id));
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
     * Every tag is optional. Tags 0 and 10 both decode a Point but use different templates,
     * cache_point and cache_origi_point.
     */
    public final void readFrom(JceInputStream input)
    {
        this.point = ((Point)input.read(cache_point, 0, false));
        this.uid = input.readString(1, false);
        this.city = input.readString(2, false);
        this.name = input.readString(3, false);
        this.locationType = input.read(this.locationType, 4, false);
        this.city_code = input.readString(5, false);
        this.indoor_building_floor = input.readString(6, false);
        this.indoor_building_id = input.readString(7, false);
        // cotype and isfix fall back to their current values, so a fresh instance reading a stream
        // without tags 8 and 9 keeps -1 and false.
        this.cotype = input.read(this.cotype, 8, false);
        this.isfix = input.read(this.isfix, 9, false);
        this.origi_point = ((Point)input.read(cache_origi_point, 10, false));
        // Strings are read without a fallback, so an absent tag can leave the field null rather
        // than the constructor's empty string.
        this.category = input.readString(11, false);
        this.indoor_poi_id = input.readString(12, false);
    }

    /**
     * The primitives at tags 4, 8 and 9 are always written, and the ten references are each
     * guarded by a null check. The tag numbers have to stay identical to those in readFrom.
     */
    public final void writeTo(JceOutputStream output)
    {
        if (this.point != null)
          output.write(this.point, 0);
        if (this.uid != null)
          output.write(this.uid, 1);
        if (this.city != null)
          output.write(this.city, 2);
        if (this.name != null)
          output.write(this.name, 3);
        output.write(this.locationType, 4);
        if (this.city_code != null)
          output.write(this.city_code, 5);
        if (this.indoor_building_floor != null)
          output.write(this.indoor_building_floor, 6);
        if (this.indoor_building_id != null)
          output.write(this.indoor_building_id, 7);
        output.write(this.cotype, 8);
        output.write(this.isfix, 9);
        if (this.origi_point != null)
          output.write(this.origi_point, 10);
        if (this.category != null)
          output.write(this.category, 11);
        if (this.indoor_poi_id != null)
          output.write(this.indoor_poi_id, 12);
    }

    /**
     * Builds both Point templates once, at class load, so readFrom can decode tags 0 and 10.
     */
    static
    {
        cache_point = new Point();
        cache_origi_point = new Point();
    }
}
