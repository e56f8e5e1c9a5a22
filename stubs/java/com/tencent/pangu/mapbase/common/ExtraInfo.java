package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): GPS and motion state that comes with a matched location. */
public class ExtraInfo {
    private int gpsStatus, locationAvailable, motionState, motionConfidence;
    private long gpsWeakLastTime;

    public int getGpsStatus() { return gpsStatus; }
    public void setGpsStatus(int v) { gpsStatus = v; }
    public long getGpsWeakLastTime() { return gpsWeakLastTime; }
    public void setGpsWeakLastTime(long v) { gpsWeakLastTime = v; }
    public int getLocationAvailable() { return locationAvailable; }
    public void setLocationAvailable(int v) { locationAvailable = v; }
    public int getmMotionState() { return motionState; }
    public void setmMotionState(int v) { motionState = v; }
    public int getmMotionConfidence() { return motionConfidence; }
    public void setmMotionConfidence(int v) { motionConfidence = v; }
}
