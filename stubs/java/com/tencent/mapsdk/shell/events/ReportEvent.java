package com.tencent.mapsdk.shell.events;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (map SDK shell): a statistics event of the map/navigation SDKs. */
public class ReportEvent {
    public final String name;
    public final Map<String, String> params;
    public boolean realtime;

    public ReportEvent(String name, Map<String, String> params) {
        this.name = name;
        this.params = params != null ? params : new HashMap<String, String>();
    }
}
