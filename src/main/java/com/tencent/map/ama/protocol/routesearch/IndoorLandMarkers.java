/*
 * Describes a landmark as a JCE struct: three ints, distance, lat and lon, at tags 0 to 2, then
 * four strings, name, poi_code, rank and uid, at tags 3 to 6. Unlike IndoorDoorInfo, lat and lon
 * are ints here, and rank is held as a string. writeTo emits the ints unconditionally and the
 * strings only when non-null, and readFrom reads all seven tags as optional.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class IndoorLandMarkers extends JceStruct implements Cloneable {
    public int distance;
    public int lat;
    public int lon;
    public String name;
    public String poi_code;
    public String rank;
    public String uid;

    /**
     * The ints start at 0 and the strings start empty, so a fresh instance writes all seven tags.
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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.distance, "distance");
        _os.display(this.lat, "lat");
        _os.display(this.lon, "lon");
        _os.display(this.name, "name");
        _os.display(this.poi_code, "poi_code");
        _os.display(this.rank, "rank");
        _os.display(this.uid, "uid");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.distance, true);
        _os.displaySimple(this.lat, true);
        _os.displaySimple(this.lon, true);
        _os.displaySimple(this.name, true);
        _os.displaySimple(this.poi_code, true);
        _os.displaySimple(this.rank, true);
        // Every field but uid passes true so a separator follows it; uid passes false and ends the
        // line.
        _os.displaySimple(this.uid, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndoorLandMarkers t = (IndoorLandMarkers) o;
        // lat and lon are compared as ints, so they must match exactly; the four strings are
        // compared by content.
        if (JceUtil.equals(this.distance, t.distance) && JceUtil.equals(this.lat, t.lat) && JceUtil.equals(this.lon, t.lon) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.poi_code, t.poi_code) && JceUtil.equals(this.rank, t.rank) && JceUtil.equals(this.uid, t.uid)) {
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
        // The three ints are primitives and are always written, even when 0, at tags 0, 1 and 2.
        _os.write(this.distance, 0);
        _os.write(this.lat, 1);
        _os.write(this.lon, 2);
        String name = this.name;
        // Each string is guarded because it may have been set to null, or left null by a readFrom
        // whose stream lacked that tag.
        if (name != null) {
            _os.write(name, 3);
        }
        String poi_code = this.poi_code;
        if (poi_code != null) {
            _os.write(poi_code, 4);
        }
        String rank = this.rank;
        if (rank != null) {
            _os.write(rank, 5);
        }
        String uid = this.uid;
        if (uid != null) {
            _os.write(uid, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each int passes its current value as the default, so an absent tag leaves the field as
        // it was, for example 0 on a new instance.
        this.distance = _is.read(this.distance, 0, false);
        this.lat = _is.read(this.lat, 1, false);
        this.lon = _is.read(this.lon, 2, false);
        this.name = _is.readString(3, false);
        this.poi_code = _is.readString(4, false);
        this.rank = _is.readString(5, false);
        // uid at tag 6 matches writeTo; the string reads take no default value.
        this.uid = _is.readString(6, false);
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares only immutable strings, and the ints are copied by value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        // Names the struct by a package-qualified short form.
        return "routesearch.IndoorLandMarkers";
    }
}
