package com.tencent.map.geolocation;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (location SDK data class): one location fix. The device stand-in
 * ({@link TencentLocationManager}) makes them; the setters describe what the fix carries.
 */
public class TencentLocation {
    public static final String GPS_PROVIDER = "gps";
    public static final String NETWORK_PROVIDER = "network";

    private double latitude, longitude, altitude;
    private float accuracy = 10, speed, bearing;
    private String provider = GPS_PROVIDER;
    private long time = System.currentTimeMillis(), elapsedRealtime = SystemClock.elapsedRealtime();
    private String address = "", name = "", nation = "", province = "", city = "", cityCode = "", district = "", town = "", village = "", street = "", streetNo = "";
    private int coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02;

    public TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TencentLocation setAccuracy(float v) { accuracy = v; return this; }
    public TencentLocation setAltitude(double v) { altitude = v; return this; }
    public TencentLocation setSpeed(float v) { speed = v; return this; }
    public TencentLocation setBearing(float v) { bearing = v; return this; }
    public TencentLocation setProvider(String v) { provider = v; return this; }
    public TencentLocation setTime(long v) { time = v; return this; }

    /** The place: province, city (with its code), district and the full address. */
    public TencentLocation setArea(String province, String city, String cityCode, String district, String address) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.address = address;
        return this;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public float getAccuracy() { return accuracy; }
    public float getSpeed() { return speed; }
    public float getBearing() { return bearing; }
    public double getDirection() { return bearing; }
    public float getDeltaAngle() { return 0; }
    public float getDeltaSpeed() { return 0; }
    public String getProvider() { return provider; }
    public String getFusionProvider() { return provider; }
    public String getSourceProvider() { return provider; }
    public long getTime() { return time; }
    public long getElapsedRealtime() { return elapsedRealtime; }
    public int getCoordinateType() { return coordinateType; }
    public String getAddress() { return address; }
    public String getName() { return name; }
    public String getNation() { return nation; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    /**
     * Always empty in this stub, while the SDK gives the city's phone area code.
     */
    public String getCityPhoneCode() { return ""; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getVillage() { return village; }
    public String getStreet() { return street; }
    public String getStreetNo() { return streetNo; }
    /**
     * Always null here, as are the indoor getters and getMotion below, where the SDK reports what
     * it knows of the fix.
     */
    public Integer getAreaStat() { return null; }
    public List<TencentPoi> getPoiList() { return new ArrayList<>(); }
    /**
     * A fixed 3 for GPS fixes and 0 otherwise, not a measured signal strength.
     */
    public int getGPSRssi() { return GPS_PROVIDER.equals(provider) ? 3 : 0; }
    /**
     * In/out status, fake reason and mock flag are fixed at 0 in this stub rather than judged from
     * the fix.
     */
    public int getInOutStatus() { return 0; }
    public String getIndoorBuildingId() { return null; }
    public String getIndoorBuildingFloor() { return null; }
    public int getIndoorLocationType() { return -1; }
    public TencentMotion getMotion() { return null; }
    public int getFakeReason() { return 0; }
    public int isMockGps() { return 0; }
    public Bundle getExtra() { return new Bundle(); }

    @Override
    public String toString() {
        return "TencentLocation(" + latitude + "," + longitude + " " + provider + ")";
    }
}
