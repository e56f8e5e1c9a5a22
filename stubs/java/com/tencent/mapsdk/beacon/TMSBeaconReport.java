package com.tencent.mapsdk.beacon;

import com.tencent.mapsdk.shell.events.ReportEvent;
import com.tencent.tnkbeacon.event.open.BeaconEvent;
import com.tencent.tnkbeacon.event.open.BeaconReport;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (map SDK beacon reporter): hands the SDK's events, with its extra parameters, to the beacon SDK. */
public class TMSBeaconReport {
    private final Map<String, String> additional = new HashMap<>();

    public void onAdditionalParams(Map<String, String> params) {
        if (params != null) additional.putAll(params);
    }

    public void onReport(ReportEvent event) {
        if (event == null) return;
        BeaconReport.getInstance().report(BeaconEvent.builder().withCode(event.name).withParams(event.params).withParams(additional).build());
    }
}
