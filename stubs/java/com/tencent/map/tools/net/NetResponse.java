package com.tencent.map.tools.net;

/** Stand-in (map SDK network library): an HTTP answer, or the exception that kept it from arriving. */
public class NetResponse {
    public int statusCode;
    public byte[] data;
    public int contentLength;
    public Exception exception;

    /** Whether an answer arrived. */
    public boolean available() {
        return exception == null && statusCode > 0;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
