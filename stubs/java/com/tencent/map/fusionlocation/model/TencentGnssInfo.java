package com.tencent.map.fusionlocation.model;

/** Stand-in (fusion location SDK data class): satellite state (satellites in use). */
public class TencentGnssInfo {
    public int satellitesInUse;
}
