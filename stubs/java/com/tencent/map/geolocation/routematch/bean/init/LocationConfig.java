package com.tencent.map.geolocation.routematch.bean.init;

/** Stand-in (route matching SDK): configuration of the matcher. */
public class LocationConfig {
    public LocationPreference preference;
    public ResourceConfig resConfig;

    public void setLocationPreference(LocationPreference v) { preference = v; }
    public void setResConfig(ResourceConfig v) { resConfig = v; }
}
