package com.tencent.map.ama.protocol.nav;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Field numbers run type 0, the five int fields 1 to 5 and remain_dist 6. readFrom must use the
 * same numbers in the same order.
 */
public final class PowerConsumeModelParam extends JceStruct implements Cloneable {
    /**
     * One instance is shared by every object of this class and passed to readFrom for field 0.
     * Changing it affects every read.
     */
    public static EVType cache_type = new EVType();
    public int aircondition_degree;
    public int aircondition_status;
    public int drive_mode;
    public int outside_degree;
    public int seatheater_status;
    public float remain_dist;
    public EVType type;

    public PowerConsumeModelParam() {
        // type starts null, so writeTo leaves field 0 out until it is assigned. The numeric fields
        // start at 0.
        this.type = null;
        this.aircondition_status = 0;
        this.aircondition_degree = 0;
        this.seatheater_status = 0;
        this.drive_mode = 0;
        this.outside_degree = 0;
        this.remain_dist = 0.0f;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.g(this.type, "type");
        _os.e(this.aircondition_status, "aircondition_status");
        _os.e(this.aircondition_degree, "aircondition_degree");
        _os.e(this.seatheater_status, "seatheater_status");
        _os.e(this.drive_mode, "drive_mode");
        _os.e(this.outside_degree, "outside_degree");
        _os.d(this.remain_dist, "remain_dist");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.z(this.type, true);
        _os.x(this.aircondition_status, true);
        _os.x(this.aircondition_degree, true);
        _os.x(this.seatheater_status, true);
        _os.x(this.drive_mode, true);
        _os.x(this.outside_degree, true);
        _os.w(this.remain_dist, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PowerConsumeModelParam t = (PowerConsumeModelParam) o;
        // A null argument gives false. All seven fields, including the nested type, must match for
        // true.
        if (f_2.h(this.type, t.type) && f_2.f(this.aircondition_status, t.aircondition_status) && f_2.f(this.aircondition_degree, t.aircondition_degree) && f_2.f(this.seatheater_status, t.seatheater_status) && f_2.f(this.drive_mode, t.drive_mode) && f_2.f(this.outside_degree, t.outside_degree) && f_2.e(this.remain_dist, t.remain_dist)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Always prints a stack trace and returns 0, which keeps equal objects at equal codes.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(d_2 _os) {
        // Only type is null-checked. The int and float fields are always written.
        EVType type = this.type;
        if (type != null) {
            _os.j(type, 0);
        }
        _os.h(this.aircondition_status, 1);
        _os.h(this.aircondition_degree, 2);
        _os.h(this.seatheater_status, 3);
        _os.h(this.drive_mode, 4);
        _os.h(this.outside_degree, 5);
        _os.g(this.remain_dist, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(c_2 _is) {
        this.type = (EVType) _is.h(cache_type, 0, false);
        // Each primitive read passes the field's current value along with its number. type passes
        // the shared instance instead.
        this.aircondition_status = _is.f(this.aircondition_status, 1, false);
        this.aircondition_degree = _is.f(this.aircondition_degree, 2, false);
        this.seatheater_status = _is.f(this.seatheater_status, 3, false);
        this.drive_mode = _is.f(this.drive_mode, 4, false);
        this.outside_degree = _is.f(this.outside_degree, 5, false);
        this.remain_dist = _is.e(this.remain_dist, 6, false);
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
        return "nav.PowerConsumeModelParam";
    }
}
