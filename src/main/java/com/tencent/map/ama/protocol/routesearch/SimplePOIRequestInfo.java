package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Thirteen tagged fields, tags 0 to 12 in declaration order. Every method below lists them in that
 * order, and a new field must be added to each.
 */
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
     * cotype starts at -1 and isfix at false. The two points start null and are skipped on write,
     * while the strings start empty and are written unless set to null.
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
        this.cotype = -1;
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
        b_2 displayer = new b_2(builder, level);
        displayer.g(this.point, "point");
        displayer.i(this.uid, "uid");
        displayer.i(this.city, "city");
        displayer.i(this.name, "name");
        displayer.e(this.locationType, "locationType");
        displayer.i(this.city_code, "city_code");
        displayer.i(this.indoor_building_floor, "indoor_building_floor");
        displayer.i(this.indoor_building_id, "indoor_building_id");
        displayer.e(this.cotype, "cotype");
        displayer.m(this.isfix, "isfix");
        displayer.g(this.origi_point, "origi_point");
        displayer.i(this.category, "category");
        displayer.i(this.indoor_poi_id, "indoor_poi_id");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.z(this.point, true);
        displayer.B(this.uid, true);
        displayer.B(this.city, true);
        displayer.B(this.name, true);
        displayer.x(this.locationType, true);
        displayer.B(this.city_code, true);
        displayer.B(this.indoor_building_floor, true);
        displayer.B(this.indoor_building_id, true);
        displayer.x(this.cotype, true);
        displayer.F(this.isfix, true);
        displayer.z(this.origi_point, true);
        displayer.B(this.category, true);
        // indoor_poi_id is the last field, so it alone passes false.
        displayer.B(this.indoor_poi_id, false);
    }

    /**
     * Only null is rejected before the cast. All thirteen fields take part, including the boolean
     * isfix.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        SimplePOIRequestInfo other = (SimplePOIRequestInfo)obj;
        return (f_2.h(this.point, other.point)) && (f_2.h(this.uid, other.uid)) && (f_2.h(this.city, other.city)) && (f_2.h(this.name, other.name)) && (f_2.f(this.locationType, other.locationType)) && (f_2.h(this.city_code, other.city_code)) && (f_2.h(this.indoor_building_floor, other.indoor_building_floor)) && (f_2.h(this.indoor_building_id, other.indoor_building_id)) && (f_2.f(this.cotype, other.cotype)) && (f_2.j(this.isfix, other.isfix)) && (f_2.h(this.origi_point, other.origi_point)) && (f_2.h(this.category, other.category)) && (f_2.h(this.indoor_poi_id, other.indoor_poi_id));
    }

    /**
     * Returns 0 for every instance, which stays consistent with equals. Each call also prints a
     * stack trace.
     */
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
     * The integers and the boolean pass their current value in; strings and points do not. point
     * and origi_point use separate templates.
     */
    public final void readFrom(c_2 input)
    {
        this.point = ((Point)input.h(cache_point, 0, false));
        this.uid = input.z(1, false);
        this.city = input.z(2, false);
        this.name = input.z(3, false);
        this.locationType = input.f(this.locationType, 4, false);
        this.city_code = input.z(5, false);
        this.indoor_building_floor = input.z(6, false);
        this.indoor_building_id = input.z(7, false);
        this.cotype = input.f(this.cotype, 8, false);
        this.isfix = input.k(this.isfix, 9, false);
        this.origi_point = ((Point)input.h(cache_origi_point, 10, false));
        this.category = input.z(11, false);
        this.indoor_poi_id = input.z(12, false);
    }

    /**
     * Tags must match readFrom. locationType, cotype and isfix are always written; every string
     * and point is skipped when null.
     */
    public final void writeTo(d_2 output)
    {
        if (this.point != null)
          output.j(this.point, 0);
        if (this.uid != null)
          output.l(this.uid, 1);
        if (this.city != null)
          output.l(this.city, 2);
        if (this.name != null)
          output.l(this.name, 3);
        output.h(this.locationType, 4);
        if (this.city_code != null)
          output.l(this.city_code, 5);
        if (this.indoor_building_floor != null)
          output.l(this.indoor_building_floor, 6);
        if (this.indoor_building_id != null)
          output.l(this.indoor_building_id, 7);
        output.h(this.cotype, 8);
        output.p(this.isfix, 9);
        if (this.origi_point != null)
          output.j(this.origi_point, 10);
        if (this.category != null)
          output.l(this.category, 11);
        if (this.indoor_poi_id != null)
          output.l(this.indoor_poi_id, 12);
    }

    /**
     * Both Point templates are set once on class load, before any readFrom.
     */
    static
    {
        cache_point = new Point();
        cache_origi_point = new Point();
    }
}
