/*
 * Holds one location fix tied to a route segment and moves it to and from the JCE binary format
 * under tags 0 to 11 in declaration order, with the nested mapPoint at tag 1. readFrom and writeTo
 * must give each field the same tag, and display, displaySimple and equals walk the fields in that
 * same order. Only mapPoint can be absent from the output, since every other field is a primitive
 * and is written on each call.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class RouteGuidanceGPSPoint extends JceStruct implements Cloneable {
    /**
     * Tag 0; an int that defaults to 0 and is sent even when it is 0.
     */
    public int segmentIndex = 0;
    /**
     * Null until it is set or read, and while null, writeTo skips tag 1.
     */
    public RouteGuidanceMapPoint mapPoint = null;
    /**
     * heading, velocity and mainConfidence are floats, so equals, readFrom and writeTo use the
     * float overloads for them.
     */
    public float heading = 0.0f;
    // 定位精度
    public int locationAccuracy = 0;
    // 速度
    public float velocity = 0.0f;
    // 定位时间戳
    public long timestamp = 0;
    // 定位点来源
    public int source = 0;
    // 运动状态
    public int motion = 0;
    public float mainConfidence = 0.0f;
    public int quality = 0;
    public int indoor = 0;
    public int motionState = 0;

    /**
     * Returns null if super.clone throws CloneNotSupportedException, since the exception is caught
     * and dropped.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Float fields, ints and the long timestamp each take the display overload of their type, and
     * likewise in displaySimple, equals, readFrom and writeTo.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(segmentIndex, "segmentIndex");
        displayer.display(mapPoint, "mapPoint");
        displayer.display(heading, "heading");
        displayer.display(locationAccuracy, "locationAccuracy");
        displayer.display(velocity, "velocity");
        displayer.display(timestamp, "timestamp");
        displayer.display(source, "source");
        displayer.display(motion, "motion");
        displayer.display(mainConfidence, "mainConfidence");
        displayer.display(quality, "quality");
        displayer.display(indoor, "indoor");
        displayer.display(motionState, "motionState");
    }

    public void displaySimple(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.displaySimple(segmentIndex, true);
        displayer.displaySimple(mapPoint, true);
        displayer.displaySimple(heading, true);
        displayer.displaySimple(locationAccuracy, true);
        displayer.displaySimple(velocity, true);
        displayer.displaySimple(timestamp, true);
        displayer.displaySimple(source, true);
        displayer.displaySimple(motion, true);
        displayer.displaySimple(mainConfidence, true);
        displayer.displaySimple(quality, true);
        displayer.displaySimple(indoor, true);
        // motionState is the last field, so it alone passes false and no separator follows it.
        displayer.displaySimple(motionState, false);
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RouteGuidanceGPSPoint other = (RouteGuidanceGPSPoint)o;
        // Two fixes are equal only when all 12 fields match, including timestamp and the nested
        // mapPoint.
        return (   JceUtil.equals(segmentIndex, other.segmentIndex)
                   && JceUtil.equals(mapPoint, other.mapPoint)
                   && JceUtil.equals(heading, other.heading)
                   && JceUtil.equals(locationAccuracy, other.locationAccuracy)
                   && JceUtil.equals(velocity, other.velocity)
                   && JceUtil.equals(timestamp, other.timestamp)
                   && JceUtil.equals(source, other.source)
                   && JceUtil.equals(motion, other.motion)
                   && JceUtil.equals(mainConfidence, other.mainConfidence)
                   && JceUtil.equals(quality, other.quality)
                   && JceUtil.equals(indoor, other.indoor)
                   && JceUtil.equals(motionState, other.motionState));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Each primitive read passes its current value as the default, and required is false, so a
     * missing tag keeps the old value; for example, a stream holding only tags 0 and 5 changes
     * segmentIndex and timestamp and leaves the other primitives as they were.
     */
    public void readFrom(JceInputStream _is) {
        segmentIndex = _is.read(segmentIndex, 0, false);
        // The shared defaultMapPoint only names the struct type to decode for tag 1.
        mapPoint = (RouteGuidanceMapPoint) _is.read(RouteGuidanceGPSPoint.defaultMapPoint, 1, false);
        heading = _is.read(heading, 2, false);
        locationAccuracy = _is.read(locationAccuracy, 3, false);
        velocity = _is.read(velocity, 4, false);
        // timestamp is a long and uses the long overload of read, so its default and its result
        // keep all 64 bits.
        timestamp = _is.read(timestamp, 5, false);
        source = _is.read(source, 6, false);
        motion = _is.read(motion, 7, false);
        mainConfidence = _is.read(mainConfidence, 8, false);
        quality = _is.read(quality, 9, false);
        indoor = _is.read(indoor, 10, false);
        motionState = _is.read(motionState, 11, false);
    }

    /**
     * For a new object every tag except 1 is written, since mapPoint starts null and every
     * primitive is always sent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(segmentIndex, 0);
        if (null != mapPoint) {
            _os.write(mapPoint, 1);
        }
        _os.write(heading, 2);
        _os.write(locationAccuracy, 3);
        _os.write(velocity, 4);
        _os.write(timestamp, 5);
        _os.write(source, 6);
        _os.write(motion, 7);
        _os.write(mainConfidence, 8);
        _os.write(quality, 9);
        _os.write(indoor, 10);
        _os.write(motionState, 11);
    }

    /**
     * Returns a routeguidance-qualified name, not the Java package path.
     */
    public String className() {
        return "routeguidance.RouteGuidanceGPSPoint";
    }

    // Prototype instance used when reading the mapPoint field
    public static RouteGuidanceMapPoint defaultMapPoint = new RouteGuidanceMapPoint();
}
