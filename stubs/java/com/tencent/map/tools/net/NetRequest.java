/*
 * The builder collects request settings, then send calls the adapter up to retryNum+1 times,
 * stopping at the first response without an exception, and returns the last response.
 */
package com.tencent.map.tools.net;

import com.tencent.map.tools.net.adapter.URLNetImpl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (map SDK network library): one HTTP request, sent through the manager's adapter. */
public class NetRequest {
    /** Builds and sends a request; doGet/doPost never throw, failures come in the response. */
    public static class NetRequestBuilder {
        private final URLNetImpl adapter;
        private String url, userAgent;
        private int timeout = 8000, retryNum;
        private byte[] body;
        private final Map<String, String> headers = new HashMap<>();

        NetRequestBuilder(URLNetImpl adapter) {
            this.adapter = adapter;
        }

        public NetRequestBuilder url(String url) { this.url = url; return this; }
        public NetRequestBuilder userAgent(String ua) { this.userAgent = ua; return this; }
        public NetRequestBuilder timeOut(int ms) { this.timeout = ms; return this; }
        public NetRequestBuilder retryNum(int n) { this.retryNum = n; return this; }
        public NetRequestBuilder postData(byte[] data) { this.body = data; return this; }

        public NetRequestBuilder header(Map<String, String> h) {
            if (h != null) headers.putAll(h);
            return this;
        }

        public NetResponse doGet() {
            return send("GET");
        }

        public NetResponse doPost() {
            return send("POST");
        }

        private NetResponse send(String method) {
            NetResponse r = null;
            for (int i = 0; i <= retryNum; i++) {
                r = adapter.request(method, url, body, userAgent, timeout, headers);
                if (r.exception == null) break;
            }
            return r;
        }
    }
}
