/*
 * Holds one navigation fix: position, heading, speed, accuracy, provider labels, address and
 * indoor details. The static factories build it from a GPS fix, from a fused geolocation, or from
 * the first two points of a route, and they copy values in through the setters.
 * fromTencentGeoLocation also keeps the source object, so toLocationSignal can hand back that
 * object's own signal. For other fixes it builds a live LocationSignal view over the fields, with
 * fixed defaults. Copies are shallow clones. Equality compares the position scaled by 1E6 plus the
 * direction, while the hash uses only the position.
 */
package com.tencent.map.location;

import android.os.Bundle;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentMotion;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Calendar;
import java.util.List;

// NavLocation 扩展的定位数据结构，用于诱导定位
public class NavLocation implements Cloneable {
    private double latitude = 0;
    private double longitude = 0;
    private double altitude = 0;
    private float accuracy = 0;
    /**
     * Stays -1 until a direction is set. equals compares this field, so two fixes whose direction
     * is still -1 match on position alone.
     */
    private double direction = -1;
    /**
     * -1 means no phone direction, and fromTencentGeoLocation writes -1.0 when the source reports
     * NaN.
     */
    private double phoneDirection = -1;
    private float speed = 0;
    /**
     * Holds the time value reported by the source, apart from timestamp, which fromRoute and
     * fromTencentGeoLocation set to the local System.currentTimeMillis().
     */
    private long time;
    /**
     * Set by fromTencentGeoLocation. When it is non-null, toLocationSignal returns this object's
     * own signal instead of building one from the fields below.
     */
    public TencentGeoLocation geoLocation;
    /**
     * 0 means unset, and getTimestamp then answers with the current wall-clock time.
     */
    private long timestamp = 0;
    private String nation;
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;
    private String street;
    private String streetNo;
    private int areaStat;
    private List<TencentPoi> poiList;
    private float bearing;
    private String provider = "gps";
    private String fusionProvider = "gps";
    /**
     * Static fields are initialized when the class loads, before any instance exists, so this
     * default already reads "gps".
     */
    private String sourceProvider = GPS_PROVIDER;
    private int source;
    /**
     * Provider labels. They are non-final statics, so reassigning GPS_PROVIDER would also change
     * the sourceProvider default of every instance created afterwards.
     */
    public static String GPS_PROVIDER = "gps";
    public static String LOW_CONF_PROVIDER = "low_conf";
    public static String GPS_DR_PROVIDER = "gps_dr";
    public static String NETWORK_PROVIDER = "network";
    public static String NETWORK_DR_PROVIDER = "network_dr";
    public static String FUSED_PROVIDER = "fused";

    /**
     * fromRoute writes this into fusionProvider to mark a fix built from a route's start point
     * rather than measured.
     */
    public static String START_LOCATION = "StartLocation";

    private long elapsedRealtime;

    public static String FAKE = "fake";

    /**
     * Reads the field directly, so loc must be non-null. toLocationSignal uses it to derive the
     * signal type.
     */
    public static String providerOf(NavLocation loc) {
        return loc.provider;
    }

    private int gpsRssi;

    private String indoorBuildingId;

    private String indoorBuildingFloor;

    private int inOutStatus;

    /**
     * fromTencentGeoLocation fills this with the source motion's sub-type, or 0 when the source
     * has no motion object.
     */
    private int motion = 0;

    private int indoorLocationType;

    private String sourceDescription = null;
    private String sourceType = null;
    private String sourceId = null;
    private String cityCode;
    private String cityPhoneCode;
    private int gpsQuality = 0;
    private int coordinateType;
    private Bundle extras;
    private float deltaAngle = 0;
    private float deltaSpeed = 0.0f;
    private int status;
    /**
     * Filled from the source motion's sub-confidence, or 0.0 when there is none.
     */
    private double mainConfidence = 0.0;
    private int mockGps ;

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getDeltaAngle() {
        return deltaAngle;
    }

    public float getDeltaSpeed() {
        return deltaSpeed;
    }

    public double getDirection() {
        return direction;
    }

    public String getFusionProvider() {
        return fusionProvider;
    }

