package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): a location fix as the host app hands it to navigation. */
public class GpsLocation {
    private double latitude, longitude, altitude, mainConfidence;
    private float accuracy, direction, velocity, phoneDirection, deltaAngle, deltaSpeed;
    private String provider, fusionProvider;
    private long time;
    private int motion, gpsQuality, gpsRssi;
    private int mockGps;

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double v) { altitude = v; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float v) { accuracy = v; }
    public float getDirection() { return direction; }
    public void setDirection(float v) { direction = v; }
    public float getVelocity() { return velocity; }
    public void setVelocity(float v) { velocity = v; }
    public float getPhoneDirection() { return phoneDirection; }
    public void setPhoneDirection(float v) { phoneDirection = v; }
    public float getDeltaAngle() { return deltaAngle; }
    public void setDeltaAngle(float v) { deltaAngle = v; }
    public float getDeltaSpeed() { return deltaSpeed; }
    public void setDeltaSpeed(float v) { deltaSpeed = v; }
    public String getProvider() { return provider; }
    public void setProvider(String v) { provider = v; }
    public String getFusionProvider() { return fusionProvider; }
    public void setFusionProvider(String v) { fusionProvider = v; }
    public long getTime() { return time; }
    public void setTime(long v) { time = v; }
    public int getMotion() { return motion; }
    public void setMotion(int v) { motion = v; }
    public int getGpsQuality() { return gpsQuality; }
    public void setGpsQuality(int v) { gpsQuality = v; }
    public int getGpsRssi() { return gpsRssi; }
    public void setGpsRssi(int v) { gpsRssi = v; }
    public double getMainConfidence() { return mainConfidence; }
    public void setMainConfidence(double v) { mainConfidence = v; }
    public int isMockGps() { return mockGps; }
    public void setMockGps(int v) { mockGps = v; }

    @Override
    public String toString() {
        return "GpsLocation(" + latitude + "," + longitude + " " + provider + ")";
    }
}
