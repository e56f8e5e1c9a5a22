package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): progress through an average-speed camera zone. */
public class TNKSpeedMonitorStatus {
    private int averageSpeed, limitSpeed, remainDistace;

    public int getAverageSpeed() { return averageSpeed; }
    public void setAverageSpeed(int v) { averageSpeed = v; }
    public int getLimitSpeed() { return limitSpeed; }
    public void setLimitSpeed(int v) { limitSpeed = v; }
    public int getRemainDistace() { return remainDistace; }
    public void setRemainDistace(int v) { remainDistace = v; }
}
