package com.tencent.map.ama.data.poi;

import com.tencent.map.navi.beacon.GeoPoint;

/** Stand-in (navigation SDK data class): a place with name, address and position. */
public class Poi {
    public String uid, name, addr;
    public GeoPoint point;

    /** A copy with the identifying fields only. */
    public Poi briefClone() {
        Poi p = new Poi();
        p.uid = uid;
        p.name = name;
        p.addr = addr;
        p.point = point;
        return p;
    }
}
