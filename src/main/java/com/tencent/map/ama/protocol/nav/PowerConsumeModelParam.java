/*
 * Carries the inputs for a power-consumption model as a JCE struct: a nested EVType at tag 0, five
 * int settings at tags 1 to 5 and the float remain_dist at tag 6. ElectricVehicleParams nests this
 * struct at its tag 0. The shared static cache_type is passed to the stream in readFrom as the
 * template for the nested struct's type. writeTo and readFrom must keep the same tag for each
 * field.
 */
package com.tencent.map.ama.protocol.nav;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class PowerConsumeModelParam extends JceStruct implements Cloneable {
    /**
     * Shared by every instance; readFrom passes it to the stream only as the template for the
     * struct held at tag 0.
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
        // type starts null, unlike the empty strings in EVType, so a fresh instance writes no tag
        // 0 until an EVType is assigned.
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.type, "type");
        _os.display(this.aircondition_status, "aircondition_status");
        _os.display(this.aircondition_degree, "aircondition_degree");
        _os.display(this.seatheater_status, "seatheater_status");
        _os.display(this.drive_mode, "drive_mode");
        _os.display(this.outside_degree, "outside_degree");
        _os.display(this.remain_dist, "remain_dist");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.type, true);
        _os.displaySimple(this.aircondition_status, true);
        _os.displaySimple(this.aircondition_degree, true);
        _os.displaySimple(this.seatheater_status, true);
        _os.displaySimple(this.drive_mode, true);
        _os.displaySimple(this.outside_degree, true);
        // Every field but the last passes true so a separator follows it; remain_dist passes false
        // and ends the line.
        _os.displaySimple(this.remain_dist, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PowerConsumeModelParam t = (PowerConsumeModelParam) o;
        // Two instances are equal only when all seven fields agree, including the nested EVType,
        // which is compared through its own equals over brand, model and access_num.
        if (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.aircondition_status, t.aircondition_status) && JceUtil.equals(this.aircondition_degree, t.aircondition_degree) && JceUtil.equals(this.seatheater_status, t.seatheater_status) && JceUtil.equals(this.drive_mode, t.drive_mode) && JceUtil.equals(this.outside_degree, t.outside_degree) && JceUtil.equals(this.remain_dist, t.remain_dist)) {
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
        EVType type = this.type;
        // Only the nested struct can be null, so it is the only guarded write; the six primitives
        // are always written, even when they are 0.
        if (type != null) {
            _os.write(type, 0);
        }
        _os.write(this.aircondition_status, 1);
        _os.write(this.aircondition_degree, 2);
        _os.write(this.seatheater_status, 3);
        _os.write(this.drive_mode, 4);
        _os.write(this.outside_degree, 5);
        _os.write(this.remain_dist, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.type = (EVType) _is.read(cache_type, 0, false);
        // Each primitive read passes the current field value as the default, so a tag absent from
        // the stream leaves that field unchanged, for example 0 on a freshly built instance.
        this.aircondition_status = _is.read(this.aircondition_status, 1, false);
        this.aircondition_degree = _is.read(this.aircondition_degree, 2, false);
        this.seatheater_status = _is.read(this.seatheater_status, 3, false);
        this.drive_mode = _is.read(this.drive_mode, 4, false);
        this.outside_degree = _is.read(this.outside_degree, 5, false);
        this.remain_dist = _is.read(this.remain_dist, 6, false);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: it shares the same EVType object, so changing a field of the
            // clone's type also changes the original's.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "nav.PowerConsumeModelParam";
    }
}
