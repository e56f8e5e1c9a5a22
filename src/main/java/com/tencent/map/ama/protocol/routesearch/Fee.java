/*
 * Describes one fee entry as a JCE struct: an int fee at tag 0 and four strings, name, start_fee,
 * time and unit_fee, at tags 1 to 4. writeTo emits the tags in order 0 to 4 and readFrom reads
 * them back in the same order, treating every tag as optional. display and displaySimple produce
 * debugging text over the same five fields.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class Fee extends JceStruct implements Cloneable {
    public int fee;
    public String name;
    public String start_fee;
    public String time;
    public String unit_fee;

    public Fee() {
        // fee starts at 0 and the four strings start empty, so every tag is written for a fresh
        // instance.
        this.fee = 0;
        this.name = "";
        this.start_fee = "";
        this.time = "";
        this.unit_fee = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.fee, "fee");
        _os.display(this.name, "name");
        _os.display(this.start_fee, "start_fee");
        _os.display(this.time, "time");
        _os.display(this.unit_fee, "unit_fee");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.fee, true);
        _os.displaySimple(this.name, true);
        _os.displaySimple(this.start_fee, true);
        _os.displaySimple(this.time, true);
        // Every field but the last passes true so a separator follows it; unit_fee passes false
        // and ends the line.
        _os.displaySimple(this.unit_fee, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Fee t = (Fee) o;
        // Equal only when all five fields match; fee is compared as an int through JceUtil.equals,
        // the strings by content.
        if (JceUtil.equals(this.fee, t.fee) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.start_fee, t.start_fee) && JceUtil.equals(this.time, t.time) && JceUtil.equals(this.unit_fee, t.unit_fee)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            // Every instance hashes to 0 after the stack trace is printed, which keeps hashing
            // consistent with equals.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // fee is a primitive, so it is always written, even when 0; only the strings need a null
        // check.
        _os.write(this.fee, 0);
        String name = this.name;
        if (name != null) {
            _os.write(name, 1);
        }
        String start_fee = this.start_fee;
        if (start_fee != null) {
            _os.write(start_fee, 2);
        }
        String time = this.time;
        if (time != null) {
            _os.write(time, 3);
        }
        String unit_fee = this.unit_fee;
        if (unit_fee != null) {
            _os.write(unit_fee, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // fee passes its current value as the default for an absent tag; the strings use
        // readString, which takes no default value.
        this.fee = _is.read(this.fee, 0, false);
        this.name = _is.readString(1, false);
        this.start_fee = _is.readString(2, false);
        this.time = _is.readString(3, false);
        this.unit_fee = _is.readString(4, false);
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares the string fields, which is harmless because strings are
            // immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        // Names the struct by a package-qualified short form.
        return "routesearch.Fee";
    }
}
