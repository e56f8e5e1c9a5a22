/*
 * Represents one position sample as fourteen JCE fields under tags 0 to 13: coordinates,
 * directions, accuracy, speed, a 64-bit timestamp and several int indicators. A no-argument
 * constructor sets defaults, and a full constructor sets every field. All fields are primitives,
 * so writeTo always emits every tag. readFrom falls back to the current value of each field when a
 * tag is absent.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class Gps extends JceStruct implements Cloneable {
    public int delta_angle;
    public int delta_speed;
    public int gps_acc;
    public int gps_dir;
    public int gps_quality;
    public int gps_speed;
    /**
     * The only long field. It uses the long overloads of read and write under tag 6.
     */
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
        // The two direction fields default to -1, while every other field defaults to 0. A fresh
        // instance therefore displays and writes -1 for tags 2 and 3.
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
     * The parameters follow tag order, from lon (tag 0) to indoor (tag 13).
     */
    public Gps(int lon, int lat, int phone_dir, int gps_dir, int gps_acc, int gps_speed, long gps_timestamp, int motion, int gps_quality, int delta_angle, int delta_speed, int main_confidence, int src_type, int indoor) {
        // These defaults are replaced by the assignments below, so each field ends up holding its
        // argument.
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
            // A field-for-field copy. Because every field is a primitive, the copy shares no state
            // with the original.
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
        // Labels each value with its field name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lon, "lon");
        jceDisplayer.display(this.lat, "lat");
        jceDisplayer.display(this.phone_dir, "phone_dir");
        jceDisplayer.display(this.gps_dir, "gps_dir");
        jceDisplayer.display(this.gps_acc, "gps_acc");
        jceDisplayer.display(this.gps_speed, "gps_speed");
        jceDisplayer.display(this.gps_timestamp, "gps_timestamp");
        jceDisplayer.display(this.motion, "motion");
        jceDisplayer.display(this.gps_quality, "gps_quality");
        jceDisplayer.display(this.delta_angle, "delta_angle");
        jceDisplayer.display(this.delta_speed, "delta_speed");
        jceDisplayer.display(this.main_confidence, "main_confidence");
        jceDisplayer.display(this.src_type, "src_type");
        jceDisplayer.display(this.indoor, "indoor");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The flag is true for all values except indoor, so no separator follows the last one.
        jceDisplayer.displaySimple(this.lon, true);
        jceDisplayer.displaySimple(this.lat, true);
        jceDisplayer.displaySimple(this.phone_dir, true);
        jceDisplayer.displaySimple(this.gps_dir, true);
        jceDisplayer.displaySimple(this.gps_acc, true);
        jceDisplayer.displaySimple(this.gps_speed, true);
        jceDisplayer.displaySimple(this.gps_timestamp, true);
        jceDisplayer.displaySimple(this.motion, true);
        jceDisplayer.displaySimple(this.gps_quality, true);
        jceDisplayer.displaySimple(this.delta_angle, true);
        jceDisplayer.displaySimple(this.delta_speed, true);
        jceDisplayer.displaySimple(this.main_confidence, true);
        jceDisplayer.displaySimple(this.src_type, true);
        jceDisplayer.displaySimple(this.indoor, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast and all fourteen fields are
        // compared with JceUtil.equals.
        if (obj == null) {
            return false;
        }
        Gps gps = (Gps) obj;
        return JceUtil.equals(this.lon, gps.lon) && JceUtil.equals(this.lat, gps.lat) && JceUtil.equals(this.phone_dir, gps.phone_dir) && JceUtil.equals(this.gps_dir, gps.gps_dir) && JceUtil.equals(this.gps_acc, gps.gps_acc) && JceUtil.equals(this.gps_speed, gps.gps_speed) && JceUtil.equals(this.gps_timestamp, gps.gps_timestamp) && JceUtil.equals(this.motion, gps.motion) && JceUtil.equals(this.gps_quality, gps.gps_quality) && JceUtil.equals(this.delta_angle, gps.delta_angle) && JceUtil.equals(this.delta_speed, gps.delta_speed) && JceUtil.equals(this.main_confidence, gps.main_confidence) && JceUtil.equals(this.src_type, gps.src_type) && JceUtil.equals(this.indoor, gps.indoor);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional and takes the current value as its fallback.
        this.lon = jceInputStream.read(this.lon, 0, false);
        this.lat = jceInputStream.read(this.lat, 1, false);
        // Example: when tag 2 is absent, a freshly constructed Gps keeps phone_dir at -1 instead
        // of 0.
        this.phone_dir = jceInputStream.read(this.phone_dir, 2, false);
        this.gps_dir = jceInputStream.read(this.gps_dir, 3, false);
        this.gps_acc = jceInputStream.read(this.gps_acc, 4, false);
        this.gps_speed = jceInputStream.read(this.gps_speed, 5, false);
        this.gps_timestamp = jceInputStream.read(this.gps_timestamp, 6, false);
        this.motion = jceInputStream.read(this.motion, 7, false);
        this.gps_quality = jceInputStream.read(this.gps_quality, 8, false);
        this.delta_angle = jceInputStream.read(this.delta_angle, 9, false);
        this.delta_speed = jceInputStream.read(this.delta_speed, 10, false);
        this.main_confidence = jceInputStream.read(this.main_confidence, 11, false);
        this.src_type = jceInputStream.read(this.src_type, 12, false);
        this.indoor = jceInputStream.read(this.indoor, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed here, so the output always holds all fourteen tags, 0 to 13.
        jceOutputStream.write(this.lon, 0);
        jceOutputStream.write(this.lat, 1);
        jceOutputStream.write(this.phone_dir, 2);
        jceOutputStream.write(this.gps_dir, 3);
        jceOutputStream.write(this.gps_acc, 4);
        jceOutputStream.write(this.gps_speed, 5);
        jceOutputStream.write(this.gps_timestamp, 6);
        jceOutputStream.write(this.motion, 7);
        jceOutputStream.write(this.gps_quality, 8);
        jceOutputStream.write(this.delta_angle, 9);
        jceOutputStream.write(this.delta_speed, 10);
        jceOutputStream.write(this.main_confidence, 11);
        jceOutputStream.write(this.src_type, 12);
        jceOutputStream.write(this.indoor, 13);
    }
}
