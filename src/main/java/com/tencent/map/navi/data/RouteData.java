/*
 * Holds one computed route as a plain mutable data holder: its geometry, distance and time, real
 * start and end points, explanations, traffic data, segments, milestones, fork points and waypoint
 * info. Each value is read and written through a matching getter and setter. Every setter stores
 * the argument reference as given, and every list getter returns the stored list itself, so a
 * caller that changes a returned list changes this route's data.
 */
package com.tencent.map.navi.data;

import com.tencent.map.ama.data.route.RouteMilestone;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteData {
    /**
     * Route explanations and route points have no initializer, so their getters return null until
     * the setters run.
     */
    private ArrayList<RouteExplain> mRouteExplains;
    private List<LatLng> mRoutePoints;
    /**
     * Public and also exposed through getTrafficLights and setTrafficLights, so it can be read or
     * replaced directly. It stays null until set.
     */
    public ArrayList<TrafficLight> trafficLights;
    private int mCloseInfo;
    private int mLimitInfo;
    private int mDistance;
    private int mTime;
    /**
     * The real start and end points start as null. They are returned by getRouteStartPoint and
     * getRouteDestPoint, whose names differ from these field names.
     */
    private NaviPoi mRealFrom = null;
    private NaviPoi mRealTo = null;
    private int crossNumber;
    private int fee = 0;
    /**
     * Left null until set, as are the traffic items and fork points. Callers must check these for
     * null before iterating.
     */
    private ArrayList<TNKNaviToWayPointInfo> toWayPointInfos = null;
    private String mDistanceInfo;
    private String mRecommendMsg;
    private int mDataStatus;
    private ArrayList<TrafficItem> mTrafficItems = null;
    /**
     * Starts as an empty list, like segments and milestones, so their getters return a non-null
     * list until a setter replaces it, possibly with null.
     */
    private ArrayList<Integer> mTrafficIndexList = new ArrayList<>();
    private ArrayList<RouteSegment> segments = new ArrayList<>();
    private ArrayList<RouteMilestone> mMilestones = new ArrayList<>();
    /**
     * Starts as an empty string rather than null, so getRouteId returns a non-null value unless
     * setRouteId is passed null.
     */
    private String routeId = "";
    private ArrayList<ForkPoint> forkPoints = null;
    private int trafficLightNumber = 0;
    /**
     * -1 is the value until setRecommendType is called.
     */
    private int recommendType = -1;

    public int getCloseInfo() {
        return this.mCloseInfo;
    }

    public int getCrossNumber() {
        return this.crossNumber;
    }

    public int getDataStatus() {
        return this.mDataStatus;
    }

    public int getDistance() {
        return this.mDistance;
    }

    public String getDistanceInfo() {
        return this.mDistanceInfo;
    }

    public int getFee() {
        return this.fee;
    }

    public ArrayList<ForkPoint> getForkPoints() {
        return this.forkPoints;
    }

    public int getLimitInfo() {
        return this.mLimitInfo;
    }

    public ArrayList<RouteMilestone> getMilestones() {
        return this.mMilestones;
    }

    public String getRecommendMsg() {
        return this.mRecommendMsg;
    }

    public int getRecommendType() {
        return this.recommendType;
    }

    public NaviPoi getRouteDestPoint() {
        return this.mRealTo;
    }

    public ArrayList<RouteExplain> getRouteExplains() {
        return this.mRouteExplains;
    }

    public String getRouteId() {
        return this.routeId;
    }

    public List<LatLng> getRoutePoints() {
        return this.mRoutePoints;
    }

    public NaviPoi getRouteStartPoint() {
        return this.mRealFrom;
    }

    public ArrayList<RouteSegment> getSegments() {
        return this.segments;
    }

    public int getTime() {
        return this.mTime;
    }

    public ArrayList<TNKNaviToWayPointInfo> getToWayPointInfos() {
        return this.toWayPointInfos;
    }

    public ArrayList<Integer> getTrafficIndexList() {
        return this.mTrafficIndexList;
    }

    public ArrayList<TrafficItem> getTrafficItems() {
        return this.mTrafficItems;
    }

    public int getTrafficLightNumber() {
        return this.trafficLightNumber;
    }

    public ArrayList<TrafficLight> getTrafficLights() {
        return this.trafficLights;
    }

    public void setCloseInfo(int closeInfo) {
        this.mCloseInfo = closeInfo;
    }

    public void setCrossNumber(int crossNumber) {
        this.crossNumber = crossNumber;
    }

    public void setDataStatus(int dataStatus) {
        this.mDataStatus = dataStatus;
    }

    public void setDistance(int distance) {
        this.mDistance = distance;
    }

    public void setDistanceInfo(String distanceInfo) {
        this.mDistanceInfo = distanceInfo;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setForkPoints(ArrayList<ForkPoint> forkPoints) {
        this.forkPoints = forkPoints;
    }

    public void setLimitInfo(int limitInfo) {
        this.mLimitInfo = limitInfo;
    }

    public void setMilestones(ArrayList<RouteMilestone> milestones) {
        this.mMilestones = milestones;
    }

    public void setRecommendMsg(String recommendMsg) {
        this.mRecommendMsg = recommendMsg;
    }

    /**
     * Returns this so further calls on the same object can be chained after it. Every other setter
     * here returns void.
     */
    public RouteData setRecommendType(int recommendType) {
        this.recommendType = recommendType;
        return this;
    }

    /**
     * Stored in the real destination field, so getRouteDestPoint returns this same object.
     */
    public void setRouteDestPoint(NaviPoi destPoint) {
        this.mRealTo = destPoint;
    }

    public void setRouteExplains(ArrayList<RouteExplain> routeExplains) {
        this.mRouteExplains = routeExplains;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRoutePoints(List<LatLng> routePoints) {
        this.mRoutePoints = routePoints;
    }

    public void setRouteStartPoint(NaviPoi startPoint) {
        this.mRealFrom = startPoint;
    }

    public void setSegments(ArrayList<RouteSegment> segments) {
        this.segments = segments;
    }

    public void setTime(int time) {
        this.mTime = time;
    }

    public void setToWayPointInfos(ArrayList<TNKNaviToWayPointInfo> toWayPointInfos) {
        this.toWayPointInfos = toWayPointInfos;
    }

    /**
     * Replaces the initial empty list. Passing null makes getTrafficIndexList return null.
     */
    public void setTrafficIndexList(ArrayList<Integer> trafficIndexList) {
        this.mTrafficIndexList = trafficIndexList;
    }

    public void setTrafficItems(ArrayList<TrafficItem> trafficItems) {
        this.mTrafficItems = trafficItems;
    }

    public void setTrafficLightNumber(int trafficLightNumber) {
        this.trafficLightNumber = trafficLightNumber;
    }

    public void setTrafficLights(ArrayList<TrafficLight> trafficLights) {
        this.trafficLights = trafficLights;
    }
}
