package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * A GPS fix with its map point and segment index. Field numbers run from 0 (segmentIndex) to 11
 * (motionState) in declaration order and must agree between readFrom and writeTo.
 */
public final class RouteGuidanceGPSPoint extends JceStruct implements Cloneable {
    public int segmentIndex = 0;
    public RouteGuidanceMapPoint mapPoint = null;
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

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Float fields go through d, ints through e and the long timestamp through f. A field's type
     * decides which call it needs here, and likewise in displaySimple, equals, readFrom and
     * writeTo.
     */
    public void display(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.e(segmentIndex, "segmentIndex");
        displayer.g(mapPoint, "mapPoint");
        displayer.d(heading, "heading");
        displayer.e(locationAccuracy, "locationAccuracy");
        displayer.d(velocity, "velocity");
        displayer.f(timestamp, "timestamp");
        displayer.e(source, "source");
        displayer.e(motion, "motion");
        displayer.d(mainConfidence, "mainConfidence");
        displayer.e(quality, "quality");
        displayer.e(indoor, "indoor");
        displayer.e(motionState, "motionState");
    }

    public void displaySimple(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.x(segmentIndex, true);
        displayer.z(mapPoint, true);
        displayer.w(heading, true);
        displayer.x(locationAccuracy, true);
        displayer.w(velocity, true);
        displayer.y(timestamp, true);
        displayer.x(source, true);
        displayer.x(motion, true);
        displayer.w(mainConfidence, true);
        displayer.x(quality, true);
        displayer.x(indoor, true);
        // Only the last entry passes false, so a new trailing field must take that over.
        displayer.x(motionState, false);
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RouteGuidanceGPSPoint other = (RouteGuidanceGPSPoint)o;
        return (   f_2.f(segmentIndex, other.segmentIndex)
                   && f_2.h(mapPoint, other.mapPoint)
                   && f_2.e(heading, other.heading)
                   && f_2.f(locationAccuracy, other.locationAccuracy)
                   && f_2.e(velocity, other.velocity)
                   && f_2.g(timestamp, other.timestamp)
                   && f_2.f(source, other.source)
                   && f_2.f(motion, other.motion)
                   && f_2.e(mainConfidence, other.mainConfidence)
                   && f_2.f(quality, other.quality)
                   && f_2.f(indoor, other.indoor)
                   && f_2.f(motionState, other.motionState));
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
     * mapPoint is rebuilt from the shared defaultMapPoint. Every other field passes its current
     * value.
     */
    public void readFrom(c_2 _is) {
        segmentIndex = _is.f(segmentIndex, 0, false);
        mapPoint = (RouteGuidanceMapPoint) _is.h(RouteGuidanceGPSPoint.defaultMapPoint, 1, false);
        heading = _is.e(heading, 2, false);
        locationAccuracy = _is.f(locationAccuracy, 3, false);
        velocity = _is.e(velocity, 4, false);
        timestamp = _is.g(timestamp, 5, false);
        source = _is.f(source, 6, false);
        motion = _is.f(motion, 7, false);
        mainConfidence = _is.e(mainConfidence, 8, false);
        quality = _is.f(quality, 9, false);
        indoor = _is.f(indoor, 10, false);
        motionState = _is.f(motionState, 11, false);
    }

    /**
     * Only mapPoint can be skipped, and only when null. All numeric fields are always written.
     */
    public void writeTo(d_2 _os) {
        _os.h(segmentIndex, 0);
        if (null != mapPoint) {
            _os.j(mapPoint, 1);
        }
        _os.g(heading, 2);
        _os.h(locationAccuracy, 3);
        _os.g(velocity, 4);
        _os.i(timestamp, 5);
        _os.h(source, 6);
        _os.h(motion, 7);
        _os.g(mainConfidence, 8);
        _os.h(quality, 9);
        _os.h(indoor, 10);
        _os.h(motionState, 11);
    }

    public String className() {
        return "routeguidance.RouteGuidanceGPSPoint";
    }

    // Prototype instance used when reading the mapPoint field
    public static RouteGuidanceMapPoint defaultMapPoint = new RouteGuidanceMapPoint();
}
