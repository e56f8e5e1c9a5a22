package com.tencent.map.geolocation.routematch.bean.callback;

import android.util.Pair;

import com.tencent.pangu.mapbase.common.MercatorCentimeterPos;

/** Stand-in (route matching SDK data class): a point with course and speed; GCJ-02 pair is (longitude, latitude). */
public class PosPoint {
    private final double lat, lng;
    private double alt;
    private float course, speed, posAcc;
    private int sourceType;
    private boolean speedAvailable;
    private long timestamp;

    public PosPoint(double lat, double lng, double alt, float course, float speed, float posAcc, int sourceType, long timestamp) {
        this.lat = lat;
        this.lng = lng;
        this.alt = alt;
        this.course = course;
        this.speed = speed;
        this.speedAvailable = speed >= 0;
        this.posAcc = posAcc;
        this.sourceType = sourceType;
        this.timestamp = timestamp;
    }

    public Pair<Double, Double> getGcj02Pos() {
        return new Pair<>(lng, lat);
    }

    /** Web Mercator position in centimetres. */
    public MercatorCentimeterPos getCentMeterPos() {
        double r = 6378137.0;
        double x = Math.toRadians(lng) * r;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(Math.max(-85, Math.min(85, lat))) / 2)) * r;
        return new MercatorCentimeterPos(Math.round(x * 100), Math.round(y * 100));
    }

    public double getAlt() { return alt; }
    public float getCourse() { return course; }
    public float getSpeed() { return speed; }
    public boolean getSpeedAvailable() { return speedAvailable; }
    public float getPosAcc() { return posAcc; }
    public int getSourceType() { return sourceType; }
    public long getTimestamp() { return timestamp; }
}
