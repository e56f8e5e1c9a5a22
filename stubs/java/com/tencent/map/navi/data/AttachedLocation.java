package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): the car's location and its matched point on the route. */
public class AttachedLocation {
    private double latitude, longitude, altitude, attachedLatitude, attachedLongitude;
    private float accuracy, direction, roadDirection, velocity;
    private String provider;
    private long time;
    private boolean valid;
    private int attachedIndex, prePointIndex;

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double v) { altitude = v; }
    public double getAttachedLatitude() { return attachedLatitude; }
    public void setAttachedLatitude(double v) { attachedLatitude = v; }
    public double getAttachedLongitude() { return attachedLongitude; }
    public void setAttachedLongitude(double v) { attachedLongitude = v; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float v) { accuracy = v; }
    public float getDirection() { return direction; }
    public void setDirection(float v) { direction = v; }
    public float getRoadDirection() { return roadDirection; }
    public void setRoadDirection(float v) { roadDirection = v; }
    public float getVelocity() { return velocity; }
    public void setVelocity(float v) { velocity = v; }
    public String getProvider() { return provider; }
    public void setProvider(String v) { provider = v; }
    public long getTime() { return time; }
    public void setTime(long v) { time = v; }
    public boolean isValid() { return valid; }
    public void setValid(boolean v) { valid = v; }
    public int getAttachedIndex() { return attachedIndex; }
    public void setAttachedIndex(int v) { attachedIndex = v; }
    public int getPrePointIndex() { return prePointIndex; }
    public void setPrePointIndex(int v) { prePointIndex = v; }

    @Override
    public String toString() {
        return "AttachedLocation(" + attachedLatitude + "," + attachedLongitude + " index " + attachedIndex + " valid " + valid + ")";
    }
}
