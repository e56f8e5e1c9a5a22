package com.tencent.map.engine.miscellaneous;

/** Stand-in (navigation SDK data class): a speed-limited stretch between two route points. */
public class SpeedLimitSection {
    private int from, to, limitSpeed;

    public int getFrom() { return from; }
    public void setFrom(int v) { from = v; }
    public int getTo() { return to; }
    public void setTo(int v) { to = v; }
    public int getLimitSpeed() { return limitSpeed; }
    public void setLimitSpeed(int v) { limitSpeed = v; }
}
