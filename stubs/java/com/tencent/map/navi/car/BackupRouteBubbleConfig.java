package com.tencent.map.navi.car;

/** Navigation SDK API (missing from the first commit): text colours of the bubbles on backup routes. */
public class BackupRouteBubbleConfig {
    private int timeColor = 0xFF333333, distanceColor = 0xFF666666, timeColorForNight = 0xFFEEEEEE, distanceColorForNight = 0xFFCCCCCC;

    public int getTimeColor() { return timeColor; }
    public void setTimeColor(int v) { timeColor = v; }
    public int getDistanceColor() { return distanceColor; }
    public void setDistanceColor(int v) { distanceColor = v; }
    public int getTimeColorForNight() { return timeColorForNight; }
    public void setTimeColorForNight(int v) { timeColorForNight = v; }
    public int getDistanceColorForNight() { return distanceColorForNight; }
    public void setDistanceColorForNight(int v) { distanceColorForNight = v; }
}
