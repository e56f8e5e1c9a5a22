package com.tencent.map.navi.support.net;

/** Stand-in (navigation SDK network helper): an answer: success is HTTP 2xx; the body as text. */
public class NetResult {
    private final int statusCode;
    private final String data;

    public NetResult(int statusCode, String data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public boolean success() {
        return statusCode >= 200 && statusCode < 300;
    }

    public String getData() {
        return data;
    }
}
