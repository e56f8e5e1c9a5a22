package com.tencent.map.fusionlocation;

/** Stand-in (fusion location SDK): one location as the route matcher takes it. */
public abstract class LocationSignal {
    public abstract double getAltitude();

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract double getMainConfidence();

    public abstract double getQuality();

    public abstract float getAccuracy();

    public abstract float getBearing();

    public abstract float getDeltaAngle();

    public abstract float getDeltaSpeed();

    public abstract float getDirection();

    public abstract float getHdop();

    public abstract float getPdop();

    public abstract float getSpeed();

    public abstract float getVdop();

    public abstract int getDay();

    public abstract int getGpsAvailable();

    public abstract int getHour();

    public abstract int getInOut();

    public abstract int getIsEncrypted();

    public abstract int getMinute();

    public abstract int getMonth();

    public abstract int getMotion();

    public abstract int getSatelliteNum();

    public abstract int getSecond();

    public abstract int getSourceForRoute();

    public abstract int getType();

    public abstract int getYear();

    public abstract long getTickTime();

    public abstract long getTimestamp();
}
