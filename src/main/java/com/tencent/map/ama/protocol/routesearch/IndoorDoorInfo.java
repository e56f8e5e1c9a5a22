package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * building_id through lon use the numbers 0 to 4, and lat uses 6. No field of this class uses 5.
 */
public final class IndoorDoorInfo extends JceStruct implements Cloneable {
    public String building_id;
    public String building_name;
    public String floor_name;
    public String lat;
    public String lon;
    public String name;

    /**
     * All six strings start empty rather than null, so a new instance writes every field. lon and
     * lat are held as strings here.
     */
    public IndoorDoorInfo() {
        this.building_id = "";
        this.building_name = "";
        this.floor_name = "";
        this.name = "";
        this.lon = "";
        this.lat = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.i(this.building_id, "building_id");
        _os.i(this.building_name, "building_name");
        _os.i(this.floor_name, "floor_name");
        _os.i(this.name, "name");
        _os.i(this.lon, "lon");
        _os.i(this.lat, "lat");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.B(this.building_id, true);
        _os.B(this.building_name, true);
        _os.B(this.floor_name, true);
        _os.B(this.name, true);
        _os.B(this.lon, true);
        _os.B(this.lat, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndoorDoorInfo t = (IndoorDoorInfo) o;
        // A null argument gives false. All six strings must match for true.
        if (f_2.h(this.building_id, t.building_id) && f_2.h(this.building_name, t.building_name) && f_2.h(this.floor_name, t.floor_name) && f_2.h(this.name, t.name) && f_2.h(this.lon, t.lon) && f_2.h(this.lat, t.lat)) {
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
        String building_id = this.building_id;
        if (building_id != null) {
            _os.l(building_id, 0);
        }
        String building_name = this.building_name;
        if (building_name != null) {
            _os.l(building_name, 1);
        }
        String floor_name = this.floor_name;
        if (floor_name != null) {
            _os.l(floor_name, 2);
        }
        String name = this.name;
        if (name != null) {
            _os.l(name, 3);
        }
        String lon = this.lon;
        if (lon != null) {
            _os.l(lon, 4);
        }
        String lat = this.lat;
        // lat goes out under 6, not 5. readFrom reads it from 6 too, so change both together or
        // lat reads back from a different number than it was written with.
        if (lat != null) {
            _os.l(lat, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(c_2 _is) {
        this.building_id = _is.z(0, false);
        this.building_name = _is.z(1, false);
        this.floor_name = _is.z(2, false);
        this.name = _is.z(3, false);
        this.lon = _is.z(4, false);
        // Must stay 6 to match writeTo.
        this.lat = _is.z(6, false);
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
        return "routesearch.IndoorDoorInfo";
    }
}
