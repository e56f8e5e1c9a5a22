/*
 * Holds one traffic-status record for route guidance and converts it to and from the JCE tagged
 * binary format. Tags 0 to 12 each carry one field: eleven ints or floats, two nested
 * RouteGuidanceMapPoint structs and one string. readFrom and writeTo must use the same tag for
 * each field. The display methods and equals go through the fields in that same tag order.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

/**
 * A mutable JCE struct with public fields. Instances are filled either by callers or by readFrom.
 */
public final class RouteGuidanceTrafficStatus extends JceStruct implements Cloneable {
    // Prototype instances passed to the input stream when reading the nested points
    public static RouteGuidanceMapPoint cacheStartPoint = new RouteGuidanceMapPoint();
    public static RouteGuidanceMapPoint cacheEndPoint = new RouteGuidanceMapPoint();
    public int coorEnd;
    public int coorStart;
    public RouteGuidanceMapPoint endPoint;
    public int eventId;
    public int eventType;
    public int informType;
    public int innerState;
    public int length;
    public String msg;
    public float passtime;
    public int shapeType;
    public RouteGuidanceMapPoint startPoint;
    public int speed;

    public RouteGuidanceTrafficStatus() {
        this.eventId = 0;
        this.eventType = 0;
        this.informType = 0;
        this.shapeType = 0;
        this.speed = 0;
        this.coorStart = 0;
        this.coorEnd = 0;
        this.passtime = 0.0f;
        // The points start as null and stay null until readFrom or a caller sets them. While they
        // are null, writeTo leaves out tags 8 and 9.
        this.startPoint = null;
        this.endPoint = null;
        // msg starts as an empty string, not null, so a fresh instance still writes tag 10.
        this.msg = "";
        this.innerState = 0;
        this.length = 0;
    }

    @Override
    public Object clone() {
        try {
            // Delegates to super.clone(), so the nested points and msg are shared with the copy,
            // not duplicated.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public String className() {
        return "routeguidance.RouteGuidanceTrafficStatus";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Writes each field with its name as a label, at indent level i, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.eventId, "eventId");
        jceDisplayer.display(this.eventType, "eventType");
        jceDisplayer.display(this.informType, "informType");
        jceDisplayer.display(this.shapeType, "shapeType");
        jceDisplayer.display(this.speed, "speed");
        jceDisplayer.display(this.coorStart, "coorStart");
        jceDisplayer.display(this.coorEnd, "coorEnd");
        jceDisplayer.display(this.passtime, "passtime");
        jceDisplayer.display(this.startPoint, "startPoint");
        jceDisplayer.display(this.endPoint, "endPoint");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.innerState, "innerState");
        jceDisplayer.display(this.length, "length");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // Writes values without labels. The flag is true on each call except the last one, so no
        // separator follows length.
        jceDisplayer.displaySimple(this.eventId, true);
        jceDisplayer.displaySimple(this.eventType, true);
        jceDisplayer.displaySimple(this.informType, true);
        jceDisplayer.displaySimple(this.shapeType, true);
        jceDisplayer.displaySimple(this.speed, true);
        jceDisplayer.displaySimple(this.coorStart, true);
        jceDisplayer.displaySimple(this.coorEnd, true);
        jceDisplayer.displaySimple(this.passtime, true);
        jceDisplayer.displaySimple(this.startPoint, true);
        jceDisplayer.displaySimple(this.endPoint, true);
        jceDisplayer.displaySimple(this.msg, true);
        jceDisplayer.displaySimple(this.innerState, true);
        jceDisplayer.displaySimple(this.length, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast to this type and all
        // thirteen fields are compared with JceUtil.equals.
        if (obj == null) {
            return false;
        }
        RouteGuidanceTrafficStatus routeGuidanceTrafficStatus = (RouteGuidanceTrafficStatus) obj;
        return JceUtil.equals(this.eventId, routeGuidanceTrafficStatus.eventId) && JceUtil.equals(this.eventType, routeGuidanceTrafficStatus.eventType) && JceUtil.equals(this.informType, routeGuidanceTrafficStatus.informType) && JceUtil.equals(this.shapeType, routeGuidanceTrafficStatus.shapeType) && JceUtil.equals(this.speed, routeGuidanceTrafficStatus.speed) && JceUtil.equals(this.coorStart, routeGuidanceTrafficStatus.coorStart) && JceUtil.equals(this.coorEnd, routeGuidanceTrafficStatus.coorEnd) && JceUtil.equals(this.passtime, routeGuidanceTrafficStatus.passtime) && JceUtil.equals(this.startPoint, routeGuidanceTrafficStatus.startPoint) && JceUtil.equals(this.endPoint, routeGuidanceTrafficStatus.endPoint) && JceUtil.equals(this.msg, routeGuidanceTrafficStatus.msg) && JceUtil.equals(this.innerState, routeGuidanceTrafficStatus.innerState) && JceUtil.equals(this.length, routeGuidanceTrafficStatus.length);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so every instance has the same hash
        // code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback for a missing
        // optional tag. On a fresh instance a missing tag therefore leaves 0 or 0.0f.
        this.eventId = jceInputStream.read(this.eventId, 0, false);
        this.eventType = jceInputStream.read(this.eventType, 1, false);
        this.informType = jceInputStream.read(this.informType, 2, false);
        this.shapeType = jceInputStream.read(this.shapeType, 3, false);
        this.speed = jceInputStream.read(this.speed, 4, false);
        this.coorStart = jceInputStream.read(this.coorStart, 5, false);
        this.coorEnd = jceInputStream.read(this.coorEnd, 6, false);
        this.passtime = jceInputStream.read(this.passtime, 7, false);
        // The static prototypes tell the stream which struct type to build for tags 8 and 9. The
        // result is cast back to RouteGuidanceMapPoint.
        this.startPoint = (RouteGuidanceMapPoint) jceInputStream.read(cacheStartPoint, 8, false);
        this.endPoint = (RouteGuidanceMapPoint) jceInputStream.read(cacheEndPoint, 9, false);
        this.msg = jceInputStream.readString(10, false);
        this.innerState = jceInputStream.read(this.innerState, 11, false);
        this.length = jceInputStream.read(this.length, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are written unconditionally. Example: a freshly constructed instance
        // writes eleven tags (0 to 7 and 10 to 12), because both points are null.
        jceOutputStream.write(this.eventId, 0);
        jceOutputStream.write(this.eventType, 1);
        jceOutputStream.write(this.informType, 2);
        jceOutputStream.write(this.shapeType, 3);
        jceOutputStream.write(this.speed, 4);
        jceOutputStream.write(this.coorStart, 5);
        jceOutputStream.write(this.coorEnd, 6);
        jceOutputStream.write(this.passtime, 7);
        RouteGuidanceMapPoint startPoint = this.startPoint;
        // Reading the field into a local first means the null check and the write use the same
        // reference.
        if (startPoint != null) {
            jceOutputStream.write(startPoint, 8);
        }
        RouteGuidanceMapPoint endPoint = this.endPoint;
        if (endPoint != null) {
            jceOutputStream.write(endPoint, 9);
        }
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 10);
        }
        jceOutputStream.write(this.innerState, 11);
        jceOutputStream.write(this.length, 12);
    }
}
