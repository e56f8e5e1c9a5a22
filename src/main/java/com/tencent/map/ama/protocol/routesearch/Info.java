/*
 * Holds one route-search result summary as a tagged JCE struct. readFrom fills thirteen fields
 * from tags 0 to 12, and writeTo emits them under the same tags, so the two methods must stay in
 * step with each other and with whatever encodes the message on the other side. Nested structs and
 * lists are decoded through the static cache_ templates built in the static block, which every
 * instance shares. display and displaySimple render the same fields in tag order, equals compares
 * all of them, and clone makes a shallow copy.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class Info extends JceStruct implements Cloneable
{
    // Template instances handed to the reader for nested fields
    public static SimplePOIResultInfo cache_start;
    public static SimplePOIResultInfo cache_dest;
    public static Taxi cache_taxi;
    public static ArrayList<PassPtInfo> cache_pass;
    public static ArrayList<ForkPoint> cache_fork_pts;

    /**
     * The int fields start at 0 and writeTo emits them unconditionally, so an int left unassigned
     * is still sent as 0 rather than omitted.
     */
    public int type;
    public int count;
    public int error;
    public int hassub;
    /**
     * Reference fields start as null, and writeTo skips them while null, so they are absent from
     * the output; after readFrom they can be null again when their tag was missing.
     */
    public SimplePOIResultInfo start;
    public SimplePOIResultInfo dest;
    public int time;
    public Taxi taxi;
    public int cross_city;
    public int toolong;
    public ArrayList<PassPtInfo> pass;
    public ArrayList<ForkPoint> fork_pts;
    /**
     * ab_info starts as an empty string rather than null, so a fresh instance still writes tag 12;
     * only an explicit null leaves it out.
     */
    public String ab_info;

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
     * Object.clone copies field values one for one, so the copy shares start, dest, taxi and both
     * lists with the original, and changing a nested object through either one is visible through
     * both.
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

    /**
     * Returns the module-qualified struct name, not the Java class name.
     */
    public final String className()
    {
        return "routesearch.Info";
    }

    public final void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.type, "type");
        displayer.display(this.count, "count");
        displayer.display(this.error, "error");
        displayer.display(this.hassub, "hassub");
        displayer.display(this.start, "start");
        displayer.display(this.dest, "dest");
        displayer.display(this.time, "time");
        displayer.display(this.taxi, "taxi");
        displayer.display(this.cross_city, "cross_city");
        displayer.display(this.toolong, "toolong");
        displayer.display(this.pass, "pass");
        displayer.display(this.fork_pts, "fork_pts");
        displayer.display(this.ab_info, "ab_info");
    }

    /**
     * Writes values only, in tag order; the flag is true for every field but ab_info, so the
     * output ends without a trailing separator.
     */
    public final void displaySimple(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.type, true);
        displayer.displaySimple(this.count, true);
        displayer.displaySimple(this.error, true);
        displayer.displaySimple(this.hassub, true);
        displayer.displaySimple(this.start, true);
        displayer.displaySimple(this.dest, true);
        displayer.displaySimple(this.time, true);
        displayer.displaySimple(this.taxi, true);
        displayer.displaySimple(this.cross_city, true);
        displayer.displaySimple(this.toolong, true);
        displayer.displaySimple(this.pass, true);
        displayer.displaySimple(this.fork_pts, true);
        displayer.displaySimple(this.ab_info, false);
    }

    /**
     * Compares all thirteen fields through JceUtil.equals, which covers the nullable nested
     * structs and lists as well as the ints.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null)
          return false;
        Info other = (Info)obj;
        return (JceUtil.equals(this.type, other.type)) && (JceUtil.equals(this.count, other.count)) && (JceUtil.equals(this.error, other.error)) && (JceUtil.equals(this.hassub, other.hassub)) && (JceUtil.equals(this.start, other.start)) && (JceUtil.equals(this.dest, other.dest)) && (JceUtil.equals(this.time, other.time)) && (JceUtil.equals(this.taxi, other.taxi)) && (JceUtil.equals(this.cross_city, other.cross_city)) && (JceUtil.equals(this.toolong, other.toolong)) && (JceUtil.equals(this.pass, other.pass)) && (JceUtil.equals(this.fork_pts, other.fork_pts)) && (JceUtil.equals(this.ab_info, other.ab_info));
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
     * Reads in the same ascending tag order that writeTo uses, and false marks every tag optional.
     * For an int, the current field value is passed as the fallback, so reading a stream without
     * tag 6 into a fresh instance leaves time at 0.
     */
    public final void readFrom(JceInputStream input)
    {
        this.type = input.read(this.type, 0, false);
        this.count = input.read(this.count, 1, false);
        this.error = input.read(this.error, 2, false);
        this.hassub = input.read(this.hassub, 3, false);
        // The cache_start template tells the reader which struct type to decode for tag 4.
        this.start = ((SimplePOIResultInfo)input.read(cache_start, 4, false));
        this.dest = ((SimplePOIResultInfo)input.read(cache_dest, 5, false));
        this.time = input.read(this.time, 6, false);
        this.taxi = ((Taxi)input.read(cache_taxi, 7, false));
        this.cross_city = input.read(this.cross_city, 8, false);
        this.toolong = input.read(this.toolong, 9, false);
        // The single PassPtInfo placed in cache_pass by the static block gives the reader the
        // element type, which the unchecked cast relies on.
        this.pass = ((ArrayList)input.read(cache_pass, 10, false));
        this.fork_pts = ((ArrayList)input.read(cache_fork_pts, 11, false));
        this.ab_info = input.readString(12, false);
    }

    /**
     * Tags here must match readFrom exactly; null references are skipped, while every int is
     * written.
     */
    public final void writeTo(JceOutputStream output)
    {
        output.write(this.type, 0);
        output.write(this.count, 1);
        output.write(this.error, 2);
        output.write(this.hassub, 3);
        if (this.start != null)
          output.write(this.start, 4);
        if (this.dest != null)
          output.write(this.dest, 5);
        output.write(this.time, 6);
        if (this.taxi != null)
          output.write(this.taxi, 7);
        output.write(this.cross_city, 8);
        output.write(this.toolong, 9);
        if (this.pass != null)
          output.write(this.pass, 10);
        if (this.fork_pts != null)
          output.write(this.fork_pts, 11);
        if (this.ab_info != null)
          output.write(this.ab_info, 12);
    }

    /**
     * Runs once at class load, before any readFrom can use the templates. Each list template gets
     * exactly one element because the reader takes the element type from it.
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
