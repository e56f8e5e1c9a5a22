/*
 * Sets up the Qimei device-id SDK and the Beacon reporting library once, then sends navigation
 * analytics events. Most send methods report each event on two channels. The first is
 * sentEventRealTime, which adds the fields from getBaseParam and calls BeaconReport directly. The
 * second is a BeaconEventBuilder factory whose report goes to BeaconReporter; sentCommonNetEvent
 * uses only the first. init has to run first, because getBaseParam reads mContext and
 * BeaconReporter drops events until init sets it up last. The two channels spell some keys
 * differently, such as sessionId and sessionID, or timeStamp and timestamp.
 */
package com.tencent.map.navi.beacon;

import android.content.Context;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.base.backup.BackupRouteSender;
import com.tencent.map.navi.stats.NaviFinishReporter;
import com.tencent.map.navi.beacon.report.NavBeaconReport;
import com.tencent.map.navi.beacon.report.UserActionInfo;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.tnk.qimei.sdk.QimeiSDK;
import com.tencent.tnkbeacon.event.open.BeaconConfig;
import com.tencent.tnkbeacon.event.open.BeaconEvent;
import com.tencent.tnkbeacon.event.open.BeaconReport;
import com.tencent.tnkbeacon.event.open.EventResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 信标上报实现
 */
public class BeaconHelper {
    private static final String TAG = "BeaconHelper";
    /**
     * Assigned only by init, so it stays null until then, and getBaseParam passes whatever value
     * it holds.
     */
    public static Context mContext;

    public static String BEA_SEARCH_ROUTE = "naviRouteSearch";
    public static String NAV_INIT = "naviInit";
    public static String NAV_FINISH_INDEX = "naviFinish";
    public static String NAV_USER_ACTION = "naviUserAction";
    public static String BACKUP_ROUTE = "backupRoute";
    public static String BEA_ETA = "naviRemainingTime";
    public static String BEA_AUTHENT = "naviKeyChecking";
    public static String BEA_TRAFFIC = "naviTrafficStatus";
    private static final String BEACON_KEY = "YOUR_BEACON_APP_KEY";
    /**
     * Set before any setup runs, so every later init returns at once, whatever the first call did.
     */
    private static boolean initialized;

    /**
     * Builds a fresh map on each call, so timeStamp is taken at send time.
     */
    private static Map<String, String> getBaseParam() {
        Map<String, String> baseParam = new HashMap<>(7);
        baseParam.put("apiKey", AppKeyUtil.getApiKey(mContext));
        baseParam.put("osPlatform", "2");
        baseParam.put("timeStamp", System.currentTimeMillis() + "");
        baseParam.put("deviceID", TencentNavi.getDeviceId(mContext));
        return baseParam;
    }

    /**
     * A null context returns before the flag is set, so a later call with a real context still
     * initializes.
     */
    public static void init(Context context) {
        if (context == null) return;
        if (initialized) return;
        initialized = true;
        mContext = context;
        // 初始化QIMEI
        QimeiSDK.getInstance(BEACON_KEY).getStrategy()
                .enableAndroidId(false)
                .enableMAC(false)
                .setBuildModel("")
                .setAndroidId(TencentNavi.getDeviceId(context))
                .setMAC("");
        // The strategy is configured on the same keyed instance before init is called on it. That
        // instance receives the application context.
        QimeiSDK.getInstance(BEACON_KEY).init(context.getApplicationContext());

        // 信标配置
        BeaconConfig beaconConfig = BeaconConfig.builder().setNeedInitQimei(false)
                .auditEnable(false)
                .setAndroidID(TencentNavi.getDeviceId(context))
                .setModel("")
                .setMac("")
                .build();

        // 信标上报
        BeaconReport report = BeaconReport.getInstance();
        report.setCollectProcessInfo(false);
        report.setAppVersion("5.4.1.3");
        // Starts the report library with the same key used for Qimei.
        report.start(context, BEACON_KEY, beaconConfig);
        report.setChannelID("navi_sdk");

        // Sets up the second channel last, so BeaconEventBuilder.report can deliver events after
        // init returns.
        BeaconReporter.getInstance().init(context);
    }

    /**
     * Logs the event code with the result's message and error code at info level, or an error line
     * when the result is null.
     */
    private static void printEventResult(EventResult eventResult, String code) {
        if (eventResult != null) {
            TLog.i(TAG, 1, "id:" + code + ",msg:" + eventResult.errMsg + ",code:" + eventResult.errorCode);
        } else {
            TLog.e(TAG, 1, "event result null!");
        }
    }

    /**
     * A null map is replaced by an empty one. putAll writes into the caller's map, and base keys
     * replace caller keys of the same name. For example, {agreedPrivacy=1} becomes five entries.
     */
    private static void sentEventRealTime(String eventCode, Map<String, String> params) {
        if (params == null) params = new HashMap<>();
        params.putAll(getBaseParam());

        BeaconEvent event = BeaconEvent.builder()
                .withCode(eventCode)
                .withParams(params)
                .build();

        EventResult result = BeaconReport.getInstance().report(event);
        printEventResult(result, eventCode);
    }

