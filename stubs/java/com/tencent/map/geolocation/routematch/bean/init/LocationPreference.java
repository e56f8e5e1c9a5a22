package com.tencent.map.geolocation.routematch.bean.init;

/** Stand-in (route matching SDK): platform and kind of location wanted. */
public class LocationPreference {
    public int platform, locType, visType;

    public void setPlatform(int v) { platform = v; }
    public void setLocType(int v) { locType = v; }
    public void setVisType(int v) { visType = v; }
}
