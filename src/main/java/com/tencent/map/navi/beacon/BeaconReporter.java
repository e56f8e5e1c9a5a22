/*
 * A lazily created singleton that forwards BeaconEventBuilder events to a TMSBeaconReport. init
 * sets that report up once, with extra session-wide fields, and report silently drops events until
 * then.
 */
package com.tencent.map.navi.beacon;

import android.content.Context;

import com.tencent.map.navi.TencentNavi;
import com.tencent.mapsdk.beacon.TMSBeaconReport;
import com.tencent.mapsdk.shell.events.ReportEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  通用信标上报通道，上报由BeaconEventBuilder构造的事件
 */
public class BeaconReporter {
    // 双重检查锁定的单例
    private static volatile BeaconReporter instance;

    /**
     * The flag flips before beaconReport is assigned, so report checks both.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private volatile TMSBeaconReport beaconReport;

    private BeaconReporter() {
    }

    public static BeaconReporter getInstance() {
        if (instance == null) {
            synchronized (BeaconReporter.class) {
                if (instance == null) {
                    instance = new BeaconReporter();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // compareAndSet lets only the first caller build the report, even under concurrent calls.
        if (initialized.compareAndSet(false, true)) {
            TMSBeaconReport report = new TMSBeaconReport();
            Map<String, String> additionalInfo = new HashMap<>();
            additionalInfo.put("nav_cm_key", TencentNavi.getCommonKey());
            additionalInfo.put("nav_cm_ver", "5.4.1.3");
            additionalInfo.put("nav_uid", TencentNavi.getDeviceId(context));
            report.onAdditionalParams(additionalInfo);
            beaconReport = report;
        }
    }

    public void report(BeaconEventBuilder event) {
        // Reads the volatile field once, so the check and the send use the same instance.
        TMSBeaconReport report = beaconReport;
        if (initialized.get() && report != null) {

            ReportEvent reportEvent = event.toReportEvent();
            report.onReport(reportEvent);
        }
    }

}
