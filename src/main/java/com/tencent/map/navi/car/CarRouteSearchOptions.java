/*
 * Collects the parameters of a car route search: avoid flags, avoid areas, route preferences,
 * vehicle and user identity, start hints, earlier GPS locations and truck parameters. Most setters
 * store the value and return this for chaining. setAngle, setPrice and setRouteTraticeType return
 * nothing, and setAvoidAreaList returns a status code. Prices and sort type are not stored here
 * but forwarded to an owned CarRouteCustomOptions that getCustomRouteOption exposes, so changes
 * made through either path land on the same object.
 */
package com.tencent.map.navi.car;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.search.RouteSearchOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class CarRouteSearchOptions extends RouteSearchOptions {
    private NavAttachedPoint attachedPoint;
    private float mAngle;
    private List<List<LatLng>> mAvoidAreaList;
    private boolean mAvoidCongestionEnabled;
    private boolean mAvoidHighwayEnabled;
    private boolean mAvoidTollEnabled;
    private String mLicenseNumber;
    private int mNaviScene;
    /**
     * Created in the constructor and never reassigned, so getCustomRouteOption does not return
     * null, and setPrice and setRouteTraticeType always write into this object.
     */
    private CarRouteCustomOptions mCustomOption;
    private TruckRouteSearchParams mTruckRouteSearchParams;
    private String mUserID;
    private List<GpsLocation> preLocations;
    private boolean highway;
    private boolean bigRoad;
    private boolean shortTime;
    private boolean isGreenCar;
    private int routeSearchRetryTimes;

    /**
     * 导航初始路线id
     */
    private String initialRouteID;

    /**
     * 导航初始会话id
     */
    private String initialNaviSessionID;
    private int enlargedIntersectionVersion = 1;
    /**
     * Starting road type hint; startRoadType only accepts values from 0 to 7.
     */
    private int mSegmentHint = 0;

    /**
     * Does the same as the constructor, then explicitly clears the toll, highway, congestion and
     * green-car flags, which already default to false.
     */
    public static CarRouteSearchOptions create() {
        CarRouteSearchOptions carRouteSearchOptions = new CarRouteSearchOptions();
        carRouteSearchOptions.mAvoidTollEnabled = false;
        carRouteSearchOptions.mAvoidHighwayEnabled = false;
        carRouteSearchOptions.mAvoidCongestionEnabled = false;
        carRouteSearchOptions.isGreenCar = false;
        return carRouteSearchOptions;
    }

    /**
     * The license defaults to an empty string rather than null, and the scene defaults to 0.
     */
    public CarRouteSearchOptions() {
        this.mNaviScene = 0;
        this.mLicenseNumber = "";
        this.mCustomOption = new CarRouteCustomOptions();
    }

    public CarRouteSearchOptions avoidCongestion(boolean enabled) {
        this.mAvoidCongestionEnabled = enabled;
        return this;
    }

    public CarRouteSearchOptions avoidHighway(boolean enabled) {
        this.mAvoidHighwayEnabled = enabled;
        return this;
    }

    public CarRouteSearchOptions avoidToll(boolean enabled) {
        this.mAvoidTollEnabled = enabled;
        return this;
    }

    public float getAngle() {
        return this.mAngle;
    }

    public NavAttachedPoint getAttachedPoint() {
        return this.attachedPoint;
    }

    public List<List<LatLng>> getAvoidAreaList() {
        return this.mAvoidAreaList;
    }

    public CarRouteCustomOptions getCustomRouteOption() {
        return this.mCustomOption;
    }

    public String getInitialNaviSessionID() {
        return this.initialNaviSessionID;
    }

    public String getInitialRouteID() {
        return this.initialRouteID;
    }

    public String getLicenseNumber() {
        return this.mLicenseNumber;
    }

    public int getNaviScene() {
        return this.mNaviScene;
    }

    public List<GpsLocation> getPreLocations() {
        return this.preLocations;
    }

    public int getRouteSearchRetryTimes() {
        return this.routeSearchRetryTimes;
    }

    /**
     * Reads the sort type from the custom options; RouteSorter uses the same value to choose
     * distance, cost or special-segment ordering.
     */
    public int getRouteTraticeType() {
        return this.mCustomOption.getSortOptionType();
    }

    public int getStartRoadType() {
        return this.mSegmentHint;
    }

    public TruckRouteSearchParams getTruckRouteSearchParams() {
        return this.mTruckRouteSearchParams;
    }

    public String getUserID() {
        return this.mUserID;
    }

    public boolean isAvoidCongestionEnabled() {
        return this.mAvoidCongestionEnabled;
    }

    public boolean isAvoidHighwayEnabled() {
        return this.mAvoidHighwayEnabled;
    }

    public boolean isAvoidTollEnabled() {
        return this.mAvoidTollEnabled;
    }

    public boolean isBigRoad() {
        return this.bigRoad;
    }

    public boolean isGreenCar() {
        return this.isGreenCar;
    }

    public boolean isHighway() {
        return this.highway;
    }

    public boolean isShortTime() {
        return this.shortTime;
    }

    public CarRouteSearchOptions licenseNumber(String licenseNumber) {
        this.mLicenseNumber = licenseNumber;
        return this;
    }

    public CarRouteSearchOptions naviScene(int scene) {
        this.mNaviScene = scene;
        return this;
    }

    public CarRouteSearchOptions preLocations(List<GpsLocation> locations) {
        this.preLocations = locations;
        return this;
    }

    public void setAngle(float angle) {
        this.mAngle = angle;
    }

    public CarRouteSearchOptions setAttachedPoint(NavAttachedPoint navAttachedPoint) {
        this.attachedPoint = navAttachedPoint;
        return this;
    }

    /**
     * Returns 0 on success, 1 if there are more than 32 areas,
     * 2 if an area has fewer than 3 or more than 9 points.
     */
    public int setAvoidAreaList(List<List<LatLng>> areaList) {
        // A null list passes validation and clears any stored areas.
        if (areaList != null) {
            // All checks run before the assignment, so a rejected list leaves the previously
            // stored areas in place. For example, 33 areas return 1, and a list whose second area
            // has 10 points returns 2.
            if (areaList.size() > 32) {
                return 1;
            }
            // A null entry in the list throws here, because size() is called on each area.
            for (List<LatLng> area : areaList) {
                if (area.size() > 9 || area.size() < 3) {
                    return 2;
                }
            }
        }
        // The list is stored by reference, not copied.
        this.mAvoidAreaList = areaList;
        return 0;
    }

    public CarRouteSearchOptions setBigRoad(boolean enabled) {
        this.bigRoad = enabled;
        return this;
    }

    public CarRouteSearchOptions setHighway(boolean enabled) {
        this.highway = enabled;
        return this;
    }

    public CarRouteSearchOptions setInitialNaviSessionID(String sessionId) {
        this.initialNaviSessionID = sessionId;
        return this;
    }

    public CarRouteSearchOptions setInitialRouteID(String routeId) {
        this.initialRouteID = routeId;
        return this;
    }

    public CarRouteSearchOptions setIsGreenCar(boolean greenCar) {
        this.isGreenCar = greenCar;
        return this;
    }

    /**
     * Forwards to the custom options and replaces both prices together.
     */
    public void setPrice(float priceOfKm, float priceOfMinute) {
        this.mCustomOption.setPrice(priceOfKm, priceOfMinute);
    }

    public CarRouteSearchOptions setRouteSearchRetryTimes(int retryTimes) {
        this.routeSearchRetryTimes = retryTimes;
        return this;
    }

    public void setRouteTraticeType(int sortType) {
        this.mCustomOption.setSortOptionType(sortType);
    }

    public CarRouteSearchOptions setShortTime(boolean enabled) {
        this.shortTime = enabled;
        return this;
    }

    public CarRouteSearchOptions setUserID(String userId) {
        this.mUserID = userId;
        return this;
    }

    public CarRouteSearchOptions startRoadType(int roadType) {
        // Values outside 0 to 7 are silently ignored and the chain continues. For example,
        // startRoadType(8) keeps the earlier value, which is 0 by default.
        if (roadType >= 0 && roadType <= 7) {
            this.mSegmentHint = roadType;
        }
        return this;
    }

    public CarRouteSearchOptions truckRouteSearchParams(TruckRouteSearchParams truckRouteSearchParams) {
        this.mTruckRouteSearchParams = truckRouteSearchParams;
        return this;
    }
}
