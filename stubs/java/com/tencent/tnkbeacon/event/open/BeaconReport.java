package com.tencent.tnkbeacon.event.open;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (beacon statistics SDK; its collection service can't be had): accepts events once
 * started and keeps the latest ones in memory instead of uploading them.
 */
public final class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();
    private static final int KEEP = 200;
    private final ArrayList<BeaconEvent> events = new ArrayList<>();
    private String appKey, appVersion, channelId;
    private boolean collectProcessInfo;

    private BeaconReport() {
    }

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey;
    }

    public synchronized void setAppVersion(String v) { appVersion = v; }
    public synchronized void setChannelID(String v) { channelId = v; }
    public synchronized void setCollectProcessInfo(boolean v) { collectProcessInfo = v; }

    /** Refused (code 1) before start or without a code. */
    public synchronized EventResult report(BeaconEvent event) {
        if (appKey == null) return new EventResult(1, "beacon not started");
        if (event == null || event.getCode() == null) return new EventResult(2, "no event code");
        events.add(event);
        if (events.size() > KEEP) events.remove(0);
        return new EventResult(0, "");
    }

    public synchronized List<BeaconEvent> getReportedEvents() {
        return new ArrayList<>(events);
    }
}
