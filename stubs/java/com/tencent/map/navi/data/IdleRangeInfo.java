package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): a stretch without guidance ahead, its kind and length. */
public class IdleRangeInfo {
    public int idleSectionType, distance;
}
