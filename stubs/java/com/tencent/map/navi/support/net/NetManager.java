package com.tencent.map.navi.support.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.tools.net.adapter.URLNetImpl;
import com.tencent.map.util.ThreadPool;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in (navigation SDK network helper): asynchronous GET/POST answered on the main thread. */
public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Gets the request's id and the answer (null when none arrived). */
    public interface OnNetCallback {
        void onNetResult(int id, NetResult result);
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void get(int timeout, NetBuilder req, OnNetCallback cb) {
        send("GET", timeout, 0, req, cb);
    }

    public void post(int id, NetBuilder req, OnNetCallback cb) {
        send("POST", 8000, id, req, cb);
    }

    private void send(final String method, final int timeout, final int id, final NetBuilder req, final OnNetCallback cb) {
        ThreadPool.getExecutor().submit(() -> {
            Map<String, String> headers = new HashMap<>();
            if (req.contentType != null) headers.put("Content-Type", req.contentType);
            NetResponse r = new URLNetImpl().request(method, req.url, req.bytes, "Android_NaviSDK", timeout, headers);
            final NetResult result = r.exception != null ? null
                    : new NetResult(r.statusCode, new String(r.data, StandardCharsets.UTF_8));
            main.post(() -> cb.onNetResult(id, result));
        });
    }
}
