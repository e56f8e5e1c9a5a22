package com.tencent.map.navi.support.logutil;

/** Navigation SDK class (missing from the first commit): one queued log line, linked to the next. */
public class LogItem {
    private long logTime, threadId;
    private int logLevel, reportLevel;
    private String tag, message;
    private Throwable trace;
    private LogItem next;

    public long getLogTime() { return logTime; }
    public void setLogTime(long v) { logTime = v; }
    public long getThreadId() { return threadId; }
    public void setThreadId(long v) { threadId = v; }
    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int v) { logLevel = v; }
    public int getReportLevel() { return reportLevel; }
    public void setReportLevel(int v) { reportLevel = v; }
    public String getTag() { return tag; }
    public void setTag(String v) { tag = v; }
    public String getMessage() { return message; }
    public void setMessage(String v) { message = v; }
    public Throwable getTrace() { return trace; }
    public void setTrace(Throwable v) { trace = v; }
    public LogItem getNext() { return next; }

    /** Links the next item (replace false keeps an existing link). */
    public void changeNext(LogItem item, boolean replace) {
        if (replace || next == null) next = item;
    }

    void reset() {
        tag = message = null;
        trace = null;
        next = null;
    }
}
