/*
 * Extends the response fields with navigation report data: distance, segment index, speed, scene,
 * session id, description, remaining and arrival times, and route-search details. Remaining and
 * arrival times can be set by fluent with-methods that return the same instance or by setters that
 * delegate to them, so both paths write one field. Several getters read a field under another
 * name: getSuccess returns the search result, getTimeCost the remain time and getExt the extra
 * info. String fields start as empty strings rather than null.
 */
package com.tencent.map.navi.beacon.report;

public class NavBeaconReport extends BeaconResponse {
    private String description = "";
    private int distance = 0;
    private int segmentIndex = 0;
    private int currentSpeed = 0;
    private int naviScene = 0;
    private String navSessionId = "";

    private int remainTime = 0;
    private int arrivalTime = 0;

    /**
     * Returns this so calls can be chained, e.g. report.withRemainTime(120).withArrivalTime(900).
     */
    public NavBeaconReport withRemainTime(int remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getArrivalTime() {
        return arrivalTime;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public NavBeaconReport withArrivalTime(int arrivalTime) {
        this.arrivalTime = arrivalTime;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public int getDistance() {
        return distance;
    }

    public int getNaviScene() {
        return naviScene;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setNaviScene(int naviScene) {
        this.naviScene = naviScene;
    }

    public String getNavSessionId() {
        return navSessionId;
    }

    public void setNavSessionId(String navSessionId) {
        this.navSessionId = navSessionId;

    }

    private int leftTime = 0;
    private int searchResult = 0;
    private String extraInfo = "";

    /**
     * Delegates to withRemainTime and drops the returned instance, keeping one write path for the
     * field.
     */
    public void setRemainTime(int remainTime) {
        withRemainTime(remainTime);
    }

    public void setArrivalTime(int arrivalTime) {
        withArrivalTime(arrivalTime);
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    /** 1 when the search returned routes. */
    public void setSearchResult(int searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * Reads searchResult, so it reports whatever setSearchResult last stored, 0 by default.
     */
    public int getSuccess() {
        return searchResult;
    }

    /** The search's time cost is kept as its remain time (reportRouteResult sets it there). */
    public long getTimeCost() {
        return getRemainTime();
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Returns extraInfo, an empty string until setExtraInfo stores another value.
     */
    public String getExt() {
        return extraInfo;
    }
}
