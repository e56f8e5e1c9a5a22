/*
 * Holds a longitude and latitude pair as two ints and serializes them as JCE tags 0 and 1. Both
 * readFrom and writeTo use longitude as tag 0 and latitude as tag 1. Both fields are primitives,
 * so every write emits both tags.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class Point extends JceStruct implements Cloneable {
    public int latitude;
    public int longitude;

    public Point() {
        this.longitude = 0;
        this.latitude = 0;
    }

    /**
     * Takes longitude first, matching tag order. Example: new Point(5, 7) writes 5 under tag 0 and
     * 7 under tag 1.
     */
    public Point(int longitude, int latitude) {
        this.longitude = 0;
        this.latitude = 0;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public Object clone() {
        try {
            // Both fields are primitives, so the copy is fully independent.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public String className() {
        return "common.Point";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.longitude, "longitude");
        jceDisplayer.display(this.latitude, "latitude");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.longitude, true);
        jceDisplayer.displaySimple(this.latitude, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast and both coordinates are
        // compared.
        if (obj == null) {
            return false;
        }
        Point point = (Point) obj;
        return JceUtil.equals(this.longitude, point.longitude) && JceUtil.equals(this.latitude, point.latitude);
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
        // When a tag is missing, the field keeps its current value; on a fresh instance that is 0.
        this.longitude = jceInputStream.read(this.longitude, 0, false);
        this.latitude = jceInputStream.read(this.latitude, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.longitude, 0);
        jceOutputStream.write(this.latitude, 1);
    }
}
