/*
 * Stores an indoor door as a JCE struct holding only strings: building id and name, floor name,
 * door name, lon and lat. Tags run from 0 to 4 for the first five fields and then jump to 6 for
 * lat, so neither writeTo nor readFrom uses tag 5. Every field is optional on read and skipped on
 * write when null. display and displaySimple print the fields in the same order they are encoded.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class IndoorDoorInfo extends JceStruct implements Cloneable {
    public String building_id;
    public String building_name;
    public String floor_name;
    public String lat;
    public String lon;
    public String name;

    /**
     * Every field, including lon and lat, starts as an empty string; coordinates are kept as text,
     * and no number parsing happens in this class.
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.building_id, "building_id");
        _os.display(this.building_name, "building_name");
        _os.display(this.floor_name, "floor_name");
        _os.display(this.name, "name");
        _os.display(this.lon, "lon");
        _os.display(this.lat, "lat");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.building_id, true);
        _os.displaySimple(this.building_name, true);
        _os.displaySimple(this.floor_name, true);
        _os.displaySimple(this.name, true);
        _os.displaySimple(this.lon, true);
        // Every field but lat passes true so a separator follows it; lat passes false and ends the
        // line.
        _os.displaySimple(this.lat, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndoorDoorInfo t = (IndoorDoorInfo) o;
        // All six fields are compared as strings, so coordinates "1.0" and "1.00" make two doors
        // unequal even though the numbers match.
        if (JceUtil.equals(this.building_id, t.building_id) && JceUtil.equals(this.building_name, t.building_name) && JceUtil.equals(this.floor_name, t.floor_name) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.lon, t.lon) && JceUtil.equals(this.lat, t.lat)) {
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
        String building_id = this.building_id;
        if (building_id != null) {
            _os.write(building_id, 0);
        }
        String building_name = this.building_name;
        if (building_name != null) {
            _os.write(building_name, 1);
        }
        String floor_name = this.floor_name;
        if (floor_name != null) {
            _os.write(floor_name, 2);
        }
        String name = this.name;
        if (name != null) {
            _os.write(name, 3);
        }
        String lon = this.lon;
        if (lon != null) {
            _os.write(lon, 4);
        }
        String lat = this.lat;
        if (lat != null) {
            // lat is written under tag 6, not 5; readFrom reads tag 6 as well, so any change to
            // this tag must be made in both methods.
            _os.write(lat, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.building_id = _is.readString(0, false);
        this.building_name = _is.readString(1, false);
        this.floor_name = _is.readString(2, false);
        this.name = _is.readString(3, false);
        this.lon = _is.readString(4, false);
        // Mirrors writeTo's tag 6 for lat; reading tag 5 here would not find the value that
        // writeTo stored.
        this.lat = _is.readString(6, false);
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares only immutable strings.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        // Names the struct by a package-qualified short form.
        return "routesearch.IndoorDoorInfo";
    }
}
