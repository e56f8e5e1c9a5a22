/*
 * Bundles the electric-vehicle inputs for a route search as a JCE struct: a nested
 * PowerConsumeModelParam at tag 0, followed by the floats remain_power and battery_capacity at
 * tags 1 and 2. Decoding tag 0 uses the static defaultPcmParams as the type template. That
 * struct's own readFrom in turn decodes its nested EVType, so one readFrom call here walks three
 * levels of structs.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.nav.PowerConsumeModelParam;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class ElectricVehicleParams extends JceStruct implements Cloneable {
    /**
     * Shared across instances; readFrom passes it only as the template telling the stream which
     * struct type tag 0 holds.
     */
    public static PowerConsumeModelParam defaultPcmParams = new PowerConsumeModelParam();
    public float battery_capacity;
    public PowerConsumeModelParam pcm_params;
    public float remain_power;

    public ElectricVehicleParams() {
        // pcm_params starts null, so a new instance omits tag 0 until it is set; both floats start
        // at 0.
        this.pcm_params = null;
        this.remain_power = 0.0f;
        this.battery_capacity = 0.0f;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.pcm_params, "pcm_params");
        _os.display(this.remain_power, "remain_power");
        _os.display(this.battery_capacity, "battery_capacity");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.pcm_params, true);
        _os.displaySimple(this.remain_power, true);
        _os.displaySimple(this.battery_capacity, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ElectricVehicleParams t = (ElectricVehicleParams) o;
        // The comparison descends into pcm_params, whose equals checks its seven fields and its
        // EVType, so a difference at any level makes the result false.
        if (JceUtil.equals(this.pcm_params, t.pcm_params) && JceUtil.equals(this.remain_power, t.remain_power) && JceUtil.equals(this.battery_capacity, t.battery_capacity)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        PowerConsumeModelParam powerConsumeModelParam = this.pcm_params;
        // Only the nested struct needs a null check; the two floats are primitives and are always
        // written.
        if (powerConsumeModelParam != null) {
            _os.write(powerConsumeModelParam, 0);
        }
        _os.write(this.remain_power, 1);
        _os.write(this.battery_capacity, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.pcm_params = (PowerConsumeModelParam) _is.read(defaultPcmParams, 0, false);
        // Each float passes its current value as the default, so an absent tag keeps the value the
        // field already had.
        this.remain_power = _is.read(this.remain_power, 1, false);
        this.battery_capacity = _is.read(this.battery_capacity, 2, false);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow and shares the same PowerConsumeModelParam object with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "routesearch.ElectricVehicleParams";
    }
}
