package com.tencent.tnkbeacon.event.open;

/** Stand-in (beacon statistics SDK): outcome of reporting an event (errorCode 0 accepted). */
public class EventResult {
    public final int errorCode;
    public final String errMsg;

    public EventResult(int errorCode, String errMsg) {
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }
}
