package com.tencent.map.geolocation;

/** Stand-in (location SDK): receives location fixes (error 0 for a good fix) and status changes. */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);

    default void onGnssInfoChanged(Object gnssInfo) {
    }

    default void onNmeaMsgChanged(String nmea) {
    }
}
