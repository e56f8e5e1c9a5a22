/*
 * Collects navigation fixes and uploads them in batches on a background Looper shared by all
 * instances. postLocation queues a fix as message 4098, which the handler appends to a buffer
 * capped at 60 entries. start schedules message 4097; handling it drains the buffer into a request
 * carrying the session fields from setSession and device parameters, serializes and posts it, then
 * schedules itself about 10 seconds later. stop only cancels the pending 4097, so fixes posted
 * afterwards still build up in the buffer.
 */
package com.tencent.map.location;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.net.DefaultNetCallback;
import com.tencent.map.net.NetRequests;
import com.tencent.map.search.NavServerConfig;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.PrefsUtils;
import com.tencent.map.util.SdkEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * \if ENGLISH
 * @brief Report the current position to the server regularly
 * \endif
 * \if CHINESE
 * @brief 定时向服务器上报坐标点
 * \endif
 */
public class LocationReporter {

    /**
     * Static and shared by every instance. The first constructor creates the thread.
     */
    private static Looper looper = null;
    /**
     * Bound to this instance on the shared thread, so its messages act on its own buffer and
     * session.
     */
    private final Handler handler;
    /**
     * Filled and drained by the handler messages on the report thread.
     */
    private final LinkedList<NavLocation> recentLocations = new LinkedList<>();
    private final Context context;
    private final RouteSerializerApi serializer;
    private String userId = "";
    private String sessionId = "";
    private String routeId = "";
    private String currentRouteId = "";
    /**
     * Replaced as a whole by setSession and copied into each request.
     */
    private final List<String> routeIds = new CopyOnWriteArrayList();

    /**
     * Keeps the application context rather than the one passed in; the report thread is started
     * only while the static looper is still null.
     */
    public LocationReporter(Context context) {
        this.context = context.getApplicationContext();
        if (looper == null) {
            HandlerThread thread = new HandlerThread("location-report");
            thread.start();
            looper = thread.getLooper();
        }
        handler = new ReportHandler(looper);
        this.serializer = new RouteSerializerApi();

    }

    /**
     * This method and forwardLocation are the static entry points the handler uses to reach this
     * instance's private methods.
     */
    public static void reportNow(LocationReporter obj) {
        obj.sendReport();
    }

    public Handler getHandler() {
        return handler;
    }

    private void sendReport() {
        LocationReportReq req = buildRequest();
        ReqExtraParam extParam = buildParams();
        byte[] data = this.serializer.packLocationReportReq(req, extParam);
        // Sends the serialized bytes; the success, error and cancel callbacks do nothing further,
        // so drained fixes are not put back whatever the result.
        NetRequests.post(NavServerConfig.trackUploadUrlAlt, data,new DefaultNetCallback() {
            @Override public void onSuccess(NetResponse obj) { onResponse(obj); }
            @Override public void onResponse(NetResponse response) { }@Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancel() {

            }
        }).build().start();
  }

    /**
     * Copies and then clears, so each buffered fix goes into one request only.
     */
    private List<NavLocation> drainLocations() {
        ArrayList<NavLocation> out = new ArrayList<>(this.recentLocations);
        this.recentLocations.clear();
        return out;
    }

    private void addLocation(NavLocation loc) {
        this.recentLocations.addLast(loc);

        // Keeps only the newest 60 entries, so adding the 61st drops the oldest. At one fix per
        // second, a 10-second period holds 10, well under the cap.
        if (this.recentLocations.size() > 60) {
            this.recentLocations.removeFirst();
        }
    }

    /**
     * \if ENGLISH
     * @brief Send a location update for reporting
     * @param location Navigation coordinate point to report
     * \endif
     * \if CHINESE
     * @brief 发送位置信息更新以进行上报
     * @param location 要上报的导航坐标点
     * \endif
     */
    public void postLocation(NavLocation location) {
        // The fix object itself is queued; a null fix is accepted here and later skipped by
        // buildRequest.
        Message.obtain(handler , 4098 , location).sendToTarget();
    }

