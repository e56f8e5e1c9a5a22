package com.tencent.map.ama.data.route;

/** Stand-in (navigation SDK data class): a curve on a route between two point indexes. */
public class CurveSegment {
    private int from, to;
    private double curveChangeAngle, curveLength, curveRadius;

    public int getFrom() { return from; }
    public void setFrom(int v) { from = v; }
    public int getTo() { return to; }
    public void setTo(int v) { to = v; }
    public double getCurveChangeAngle() { return curveChangeAngle; }
    public void setCurveChangeAngle(double v) { curveChangeAngle = v; }
    public double getCurveLength() { return curveLength; }
    public void setCurveLength(double v) { curveLength = v; }
    public double getCurveRadius() { return curveRadius; }
    public void setCurveRadius(double v) { curveRadius = v; }
}
