package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Fourteen tagged fields, from lon at tag 0 to indoor at tag 13. The order is the same in the full
 * constructor, readFrom, writeTo, equals and both display methods.
 */
public final class Gps extends JceStruct implements Cloneable {
    public int delta_angle;
    public int delta_speed;
    public int gps_acc;
    public int gps_dir;
    public int gps_quality;
    public int gps_speed;
    public long gps_timestamp;
    public int indoor;
    public int lat;
    public int lon;
    public int main_confidence;
    public int motion;
    public int phone_dir;
    public int src_type;

    public Gps() {
        this.lon = 0;
        this.lat = 0;
        // The two direction fields start at -1, while every other field starts at 0.
        this.phone_dir = -1;
        this.gps_dir = -1;
        this.gps_acc = 0;
        this.gps_speed = 0;
        this.gps_timestamp = 0;
        this.motion = 0;
        this.gps_quality = 0;
        this.delta_angle = 0;
        this.delta_speed = 0;
        this.main_confidence = 0;
        this.src_type = 0;
        this.indoor = 0;
    }

    /**
     * Parameters follow tag order and are all int except gps_timestamp. Swapping lon and lat here
     * swaps what is written at tags 0 and 1.
     */
    public Gps(int lon, int lat, int phone_dir, int gps_dir, int gps_acc, int gps_speed, long gps_timestamp, int motion, int gps_quality, int delta_angle, int delta_speed, int main_confidence, int src_type, int indoor) {
        // Every default set here is overwritten by the assignments below, so the result depends
        // only on the arguments.
        this.lon = 0;
        this.lat = 0;
        this.phone_dir = -1;
        this.gps_dir = -1;
        this.gps_acc = 0;
        this.gps_speed = 0;
        this.gps_timestamp = 0;
        this.motion = 0;
        this.gps_quality = 0;
        this.delta_angle = 0;
        this.delta_speed = 0;
        this.main_confidence = 0;
        this.src_type = 0;
        this.indoor = 0;
        this.lon = lon;
        this.lat = lat;
        this.phone_dir = phone_dir;
        this.gps_dir = gps_dir;
        this.gps_acc = gps_acc;
        this.gps_speed = gps_speed;
        this.gps_timestamp = gps_timestamp;
        this.motion = motion;
        this.gps_quality = gps_quality;
        this.delta_angle = delta_angle;
        this.delta_speed = delta_speed;
        this.main_confidence = main_confidence;
        this.src_type = src_type;
        this.indoor = indoor;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public String className() {
        return "common.Gps";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.e(this.lon, "lon");
        jceDisplayer.e(this.lat, "lat");
        jceDisplayer.e(this.phone_dir, "phone_dir");
        jceDisplayer.e(this.gps_dir, "gps_dir");
        jceDisplayer.e(this.gps_acc, "gps_acc");
        jceDisplayer.e(this.gps_speed, "gps_speed");
        // gps_timestamp is the only long, so it is shown with f and y where the int fields use e
        // and x.
        jceDisplayer.f(this.gps_timestamp, "gps_timestamp");
        jceDisplayer.e(this.motion, "motion");
        jceDisplayer.e(this.gps_quality, "gps_quality");
        jceDisplayer.e(this.delta_angle, "delta_angle");
        jceDisplayer.e(this.delta_speed, "delta_speed");
        jceDisplayer.e(this.main_confidence, "main_confidence");
        jceDisplayer.e(this.src_type, "src_type");
        jceDisplayer.e(this.indoor, "indoor");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.x(this.lon, true);
        jceDisplayer.x(this.lat, true);
        jceDisplayer.x(this.phone_dir, true);
        jceDisplayer.x(this.gps_dir, true);
        jceDisplayer.x(this.gps_acc, true);
        jceDisplayer.x(this.gps_speed, true);
        jceDisplayer.y(this.gps_timestamp, true);
        jceDisplayer.x(this.motion, true);
        jceDisplayer.x(this.gps_quality, true);
        jceDisplayer.x(this.delta_angle, true);
        jceDisplayer.x(this.delta_speed, true);
        jceDisplayer.x(this.main_confidence, true);
        jceDisplayer.x(this.src_type, true);
        jceDisplayer.x(this.indoor, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Gps gps = (Gps) obj;
        // gps_timestamp is compared with f_2.g, and every other field with f_2.f.
        return f_2.f(this.lon, gps.lon) && f_2.f(this.lat, gps.lat) && f_2.f(this.phone_dir, gps.phone_dir) && f_2.f(this.gps_dir, gps.gps_dir) && f_2.f(this.gps_acc, gps.gps_acc) && f_2.f(this.gps_speed, gps.gps_speed) && f_2.g(this.gps_timestamp, gps.gps_timestamp) && f_2.f(this.motion, gps.motion) && f_2.f(this.gps_quality, gps.gps_quality) && f_2.f(this.delta_angle, gps.delta_angle) && f_2.f(this.delta_speed, gps.delta_speed) && f_2.f(this.main_confidence, gps.main_confidence) && f_2.f(this.src_type, gps.src_type) && f_2.f(this.indoor, gps.indoor);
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
        this.lon = jceInputStream.f(this.lon, 0, false);
        this.lat = jceInputStream.f(this.lat, 1, false);
        this.phone_dir = jceInputStream.f(this.phone_dir, 2, false);
        this.gps_dir = jceInputStream.f(this.gps_dir, 3, false);
        this.gps_acc = jceInputStream.f(this.gps_acc, 4, false);
        this.gps_speed = jceInputStream.f(this.gps_speed, 5, false);
        // gps_timestamp is read with g and written with i, while the int fields use f and h.
        // Changing its type means changing both calls.
        this.gps_timestamp = jceInputStream.g(this.gps_timestamp, 6, false);
        this.motion = jceInputStream.f(this.motion, 7, false);
        this.gps_quality = jceInputStream.f(this.gps_quality, 8, false);
        this.delta_angle = jceInputStream.f(this.delta_angle, 9, false);
        this.delta_speed = jceInputStream.f(this.delta_speed, 10, false);
        this.main_confidence = jceInputStream.f(this.main_confidence, 11, false);
        this.src_type = jceInputStream.f(this.src_type, 12, false);
        this.indoor = jceInputStream.f(this.indoor, 13, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        // Every field is primitive, so writeTo always emits all fourteen tags, including fields
        // still at 0 or -1.
        jceOutputStream.h(this.lon, 0);
        jceOutputStream.h(this.lat, 1);
        jceOutputStream.h(this.phone_dir, 2);
        jceOutputStream.h(this.gps_dir, 3);
        jceOutputStream.h(this.gps_acc, 4);
        jceOutputStream.h(this.gps_speed, 5);
        jceOutputStream.i(this.gps_timestamp, 6);
        jceOutputStream.h(this.motion, 7);
        jceOutputStream.h(this.gps_quality, 8);
        jceOutputStream.h(this.delta_angle, 9);
        jceOutputStream.h(this.delta_speed, 10);
        jceOutputStream.h(this.main_confidence, 11);
        jceOutputStream.h(this.src_type, 12);
        jceOutputStream.h(this.indoor, 13);
    }
}