    /**
     * \if ENGLISH
     * @brief Start periodic location reporting
     * \endif
     * \if CHINESE
     * @brief 启动定时的坐标上报流程
     * \endif
     */
    public void start() {
        // Removing first keeps at most one pending report, so repeated start calls do not stack
        // timers; the first report runs after 10 seconds.
        handler.removeMessages(4097);
        handler.sendEmptyMessageDelayed(4097 , 10000L);
    }

    /**
     * \if ENGLISH
     * @brief Stops regular location reporting
     * \endif
     * \if CHINESE
     * @brief 停止定时的坐标上报流程
     * \endif
     */
    public void stop() {
        handler.removeMessages(4097);
    }

    /**
     * routeIds must not be null, since addAll rejects a null collection; the other fields are
     * plain assignments.
     */
    public void setSession(String userId, String sessionId, String routeId, String currentRouteId, List<String> routeIds) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.routeId = routeId;
        this.currentRouteId = currentRouteId;
        this.routeIds.clear();
        this.routeIds.addAll(routeIds);
    }

    private LocationReportReq buildRequest() {
        LocationReportReq req = new LocationReportReq();

        req.sessionId = this.sessionId;

        req.sessionIdV2 = "";

        req.routeId = this.routeId;

        req.currentRouteId = this.currentRouteId;

        req.routeIds = new ArrayList<>();

        req.routeIds.addAll(this.routeIds);

        req.locations = new ArrayList<>();

        // Null fixes are skipped, and each item's time is the fix's own timestamp, not the send
        // time.
        for (NavLocation loc : drainLocations()) {
            if (loc == null) {
                continue;
            }

            long time = loc.getTimestamp();

            GpsLocation item = new GpsLocation();
            item.setLongitude(loc.getLongitude());
            item.setLatitude(loc.getLatitude());
            item.setTime(time);
            item.setVelocity(loc.getSpeed());
            item.setDirection(loc.getBearing());
            item.setAccuracy(loc.getAccuracy());
            item.setPhoneDirection((float)loc.getPhoneDirection());
            item.setMotion(loc.getMotion());
            item.setMainConfidence(loc.getMainConfidence());

            req.locations.add(item);
        }
        return req;
    }

    private ReqExtraParam buildParams() {
        final String sdkVersion = "5.4.1.3";
        final String softVersion = "5.4.1.3";

        ReqExtraParam param = new ReqExtraParam();
        param.device_id = TencentNavi.getDeviceId(this.context);
        param.develop_key = AppKeyUtil.getDevelopKey(this.context);
        param.sdk_ver = sdkVersion;
        param.soft_ver = softVersion;
        param.machine_model = "";
        param.sys_ver = "Android" + android.os.Build.VERSION.RELEASE;
        param.networkType = SdkEnvironment.getNetworkType(this.context);
        // ts is in seconds, while date is the same moment formatted in the device's default time
        // zone.
        param.ts = System.currentTimeMillis() / 1000L;
        param.user_id = this.userId;
        param.develop_id = (String) PrefsUtils.get(this.context, "UserId", "");
        param.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));
        return param;
    }

    /**
     *
     * @brief 处理消息
     *
     */
    public class ReportHandler extends Handler {
        public ReportHandler(Looper looper) { super(looper); }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // periodic report, rescheduled every 10 seconds
                case 4097:
                    // Subtracts the time spent building and dispatching the report, so reports
                    // start about every 10 seconds. For example, 300 ms spent gives a 9700 ms
                    // delay; over 10 seconds gives a negative delay, which Handler treats as 0.
                    long t1 = System.currentTimeMillis();
                    LocationReporter.reportNow(LocationReporter.this);
                    long t2 = System.currentTimeMillis() - t1;
                    LocationReporter.this.getHandler().removeMessages(4097);
                    LocationReporter.this.getHandler().sendEmptyMessageDelayed(4097, 10000L - t2);
                    break;
                // queue a location for the next report
                case 4098:
                    NavLocation location = (NavLocation) msg.obj;
                    LocationReporter.forwardLocation(LocationReporter.this, location);
                    break;
            }
        }
    }

    public static void forwardLocation(LocationReporter obj, NavLocation location) {
        obj.addLocation(location);
    }
}