    public int getGPSRssi() {
        return gpsRssi;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMainConfidence() {
        return mainConfidence;
    }

    public int getMotion() {
        return motion;
    }

    public String getProvider() {
        return provider;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Never returns 0 while the field is unset: it falls back to the current time. Fixes from
     * fromGpsLocation never set timestamp, so each call on them reports the moment of reading, not
     * of the fix.
     */
    public long getTimestamp() {
        if (0 == timestamp) {
            return System.currentTimeMillis();
        }
        return timestamp;
    }

    /**
     * 获取手机方向
     */
    public double getPhoneDirection() {
        return phoneDirection;
    }

    private TencentMotion tencentMotion;

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    public void setGpsQuality(int gpsQuality) {
        this.gpsQuality = gpsQuality;
    }

    public void setGpsRssi(int gpsRssi) {
        this.gpsRssi = gpsRssi;
    }


    public void setIndoorBuildingFloor(String indoorBuildingFloor) {
        this.indoorBuildingFloor = indoorBuildingFloor;
    }

    public void setIndoorBuildingId(String indoorBuildingId) {
        this.indoorBuildingId = indoorBuildingId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainConfidence(double mainConfidence) {
        this.mainConfidence = mainConfidence;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int mapMatchStatus;

    public void setMapMatchStatus(int mapMatchStatus) {
        this.mapMatchStatus = mapMatchStatus;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSourceProvider(String sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    /**
     * Returns null for null input. The source direction fills both direction and bearing, and
     * delta speed is narrowed to float. timestamp is left at 0, so getTimestamp reports reading
     * time.
     */
    public static NavLocation fromGpsLocation(final GpsLocation lc) {
        if (lc == null) {
            return null;
        }
        NavLocation ret = new NavLocation();
        ret.setLatitude(lc.getLatitude());
        ret.setLongitude(lc.getLongitude());
        ret.setAccuracy(lc.getAccuracy());
        ret.setDirection(lc.getDirection());
        ret.setBearing(lc.getDirection());
        ret.setSpeed(lc.getVelocity());
        ret.setTime(lc.getTime());
        ret.setAltitude(lc.getAltitude());
        ret.setProvider(lc.getProvider());
        ret.setGpsRssi(lc.getGpsRssi());
        ret.setPhoneDirection(lc.getPhoneDirection());
        ret.setFusionProvider(lc.getFusionProvider());
        ret.setMotion(lc.getMotion());
        ret.setGpsQuality(lc.getGpsQuality());
        ret.setDeltaAngle(lc.getDeltaAngle());
        ret.setDeltaSpeed((float) lc.getDeltaSpeed());
        ret.setMainConfidence(lc.getMainConfidence());
        ret.setMockGps(lc.isMockGps());
        return ret;

    }

    public void setAreaStat(int areastat) {
        this.areaStat = areastat;
    }

    public void setInOutStatus(int inOutStatus) {
        this.inOutStatus = inOutStatus;
    }

    public void setIndoorLocationType(int indoorLocationType) {
        this.indoorLocationType = indoorLocationType;
    }

    public void setFakeReason(int fakeReason) {
        this.fakeReason = fakeReason;
    }

    private int fakeReason;

    public void setPhoneDirection(double phoneDirection) {
        this.phoneDirection = phoneDirection;
    }

    /**
     * Delegates to copy, which catches any exception itself, so no CloneNotSupportedException
     * comes out of here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public void setDeltaAngle(float deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    public void setDeltaSpeed(float deltaSpeed) {
        this.deltaSpeed = deltaSpeed;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setVillage(String village) {
        this.village = village;

    }

    public void setPoiList(List<TencentPoi> poiList) {
        this.poiList = poiList;
    }

    public void setMockGps(int mockGps) {
        this.mockGps = mockGps;
    }

    /**
     * Object.clone copies fields one by one, so reference fields such as geoLocation, poiList,
     * extras, tencentMotion and the strings are shared with the original. On failure it logs the
     * message and returns a fresh default instance, never null.
     */
    public NavLocation copy () {
        try {
            return (NavLocation) super.clone();
        } catch (Exception e) {
            TLog.e("[navLoc]", 1, e.getMessage());
        }
        return new NavLocation();
    }

    /**
     * Two fixes are equal when latitude and longitude agree after scaling by 1E6 and truncating to
     * int, and direction matches exactly. Every other field is ignored. Example: latitudes
     * 39.9123456 and 39.9123459 both become 39912345, so they count as the same.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof NavLocation) {
            NavLocation that = (NavLocation)obj;
            // The int cast truncates toward zero. For coordinates within ±180, the largest scaled
            // value, 180000000, fits well inside int range.
            int mlatitude = (int) (that.latitude * 1E6);
            int mlongtitude = (int) (that.longitude * 1E6);
            int latitude = (int) (this.latitude * 1E6);
            int longitude = (int) (this.longitude * 1E6);
            boolean sameLatitude = (mlatitude == latitude);
            boolean sameLongitude = (mlongtitude == longitude);
            // Exact double comparison with no tolerance, unlike the scaled position check above.
            boolean sameDirection = (that.direction == this.direction);
            if (sameLatitude && sameLongitude && sameDirection) {
                return true;
            }
            return false;

        }
        return false;
    }

    /**
     * Uses only the scaled position, which equals also compares, so equal fixes always share a
     * hash. Example: (1.0, 2.0) gives 31 * 1000000 + 2000000 = 33000000.
     */
    @Override
    public int hashCode() {
        int latitude = (int) (this.latitude * 1E6);
        int longitude = (int) (this.longitude * 1E6);
        // With large latitudes the product exceeds int range and wraps around, which still gives
        // the same hash for the same input.
        return 31 * latitude + longitude;
    }

    public void setElapsedRealtime(long time) {
        this.elapsedRealtime = time;
    }

    /**
     * Needs a non-null route with at least two points and a non-null first point, and returns null
     * otherwise. It builds a fix at the first point with fixed values instead of measured ones:
     * accuracy 5, altitude 10, speed 0, source 2, provider "gps" and fusion provider
     * START_LOCATION.
     */
    public static NavLocation fromRoute(Route route) {
        if (route == null || route.points == null || route.points.size() < 2) {
            return null;
        }
        LatLng start = route.points.get(0);
        LatLng second = route.points.get(1);

        if (start == null) {
            return null;
        }

        NavLocation loc = new NavLocation();
        // Stamped with the creation time, so getTimestamp reports when this fix was built.
        loc.setTimestamp(System.currentTimeMillis());
        loc.setLongitude(start.longitude);
        loc.setLatitude(start.latitude);
        // The heading from the first point toward the second, so the start fix already points
        // along the route.
        loc.setDirection(GeoUtils2.calcDirection(start, second));
        loc.setAccuracy(5);
        loc.setAltitude(10);
        loc.setSpeed(0);
        loc.setProvider(GPS_PROVIDER);
        loc.setFusionProvider(START_LOCATION);
        loc.setSource(2);
        return loc;

    }

    /**
     * When the fix wraps a TencentGeoLocation, returns that object's own signal. Otherwise (for
     * example after fromGpsLocation or fromRoute) it returns an anonymous view whose getters read
     * loc at each call, so later changes to loc show through. loc must be non-null.
     */
    public static LocationSignal toLocationSignal(final NavLocation loc) {
        if (loc.geoLocation != null) {
            return loc.geoLocation.transLocationSignal();
        }
        return new LocationSignal() {

            @Override
            public float getHdop() {
                return 0;
            }

            @Override
            public float getPdop() {
                return 0;
            }

            @Override
            public float getVdop() {
                return 0;
            }

            @Override
            public double getQuality() {
                return 0;
            }

            // The in/out, encryption and GPS-availability values are constants that do not depend
            // on loc.
            @Override
            public int getInOut() {
                return 1;
            }

            @Override
            public int getIsEncrypted() {
                return 1;
            }

            // 3.6 converts metres per second to kilometres per hour, so 10 becomes 36.
            @Override
            public float getSpeed() {
                return loc.getSpeed() * 3.6f;
            }

            @Override
            public int getType() {
                // 1 only when the provider is exactly "network". "network_dr", "gps" and any other
                // label give 0.
                return providerOf(loc).equals("network") ? 1 : 0;
            }

            @Override
            public int getSourceForRoute() {
                return 0;
            }

            // Date and time fields come from the device clock at the moment of each call, not from
            // the fix. Each getter reads a fresh Calendar, so fields read across a minute or day
            // boundary can disagree.
            @Override
            public int getYear() {
                return Calendar.getInstance().get(Calendar.YEAR);
            }

            @Override
            public int getMonth() {
                // Calendar months start at 0, so adding 1 yields 1 for January through 12 for
                // December.
                return Calendar.getInstance().get(Calendar.MONTH) + 1;
            }

            @Override
            public int getDay() {
                return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            }

            @Override
            public int getHour() {
                return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }

            @Override
            public long getTickTime() {
                return 0;
            }

            @Override
            public int getMinute() {
                return Calendar.getInstance().get(Calendar.MINUTE);
            }

            @Override
            public int getSecond() {
                return Calendar.getInstance().get(Calendar.SECOND);
            }

            @Override
            public int getGpsAvailable() {
                return 1;
            }

            @Override
            public double getLatitude() {
                return loc.getLatitude();
            }

            @Override
            public double getLongitude() {
                return loc.getLongitude();
            }

            @Override
            public double getAltitude() {
                return loc.getAltitude();
            }

            @Override
            public float getDirection() {
                return (float) loc.getDirection();
            }

            @Override
            public long getTimestamp() {
                return loc.getTimestamp();
            }

            @Override
            public int getSatelliteNum() {
                // A constant count, not taken from the fix.
                return 30;
            }

            @Override
            public float getAccuracy() {
                return loc.getAccuracy();
            }

            @Override
            public float getDeltaAngle() {
                return loc.getDeltaAngle();
            }

            @Override
            public float getBearing() {
                return loc.getBearing();
            }

            // Reports 0 even when loc holds a motion value. getMainConfidence below likewise
            // ignores loc.
            @Override
            public int getMotion() {
                return 0;
            }

            @Override
            public float getDeltaSpeed() {
                return loc.getDeltaSpeed();
            }

            @Override
            public double getMainConfidence() {
                return 0;
            }
        };
    }

    /**
     * Returns null when the geolocation or its inner TencentLocation is null. Otherwise it copies
     * position, motion, address, indoor and provider data, and keeps the source object for
     * toLocationSignal. timestamp is the local receive time, while time keeps the source's own
     * value.
     */
    public static NavLocation fromTencentGeoLocation(final TencentGeoLocation location) {
        if (location != null) {
            TencentLocation tencentLocation = location.getLocation();
            if (tencentLocation != null) {
                NavLocation loc = new NavLocation();
                loc.geoLocation = location;
                loc.setLatitude(tencentLocation.getLatitude());
                loc.setLongitude(tencentLocation.getLongitude());
                loc.setAltitude(tencentLocation.getAltitude());
                loc.setAccuracy(tencentLocation.getAccuracy());
                // The source bearing fills direction here and bearing again further down.
                loc.setDirection(tencentLocation.getBearing());
                loc.setSpeed(tencentLocation.getSpeed());
                loc.setGpsRssi(tencentLocation.getGPSRssi());
                loc.setTime(tencentLocation.getTime());
                loc.setTimestamp(System.currentTimeMillis());
                loc.setProvider(tencentLocation.getProvider());
                loc.setFusionProvider(tencentLocation.getFusionProvider());
                loc.setSourceProvider(tencentLocation.getSourceProvider());
                //地址信息
                loc.setNation(tencentLocation.getNation());
                loc.setProvince(tencentLocation.getProvince());
                loc.setCity(tencentLocation.getCity());
                loc.setDistrict(tencentLocation.getDistrict());
                loc.setTown(tencentLocation.getTown());
                loc.setVillage(tencentLocation.getVillage());
                loc.setStreet(tencentLocation.getStreet());
                loc.setStreetNo(tencentLocation.getStreetNo());
                // getAreaStat may return null, and areaStat then keeps its default of 0.
                if (tencentLocation.getAreaStat() != null) {
                    loc.setAreaStat(tencentLocation.getAreaStat().intValue());
                }
                loc.setPoiList(tencentLocation.getPoiList());
                loc.setBearing(tencentLocation.getBearing());

                loc.setElapsedRealtime(tencentLocation.getElapsedRealtime());
                loc.setInOutStatus(tencentLocation.getInOutStatus());
                loc.setIndoorBuildingId(tencentLocation.getIndoorBuildingId());
                loc.setIndoorBuildingFloor(tencentLocation.getIndoorBuildingFloor());
                loc.setIndoorLocationType(tencentLocation.getIndoorLocationType());
                loc.setCityCode(tencentLocation.getCityCode());
                loc.setCityPhoneCode(tencentLocation.getCityPhoneCode());
                loc.setTencentMotion(tencentLocation.getMotion());
                loc.setCoordinateType(tencentLocation.getCoordinateType());
                loc.setFakeReason(tencentLocation.getFakeReason());
                loc.setMockGps(tencentLocation.isMockGps());
                loc.setExtras(tencentLocation.getExtra());

                // NaN from the source becomes -1.0, the same no-direction value the field starts
                // with.
                loc.setPhoneDirection(!Double.isNaN(tencentLocation.getDirection()) ?tencentLocation.getDirection():-1.0);
                // Motion sub-type and confidence fall back to 0 when the source has no motion
                // object.
                loc.setMotion(tencentLocation.getMotion() != null ?tencentLocation.getMotion().getSubType() : 0);
                loc.setMainConfidence(tencentLocation.getMotion() != null ? tencentLocation.getMotion().getSubConfidence() : 0.0);
                loc.setDeltaAngle(tencentLocation.getDeltaAngle());
                loc.setDeltaSpeed(tencentLocation.getDeltaSpeed());
                return loc;
            }
        }
        return null;

    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
    }

    public void setTencentMotion(TencentMotion tencentMotion) {
        this.tencentMotion = tencentMotion;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

}
