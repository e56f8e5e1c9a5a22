/*
 * Holds the outcome of a report send as plain mutable fields: result, status and error codes, a
 * timeout, a retry count and a request id. They are read and written only through getters and
 * setters, with no checks on any value, and every int starts at zero.
 */
package com.tencent.map.navi.beacon.report;

public class BeaconResponse {

    private int resultCode = 0;
    private int statusCode = 0;
    private int timeOut = 0;
    private int retryCount = 0;
    private int errorCode = 0;
    /**
     * No initializer, so getRequestId returns null until setRequestId is called.
     */
    private String requestId;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
