package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Tagged struct with thirteen fields at tags 0 to 12. Field order and tag numbers match across
 * readFrom, writeTo, display and displaySimple, so a new field needs an unused tag added in all
 * four.
 */
public final class RouteGuidanceTrafficStatus extends JceStruct implements Cloneable {
    // Prototype instances passed to the input stream when reading the nested points
    public static RouteGuidanceMapPoint cacheStartPoint = new RouteGuidanceMapPoint();
    /**
     * Both prototypes are static and public, so every instance and every readFrom call shares the
     * same two objects.
     */
    public static RouteGuidanceMapPoint cacheEndPoint = new RouteGuidanceMapPoint();
    public int coorEnd;
    public int coorStart;
    /**
     * startPoint and endPoint start null, while msg starts as an empty string. A fresh instance
     * therefore writes tag 10 but not tags 8 and 9.
     */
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
        this.startPoint = null;
        this.endPoint = null;
        this.msg = "";
        this.innerState = 0;
        this.length = 0;
    }

    @Override
    public Object clone() {
        // The null return is reached only if super.clone() throws CloneNotSupportedException.
        try {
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
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.e(this.eventId, "eventId");
        jceDisplayer.e(this.eventType, "eventType");
        jceDisplayer.e(this.informType, "informType");
        jceDisplayer.e(this.shapeType, "shapeType");
        jceDisplayer.e(this.speed, "speed");
        jceDisplayer.e(this.coorStart, "coorStart");
        jceDisplayer.e(this.coorEnd, "coorEnd");
        // passtime is the only float field, so it goes through d here, where the int fields use e.
        jceDisplayer.d(this.passtime, "passtime");
        jceDisplayer.g(this.startPoint, "startPoint");
        jceDisplayer.g(this.endPoint, "endPoint");
        jceDisplayer.i(this.msg, "msg");
        jceDisplayer.e(this.innerState, "innerState");
        jceDisplayer.e(this.length, "length");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.x(this.eventId, true);
        jceDisplayer.x(this.eventType, true);
        jceDisplayer.x(this.informType, true);
        jceDisplayer.x(this.shapeType, true);
        jceDisplayer.x(this.speed, true);
        jceDisplayer.x(this.coorStart, true);
        jceDisplayer.x(this.coorEnd, true);
        jceDisplayer.w(this.passtime, true);
        jceDisplayer.z(this.startPoint, true);
        jceDisplayer.z(this.endPoint, true);
        jceDisplayer.B(this.msg, true);
        jceDisplayer.x(this.innerState, true);
        // Only the last field passes false; every earlier field passes true.
        jceDisplayer.x(this.length, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RouteGuidanceTrafficStatus routeGuidanceTrafficStatus = (RouteGuidanceTrafficStatus) obj;
        // The ints are compared with f_2.f, passtime with f_2.e, and the points and msg with
        // f_2.h.
        return f_2.f(this.eventId, routeGuidanceTrafficStatus.eventId) && f_2.f(this.eventType, routeGuidanceTrafficStatus.eventType) && f_2.f(this.informType, routeGuidanceTrafficStatus.informType) && f_2.f(this.shapeType, routeGuidanceTrafficStatus.shapeType) && f_2.f(this.speed, routeGuidanceTrafficStatus.speed) && f_2.f(this.coorStart, routeGuidanceTrafficStatus.coorStart) && f_2.f(this.coorEnd, routeGuidanceTrafficStatus.coorEnd) && f_2.e(this.passtime, routeGuidanceTrafficStatus.passtime) && f_2.h(this.startPoint, routeGuidanceTrafficStatus.startPoint) && f_2.h(this.endPoint, routeGuidanceTrafficStatus.endPoint) && f_2.h(this.msg, routeGuidanceTrafficStatus.msg) && f_2.f(this.innerState, routeGuidanceTrafficStatus.innerState) && f_2.f(this.length, routeGuidanceTrafficStatus.length);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0, so every instance has the same hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(c_2 jceInputStream) {
        // Tag numbers must match writeTo. Tag 7 is the float passtime, 8 and 9 are the points, and
        // 10 is msg.
        this.eventId = jceInputStream.f(this.eventId, 0, false);
        this.eventType = jceInputStream.f(this.eventType, 1, false);
        this.informType = jceInputStream.f(this.informType, 2, false);
        this.shapeType = jceInputStream.f(this.shapeType, 3, false);
        this.speed = jceInputStream.f(this.speed, 4, false);
        this.coorStart = jceInputStream.f(this.coorStart, 5, false);
        this.coorEnd = jceInputStream.f(this.coorEnd, 6, false);
        this.passtime = jceInputStream.e(this.passtime, 7, false);
        // The points are read against the shared static prototypes, not against the current
        // startPoint or endPoint.
        this.startPoint = (RouteGuidanceMapPoint) jceInputStream.h(cacheStartPoint, 8, false);
        this.endPoint = (RouteGuidanceMapPoint) jceInputStream.h(cacheEndPoint, 9, false);
        // msg is read by tag alone, so its previous value is not passed in.
        this.msg = jceInputStream.z(10, false);
        this.innerState = jceInputStream.f(this.innerState, 11, false);
        this.length = jceInputStream.f(this.length, 12, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        // Primitive fields are written on every call, including when they are zero.
        jceOutputStream.h(this.eventId, 0);
        jceOutputStream.h(this.eventType, 1);
        jceOutputStream.h(this.informType, 2);
        jceOutputStream.h(this.shapeType, 3);
        jceOutputStream.h(this.speed, 4);
        jceOutputStream.h(this.coorStart, 5);
        jceOutputStream.h(this.coorEnd, 6);
        jceOutputStream.g(this.passtime, 7);
        // A null point or msg is left out, so its tag is missing from the output. Tags 11 and 12
        // are still written after it.
        RouteGuidanceMapPoint startPoint = this.startPoint;
        if (startPoint != null) {
            jceOutputStream.j(startPoint, 8);
        }
        RouteGuidanceMapPoint endPoint = this.endPoint;
        if (endPoint != null) {
            jceOutputStream.j(endPoint, 9);
        }
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.l(msg, 10);
        }
        jceOutputStream.h(this.innerState, 11);
        jceOutputStream.h(this.length, 12);
    }
}