    /**
     * 路由算路事件上报
     */
    public static void sentRouteSearchEvent(int retryTimes, NavBeaconReport beaconReport) {
        // Capacity 15 holds the 14 entries below. retryTimes is stored as searchType on both
        // channels.
        Map<String, String> params = new HashMap<>(15);
        params.put("success", beaconReport.getSuccess() + "");
        params.put("errorCode", beaconReport.getErrorCode() + "");
        params.put("timeOut", beaconReport.getTimeOut() + "");
        params.put("statusCode", beaconReport.getStatusCode() + "");
        params.put("timeCost", beaconReport.getTimeCost() + "");
        params.put("ext", beaconReport.getExt());
        params.put("netCost", beaconReport.getSegmentIndex() + "");
        params.put("parserCost", beaconReport.getCurrentSpeed() + "");
        params.put("distance", beaconReport.getDistance() + "");
        params.put("searchType", retryTimes + "");
        params.put("naviScene", beaconReport.getNaviScene() + "");
        params.put("sessionId", beaconReport.getNavSessionId());
        params.put("passedTime", beaconReport.getRemainTime() + "");
        params.put("passedDistance", beaconReport.getArrivalTime() + "");
        sentEventRealTime(BEA_SEARCH_ROUTE, params);

        // Sends the same values on the second channel, where the session key is sessionID.
        BeaconEventBuilder.routeSearchEvent(beaconReport.getSuccess(),
                beaconReport.getTimeOut(), beaconReport.getErrorCode(), beaconReport.getStatusCode(),
                beaconReport.getTimeCost(), beaconReport.getExt(), beaconReport.getSegmentIndex(), beaconReport.getCurrentSpeed(),
                beaconReport.getDistance(), retryTimes, beaconReport.getNaviScene(), beaconReport.getNavSessionId(), beaconReport.getRemainTime(),
                beaconReport.getArrivalTime())
                .report();
    }

    /**
     * Both channels carry agreedPrivacy as "1" or "0".
     */
    public static void sendInitEvent(boolean agreePrivacy){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("agreedPrivacy", agreePrivacy ? "1" : "0");
        sentEventRealTime(NAV_INIT, hashMap);

        BeaconEventBuilder.initEvent(agreePrivacy).report();
    }

    /**
     * The first channel uses toParamMap's keys, such as yaw_count, while the builder uses
     * camelCase keys and an empty ext.
     */
    public static void sendNaviFinishEvent(NaviFinishReporter.NaviStatsSnapshot snapshot){
        sentEventRealTime(NAV_FINISH_INDEX, snapshot.toParamMap());

        BeaconEventBuilder.naviFinishEvent(snapshot.getBackupShownCount(),snapshot.getYawCount(),snapshot.getUsedTime(),snapshot.getTimeLeft(),snapshot.getBeelineDistanceLeft(),
                snapshot.getRouteDistanceLeft(),snapshot.getEnlargeTotalCount(),snapshot.getEnlargeSuccessCount(),snapshot.getNaviScene(),snapshot.getOriginalEta(),
                snapshot.getOriginalDistance(),snapshot.getSessionId(),"")
                .report();
    }

    /**
     * The first channel sends the extra value under the key "extra", while the builder sends it as
     * "ext".
     */
    public static void sendNaviUserActionEvent(final UserActionInfo actionInfo){
        HashMap<String, String> params = new HashMap<>();
        params.put("action", actionInfo.getAction());
        params.put("sessionId", actionInfo.getSessionId());
        params.put("extra", actionInfo.getExtra());

        sentEventRealTime(NAV_USER_ACTION, params);

        BeaconEventBuilder.userActionEvent(actionInfo.getAction(), actionInfo.getSessionId(), actionInfo.getExtra()).report();
    }

    /**
     * Sends on the first channel only, under whatever event code the caller gives.
     */
    public static void sentCommonNetEvent(String eventCode, int success, int errorCode,
                                          int timeOut, int statusCode, long timeCost, String ext){
        Map<String, String> params = new HashMap<>(9);
        params.put("success", success + "");
        params.put("errorCode", errorCode + "");
        params.put("timeOut", timeOut + "");
        params.put("statusCode", statusCode + "");
        params.put("timeCost", timeCost + "");
        params.put("ext", ext);
        sentEventRealTime(eventCode, params);
    }

    /**
     * The map from toMap gains the base fields, and then the builder sends the same event with the
     * four fields it reads.
     */
    public static void sendBackupRouteEvent(final BackupRouteSender.BackupRouteEvent event){
        sentEventRealTime(BACKUP_ROUTE, event.toMap());

        BeaconEventBuilder.backupRouteEvent(event.getType(), event.getRouteID(), event.getSessionId(), event.getDeleteType())
                .report();
    }
}
