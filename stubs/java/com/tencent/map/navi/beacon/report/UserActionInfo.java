package com.tencent.map.navi.beacon.report;

/** Stand-in (navigation SDK data class): a user action during navigation, for statistics. */
public class UserActionInfo {
    private final String action, sessionId, extra;

    public UserActionInfo(String action, String sessionId, String extra) {
        this.action = action;
        this.sessionId = sessionId;
        this.extra = extra;
    }

    public String getAction() { return action; }
    public String getSessionId() { return sessionId; }
    public String getExtra() { return extra; }
}
