package com.tencent.map.geolocation;

/** Stand-in (location SDK data class): a place near a location. */
public class TencentPoi {
    public String name, address;
    public double latitude, longitude;
}
