package com.tencent.map.tools.net;

import android.content.Context;

import com.tencent.map.tools.net.adapter.URLNetImpl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (map SDK network library): holds the HTTP adapter and the URL-to-statistics-tag rules. */
public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private final Map<String, String> flowRules = new HashMap<>();
    private URLNetImpl adapter;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean available() {
        return adapter != null;
    }

    public synchronized void setAdapter(Context context, URLNetImpl adapter) {
        this.adapter = adapter;
    }

    public synchronized void appendNetFlowRules(Map<String, String> rules) {
        if (rules != null) flowRules.putAll(rules);
    }

    /** A request through the adapter (a plain URLNetImpl until one is set). */
    public synchronized NetRequest.NetRequestBuilder builder() {
        if (adapter == null) adapter = new URLNetImpl();
        return new NetRequest.NetRequestBuilder(adapter);
    }
}
