package com.tencent.map.geolocation;

/** Stand-in (location SDK): how often and in what detail fixes are wanted. */
public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 5000;
    private int requestLevel;
    private boolean allowGps = true;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long ms) { interval = ms; return this; }
    public TencentLocationRequest setRequestLevel(int level) { requestLevel = level; return this; }
    public TencentLocationRequest setAllowGPS(boolean v) { allowGps = v; return this; }
    /**
     * In this stub these three setters drop their argument and keep no state, unlike the location
     * SDK's request, which keeps these options.
     */
    public TencentLocationRequest setAllowDirection(boolean v) { return this; }
    public TencentLocationRequest setAllowEnhancedFeatures(boolean v) { return this; }
    public TencentLocationRequest setBackGroundMode(boolean v) { return this; }

    public long getInterval() { return interval; }
    public int getRequestLevel() { return requestLevel; }
    public boolean isAllowGPS() { return allowGps; }
}
