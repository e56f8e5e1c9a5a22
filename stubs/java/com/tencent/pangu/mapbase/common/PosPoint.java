package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): a located point with course, speed and accuracy. */
public class PosPoint {
    private GeoCoordinate geoCoordinate;
    private MercatorCentimeterPos centimeterPos;
    private double alt;
    private float course, speed, posAcc;
    private int sourceType;
    private boolean speedAvailable;
    private long timestamp;

    public GeoCoordinate getGeoCoordinate() { return geoCoordinate; }
    public void setGeoCoordinate(GeoCoordinate v) { geoCoordinate = v; }
    public MercatorCentimeterPos getCentMeterPos() { return centimeterPos; }
    public void setCentimeterPos(MercatorCentimeterPos v) { centimeterPos = v; }
    public double getAlt() { return alt; }
    public void setAlt(double v) { alt = v; }
    public float getCourse() { return course; }
    public void setCourse(float v) { course = v; }
    public float getSpeed() { return speed; }
    public void setSpeed(float v) { speed = v; }
    public boolean getSpeedAvailable() { return speedAvailable; }
    public void setSpeedAvailable(boolean v) { speedAvailable = v; }
    public float getPosAcc() { return posAcc; }
    public void setPosAcc(float v) { posAcc = v; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int v) { sourceType = v; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long v) { timestamp = v; }
}
