package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * fee is field 0, and name, start_fee, time and unit_fee are 1 to 4. readFrom must read them under
 * the same numbers.
 */
public final class Fee extends JceStruct implements Cloneable {
    public int fee;
    public String name;
    public String start_fee;
    public String time;
    public String unit_fee;

    /**
     * Strings start empty rather than null, so a new instance writes all five fields.
     */
    public Fee() {
        this.fee = 0;
        this.name = "";
        this.start_fee = "";
        this.time = "";
        this.unit_fee = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.e(this.fee, "fee");
        _os.i(this.name, "name");
        _os.i(this.start_fee, "start_fee");
        _os.i(this.time, "time");
        _os.i(this.unit_fee, "unit_fee");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.x(this.fee, true);
        _os.B(this.name, true);
        _os.B(this.start_fee, true);
        _os.B(this.time, true);
        _os.B(this.unit_fee, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Fee t = (Fee) o;
        // A null argument gives false. The int and all four strings must match for true.
        if (f_2.f(this.fee, t.fee) && f_2.h(this.name, t.name) && f_2.h(this.start_fee, t.start_fee) && f_2.h(this.time, t.time) && f_2.h(this.unit_fee, t.unit_fee)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0, so equal objects keep equal codes.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(d_2 _os) {
        // fee is an int and always written. Each string after it is skipped when null.
        _os.h(this.fee, 0);
        String name = this.name;
        if (name != null) {
            _os.l(name, 1);
        }
        String start_fee = this.start_fee;
        if (start_fee != null) {
            _os.l(start_fee, 2);
        }
        String time = this.time;
        if (time != null) {
            _os.l(time, 3);
        }
        String unit_fee = this.unit_fee;
        if (unit_fee != null) {
            _os.l(unit_fee, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(c_2 _is) {
        // fee passes its current value with its number. The string reads pass only the number.
        this.fee = _is.f(this.fee, 0, false);
        this.name = _is.z(1, false);
        this.start_fee = _is.z(2, false);
        this.time = _is.z(3, false);
        this.unit_fee = _is.z(4, false);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null when the copy fails, so callers must check the result.
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "routesearch.Fee";
    }
}
