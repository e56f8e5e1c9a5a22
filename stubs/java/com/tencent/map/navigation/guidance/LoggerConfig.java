package com.tencent.map.navigation.guidance;

/** Stand-in (guidance engine): whether the engine logs. */
public final class LoggerConfig {
    private static final LoggerConfig INSTANCE = new LoggerConfig();
    private volatile boolean logOn;

    public static LoggerConfig getLoggerConfig() {
        return INSTANCE;
    }

    public void setLogOn(boolean on) {
        logOn = on;
    }

    public boolean isLogOn() {
        return logOn;
    }
}
