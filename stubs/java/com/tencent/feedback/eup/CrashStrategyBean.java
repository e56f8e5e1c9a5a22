package com.tencent.feedback.eup;

/** Stand-in (crash report SDK): what is captured for ANRs. */
public class CrashStrategyBean {
    private boolean catchAnrTrace, recordAnrMainStack;

    public void setEnableCatchAnrTrace(boolean v) { catchAnrTrace = v; }
    public void setEnableRecordAnrMainStack(boolean v) { recordAnrMainStack = v; }
    public boolean isEnableCatchAnrTrace() { return catchAnrTrace; }
    public boolean isEnableRecordAnrMainStack() { return recordAnrMainStack; }
}
