package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Route-search info record with tags 0 to 12 in declaration order. The read, write, display and
 * equals methods all list the fields in that same order, so a new field needs a new tag in every
 * one of them.
 */
public final class Info extends JceStruct implements Cloneable
{
    // Template instances handed to the reader for nested fields
    public static SimplePOIResultInfo cache_start;
    public static SimplePOIResultInfo cache_dest;
    public static Taxi cache_taxi;
    public static ArrayList<PassPtInfo> cache_pass;
    public static ArrayList<ForkPoint> cache_fork_pts;

    public int type;
    public int count;
    public int error;
    public int hassub;
    public SimplePOIResultInfo start;
    public SimplePOIResultInfo dest;
    public int time;
    public Taxi taxi;
    public int cross_city;
    public int toolong;
    public ArrayList<PassPtInfo> pass;
    public ArrayList<ForkPoint> fork_pts;
    public String ab_info;

    /**
     * The nested objects and lists start null, so writeTo skips them. ab_info starts as an empty
     * string, so it is written unless set to null.
     */
    public Info()
    {
        this.type = 0;
        this.count = 0;
        this.error = 0;
        this.hassub = 0;
        this.start = null;
        this.dest = null;
        this.time = 0;
        this.taxi = null;
        this.cross_city = 0;
        this.toolong = 0;
        this.pass = null;
        this.fork_pts = null;
        this.ab_info = "";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so
     * callers must handle a null result.
     */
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
        return "routesearch.Info";
    }

    public final void display(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        displayer.e(this.type, "type");
        displayer.e(this.count, "count");
        displayer.e(this.error, "error");
        displayer.e(this.hassub, "hassub");
        displayer.g(this.start, "start");
        displayer.g(this.dest, "dest");
        displayer.e(this.time, "time");
        displayer.g(this.taxi, "taxi");
        displayer.e(this.cross_city, "cross_city");
        displayer.e(this.toolong, "toolong");
        displayer.j(this.pass, "pass");
        displayer.j(this.fork_pts, "fork_pts");
        displayer.i(this.ab_info, "ab_info");
    }

    public final void displaySimple(StringBuilder builder, int level)
    {
        b_2 displayer = new b_2(builder, level);
        // Every call passes true except the last, which passes false. A field added at the end
        // must take over the false.
        displayer.x(this.type, true);
        displayer.x(this.count, true);
        displayer.x(this.error, true);
        displayer.x(this.hassub, true);
        displayer.z(this.start, true);
        displayer.z(this.dest, true);
        displayer.x(this.time, true);
        displayer.z(this.taxi, true);
        displayer.x(this.cross_city, true);
        displayer.x(this.toolong, true);
        displayer.C(this.pass, true);
        displayer.C(this.fork_pts, true);
        displayer.B(this.ab_info, false);
    }

    /**
     * Only null is rejected before the cast. Every serialized field takes part, so a field added
     * to readFrom and writeTo belongs here too.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        Info other = (Info)obj;
        return (f_2.f(this.type, other.type)) && (f_2.f(this.count, other.count)) && (f_2.f(this.error, other.error)) && (f_2.f(this.hassub, other.hassub)) && (f_2.h(this.start, other.start)) && (f_2.h(this.dest, other.dest)) && (f_2.f(this.time, other.time)) && (f_2.h(this.taxi, other.taxi)) && (f_2.f(this.cross_city, other.cross_city)) && (f_2.f(this.toolong, other.toolong)) && (f_2.h(this.pass, other.pass)) && (f_2.h(this.fork_pts, other.fork_pts)) && (f_2.h(this.ab_info, other.ab_info));
    }

    /**
     * Returns 0 for every instance, which stays consistent with equals for any field values. Each
     * call also prints a stack trace.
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

    public final void readFrom(c_2 input)
    {
        // Integer reads pass the current value in with the tag, so the constructor defaults go
        // along with each read.
        this.type = input.f(this.type, 0, false);
        this.count = input.f(this.count, 1, false);
        this.error = input.f(this.error, 2, false);
        this.hassub = input.f(this.hassub, 3, false);
        // Nested reads receive the shared static templates, never this object's own fields.
        this.start = ((SimplePOIResultInfo)input.h(cache_start, 4, false));
        this.dest = ((SimplePOIResultInfo)input.h(cache_dest, 5, false));
        this.time = input.f(this.time, 6, false);
        this.taxi = ((Taxi)input.h(cache_taxi, 7, false));
        this.cross_city = input.f(this.cross_city, 8, false);
        this.toolong = input.f(this.toolong, 9, false);
        this.pass = ((ArrayList)input.i(cache_pass, 10, false));
        this.fork_pts = ((ArrayList)input.i(cache_fork_pts, 11, false));
        // ab_info takes whatever the read returns. Unlike the integer reads, no current value is
        // passed in.
        this.ab_info = input.z(12, false);
    }

    public final void writeTo(d_2 output)
    {
        // Tags must match those in readFrom. Integers are always written; objects, lists and
        // strings only when non-null.
        output.h(this.type, 0);
        output.h(this.count, 1);
        output.h(this.error, 2);
        output.h(this.hassub, 3);
        if (this.start != null)
          output.j(this.start, 4);
        if (this.dest != null)
          output.j(this.dest, 5);
        output.h(this.time, 6);
        if (this.taxi != null)
          output.j(this.taxi, 7);
        output.h(this.cross_city, 8);
        output.h(this.toolong, 9);
        if (this.pass != null)
          output.m(this.pass, 10);
        if (this.fork_pts != null)
          output.m(this.fork_pts, 11);
        if (this.ab_info != null)
          output.l(this.ab_info, 12);
    }

    /**
     * Runs once on class load, before any readFrom can use the templates. Each template list holds
     * one element of its element type.
     */
    static
    {
        cache_start = new SimplePOIResultInfo();
        cache_dest = new SimplePOIResultInfo();
        cache_taxi = new Taxi();
        cache_pass = new ArrayList();
        cache_pass.add(new PassPtInfo());
        cache_fork_pts = new ArrayList();
        cache_fork_pts.add(new ForkPoint());
    }
}
