package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a stretch without guidance events ahead. */
public class IdleSectionInfo {
    public int type, distance;
}
