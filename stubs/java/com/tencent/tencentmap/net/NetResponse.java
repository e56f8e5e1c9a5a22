package com.tencent.tencentmap.net;

/** Stand-in (map SDK network library): the compatibility form of an HTTP answer. */
public class NetResponse {
    public int statusCode;
    public byte[] data;
    public int contentLength;
    public Exception exception;

    public NetResponse() {
    }

    public NetResponse(com.tencent.map.tools.net.NetResponse r) {
        statusCode = r.statusCode;
        data = r.data;
        contentLength = r.contentLength;
        exception = r.exception;
    }

    public boolean available() {
        return exception == null && statusCode > 0;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
