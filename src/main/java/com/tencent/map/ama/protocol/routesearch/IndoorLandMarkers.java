package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * distance, lat and lon are ints under the numbers 0 to 2. name, poi_code, rank and uid take 3 to
 * 6. readFrom must use the same numbers.
 */
public final class IndoorLandMarkers extends JceStruct implements Cloneable {
    public int distance;
    /**
     * lat and lon are ints here, while IndoorDoorInfo holds them as strings. Moving values between
     * the two needs a conversion.
     */
    public int lat;
    public int lon;
    public String name;
    public String poi_code;
    public String rank;
    public String uid;

    /**
     * Ints start at 0 and strings start empty, so a new instance writes all seven fields.
     */
    public IndoorLandMarkers() {
        this.distance = 0;
        this.lat = 0;
        this.lon = 0;
        this.name = "";
        this.poi_code = "";
        this.rank = "";
        this.uid = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.e(this.distance, "distance");
        _os.e(this.lat, "lat");
        _os.e(this.lon, "lon");
        _os.i(this.name, "name");
        _os.i(this.poi_code, "poi_code");
        _os.i(this.rank, "rank");
        _os.i(this.uid, "uid");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.x(this.distance, true);
        _os.x(this.lat, true);
        _os.x(this.lon, true);
        _os.B(this.name, true);
        _os.B(this.poi_code, true);
        _os.B(this.rank, true);
        _os.B(this.uid, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndoorLandMarkers t = (IndoorLandMarkers) o;
        // A null argument gives false. All three ints and all four strings must match for true.
        if (f_2.f(this.distance, t.distance) && f_2.f(this.lat, t.lat) && f_2.f(this.lon, t.lon) && f_2.h(this.name, t.name) && f_2.h(this.poi_code, t.poi_code) && f_2.h(this.rank, t.rank) && f_2.h(this.uid, t.uid)) {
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
        // The three ints are always written. Only the strings after them are skipped when null.
        _os.h(this.distance, 0);
        _os.h(this.lat, 1);
        _os.h(this.lon, 2);
        String name = this.name;
        if (name != null) {
            _os.l(name, 3);
        }
        String poi_code = this.poi_code;
        if (poi_code != null) {
            _os.l(poi_code, 4);
        }
        String rank = this.rank;
        if (rank != null) {
            _os.l(rank, 5);
        }
        String uid = this.uid;
        if (uid != null) {
            _os.l(uid, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(c_2 _is) {
        // Int reads pass the current value with the number. String reads pass only the number.
        this.distance = _is.f(this.distance, 0, false);
        this.lat = _is.f(this.lat, 1, false);
        this.lon = _is.f(this.lon, 2, false);
        this.name = _is.z(3, false);
        this.poi_code = _is.z(4, false);
        this.rank = _is.z(5, false);
        this.uid = _is.z(6, false);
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
        return "routesearch.IndoorLandMarkers";
    }
}
