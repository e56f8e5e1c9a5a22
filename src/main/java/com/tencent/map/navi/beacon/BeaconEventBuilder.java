/*
 * Builds named analytics events as string key-value maps and sends them through BeaconReporter.
 * Each static factory creates a builder for one event name and fills its fields through the
 * chained addParam, turning numbers into decimal strings. The caller then calls report(), which
 * adds the shared apiKey, platform, timestamp and device fields and hands the builder to
 * BeaconReporter. BeaconReporter converts it with toReportEvent, which adds the shared fields a
 * second time. The second write replaces the first, so the event carries the later timestamp.
 */
package com.tencent.map.navi.beacon;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.mapsdk.shell.events.ReportEvent;

import java.util.HashMap;
import java.util.Map;

/**
 *   事件构建类
 */
public class BeaconEventBuilder {
    public static String INIT_EVENT = "naviInit";
    public static String KEY_CHECK_EVENT = "naviKeyChecking";
    public static String ROUTE_SEARCH_EVENT = "naviRouteSearch";
    public static String FINISH_EVENT = "naviFinish";
    public static String BACKUP_ROUTE_EVENT = "backupRoute";
    public static String USER_ACTION_EVENT = "naviUserAction";

    /**
     * Both are set once per builder. params is a HashMap, so a key written twice keeps its last
     * value.
     */
    private final String name;
    private final Map<String, String> params;

    private BeaconEventBuilder(String name) {
        this.name = name;
        this.params = new HashMap<>();
    }

    /**
     * agreedPrivacy is "1" when the flag is true and "0" otherwise.
     */
    public static BeaconEventBuilder initEvent(boolean appropriated){
        return new BeaconEventBuilder(INIT_EVENT)
                .addParam("agreedPrivacy", appropriated ? "1" : "0");
    }

    /**
     * Values are read at each call, not when the builder is created. osPlatform is always "2", and
     * timestamp is epoch milliseconds as a decimal string, such as "1700000000000".
     */
    private void addCommonParams() {
        this.params.put("apiKey", AppKeyUtil.getApiKey(TencentNavi.applicationContext));
        this.params.put("osPlatform", "2");
        this.params.put("timestamp", System.currentTimeMillis() + "");
        this.params.put("deviceID", TencentNavi.getDeviceId(TencentNavi.applicationContext));
    }

    /**
     * Adds the shared fields and passes this builder to the reporter, which drops it if the
     * reporter has not been initialized.
     */
    public void report(){
        addCommonParams();
        BeaconReporter.getInstance().report(this);
    }

    /**
     * Each number becomes its decimal string, so success 1 and timeCost 230 give "1" and "230".
     * ext + "" turns a null ext into the text "null".
     */
    public static BeaconEventBuilder keyCheckEvent(int success, int timeOut, int errorCode, int statusCode,
                    long timeCost, String ext) {
        return new BeaconEventBuilder(KEY_CHECK_EVENT)
                .addParam("success", success+"")
                .addParam("errorCode", errorCode+"")
                .addParam("timeOut", timeOut+"")
                .addParam("statusCode", statusCode+"")
                .addParam("timeCost", timeCost+"")
                .addParam("ext", ext+"");
    }

    /**
     * Unlike the numbers, sessionId is stored as given, so a null session id stays a null map
     * value. searchType carries whatever the caller passes; BeaconHelper passes a retry count.
     */
    public static BeaconEventBuilder routeSearchEvent(int success, int timeOut, int errorCode, int statusCode,
                                                      long timeCost, String ext, long netCost, long parserCost,
                                                      int distance, int searchType, int naviScene,
                                                      String sessionId, int passedTime, int passedDistance) {
        return new BeaconEventBuilder(ROUTE_SEARCH_EVENT)
                .addParam("success", success+"")
                .addParam("errorCode", errorCode+"")
                .addParam("timeOut", timeOut+"")
                .addParam("statusCode", statusCode+"")
                .addParam("timeCost", timeCost+"")
                .addParam("ext", ext+"")
                .addParam("netCost", netCost+"")
                .addParam("parserCost", parserCost+"")
                .addParam("distance", distance+"")
                .addParam("searchType", searchType+"")
                .addParam("naviScene", naviScene+"")
                .addParam("sessionID", sessionId)
                .addParam("passedTime", passedTime+"")
                .addParam("passedDistance", passedDistance+"");
    }

    /**
     * sessionId + "" turns null into "null", while ext is stored as given.
     */
    public static BeaconEventBuilder naviFinishEvent(int shownBackupCount, int offRouteCount, long passedTime,
                                                     long remainingTime, int remainingBeelineDistance, int remainingRouteDistance,
                                                     int totalEnlargedCount, int successEnlargedCount,
                                                     int naviScene, int originalEta, int originalDistance,
                                                     String sessionId, String ext) {
        return new BeaconEventBuilder(FINISH_EVENT)
                .addParam("shownBackupCount", shownBackupCount+"")
                .addParam("offRouteCount", offRouteCount+"")
                .addParam("passedTime", passedTime+"")
                .addParam("remainingTime", remainingTime+"")
                .addParam("remainingBeelineDistance", remainingBeelineDistance+"")
                .addParam("remainingRouteDistance", remainingRouteDistance+"")
                .addParam("totalEnlargedCount", totalEnlargedCount+"")
                .addParam("successEnlargedCount", successEnlargedCount+"")
                .addParam("naviScene", naviScene+"")
                .addParam("originalEta", originalEta+"")
                .addParam("originalDistance", originalDistance+"")
                .addParam("sessionID", sessionId+"")
                .addParam("ext", ext);
    }


    /**
     * routeID and sessionID are stored as given, with no string conversion.
     */
    public static BeaconEventBuilder backupRouteEvent(int type, String backupRouteId, String sessionId, int deleteType) {
        return new BeaconEventBuilder(BACKUP_ROUTE_EVENT)
                .addParam("type", type+"")
                .addParam("routeID", backupRouteId)
                .addParam("sessionID", sessionId)
                .addParam("deleteType", deleteType+"");
    }

    /**
     * All three values are stored unchanged, including nulls.
     */
    public static BeaconEventBuilder userActionEvent(String action, String sessionId, String ext) {
        return new BeaconEventBuilder(USER_ACTION_EVENT)
                .addParam("action", action)
                .addParam("sessionID", sessionId)
                .addParam("ext", ext);
    }

    /**
     * Returns this so the factories can chain calls. A later put with the same key replaces the
     * earlier value.
     */
    private BeaconEventBuilder addParam(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    /**
     * Adds the shared fields again, then wraps the name and the live params map in a ReportEvent
     * flagged for realtime sending.
     */
    public ReportEvent toReportEvent() {
        addCommonParams();
        ReportEvent event = new ReportEvent(name, this.params);
        event.realtime = true;
        return event;
    }
}
