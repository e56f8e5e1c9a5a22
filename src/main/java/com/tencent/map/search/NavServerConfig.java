/*
 * Holds process-wide mutable defaults for navigation service endpoints and feature switches as
 * public statics. The route, traffic, key-check and track-upload URLs each have an alternative,
 * and nothing here picks between them.
 */
package com.tencent.map.search;

public class NavServerConfig {
    public static String routeUrl = "https://gateway.example/nav/route";
    public static String routeUrlNoScan = "https://gateway-test.example/nav/route";
    public static String trafficUrl = "https://gateway.example/nav/traffic";
    public static String trafficUrlNoScan = "https://gateway-test.example/nav/traffic";
    public static String apiKeyCheckUrl = "https://keyserver.example/mkey/index.php/mkey/check";
    public static String apiKeyCheckUrlSparta = "https://keyserver-test.example/mkey/index.php/mkey/check";
    public static String trackUploadUrl = "https://gateway.example/nav/trackupload";
    public static String trackUploadUrlNoScan = "https://gateway-test.example/nav/trackupload";
    public static String trackUploadUrlAlt = "https://gateway.example/nav/trackupload";
    /**
     * The switches are boxed Booleans, so a field set to null would throw NullPointerException
     * when unboxed in a condition.
     */
    public static Boolean isOnline = true;
    public static String ssoUrl = "https://login.example";
    public static Boolean isSsoEnabled = true;
    public static String offlineNavUrl = "https://download.example";
    public static Boolean isOfflineEnabled = true;
    public static Boolean isTrackEnabled = true;
    public static Boolean isDebug = false;
}
