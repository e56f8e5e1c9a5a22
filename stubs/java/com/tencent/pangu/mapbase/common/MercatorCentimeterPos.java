package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): a Web Mercator position in centimetres. */
public class MercatorCentimeterPos {
    public long x, y;

    public MercatorCentimeterPos(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
