package com.tencent.map.geolocation.routematch.bean.init;

/** Stand-in (route matching SDK): folders and device id the matcher works with. */
public class ResourceConfig {
    public String locConfigPath, logPath, offlineDataPath, onlineDataPath, imei;
    public int npdLog;

    public void setLocConfigPath(String v) { locConfigPath = v; }
    public void setLogPath(String v) { logPath = v; }
    public void setOfflineDataPath(String v) { offlineDataPath = v; }
    public void setOnlineDataPath(String v) { onlineDataPath = v; }
    public void setImei(String v) { imei = v; }
    public void setNpdLog(int v) { npdLog = v; }
}
