package com.tencent.map.fusionlocation.model;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.geolocation.TencentLocation;

import java.util.Calendar;

/** Stand-in (fusion location SDK data class): a fused location, and the same as a route-matcher input (speed in km/h). */
public class TencentGeoLocation {
    private final TencentLocation location;

    public TencentGeoLocation(TencentLocation location) {
        this.location = location;
    }

    public TencentLocation getLocation() {
        return location;
    }

    public LocationSignal transLocationSignal() {
        final TencentLocation l = location;
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(l.getTime());
        final boolean gps = TencentLocation.GPS_PROVIDER.equals(l.getProvider());
        return new LocationSignal() {
            @Override public double getAltitude() { return l.getAltitude(); }
            @Override public double getLatitude() { return l.getLatitude(); }
            @Override public double getLongitude() { return l.getLongitude(); }
            // Main confidence, quality and the three dilution-of-precision values are fixed at 0
            // here rather than read from the fix, as the SDK does.
            @Override public double getMainConfidence() { return 0; }
            @Override public double getQuality() { return 0; }
            @Override public float getAccuracy() { return l.getAccuracy(); }
            @Override public float getBearing() { return l.getBearing(); }
            @Override public float getDeltaAngle() { return l.getDeltaAngle(); }
            @Override public float getDeltaSpeed() { return l.getDeltaSpeed(); }
            @Override public float getDirection() { return (float) l.getDirection(); }
            @Override public float getHdop() { return 0; }
            @Override public float getPdop() { return 0; }
            /** The device's m/s in km/h, as route matching and guidance read it. */
            @Override public float getSpeed() { return l.getSpeed() * 3.6f; }
            @Override public float getVdop() { return 0; }
            @Override public int getDay() { return c.get(Calendar.DAY_OF_MONTH); }
            @Override public int getGpsAvailable() { return gps ? 1 : 0; }
            @Override public int getHour() { return c.get(Calendar.HOUR_OF_DAY); }
            @Override public int getInOut() { return l.getInOutStatus(); }
            @Override public int getIsEncrypted() { return 0; }
            @Override public int getMinute() { return c.get(Calendar.MINUTE); }
            @Override public int getMonth() { return c.get(Calendar.MONTH) + 1; }
            @Override public int getMotion() { return 0; }
            // A fixed 10 satellites for any GPS fix and 0 otherwise, not a count taken from
            // satellite state.
            @Override public int getSatelliteNum() { return gps ? 10 : 0; }
            @Override public int getSecond() { return c.get(Calendar.SECOND); }
            @Override public int getSourceForRoute() { return gps ? 0 : 1; }
            @Override public int getType() { return gps ? 0 : 1; }
            @Override public int getYear() { return c.get(Calendar.YEAR); }
            @Override public long getTickTime() { return l.getElapsedRealtime(); }
            @Override public long getTimestamp() { return l.getTime(); }
        };
    }
}
