package com.tencent.mapsdk.shell.events;

import java.util.HashMap;

/** Stand-in (map SDK shell): a network traffic statistics event. */
public class NetFlowEvent extends ReportEvent {
    public NetFlowEvent(NetFlowEventModel m) {
        super("netflow_" + m.tag, new HashMap<String, String>());
        params.put("up", String.valueOf(m.uploadKb));
        params.put("down", String.valueOf(m.downloadKb));
        params.put("cost", String.valueOf(m.endTime - m.startTime));
        params.put("status", String.valueOf(m.statusCode));
        params.put("url", String.valueOf(m.url));
    }
}
