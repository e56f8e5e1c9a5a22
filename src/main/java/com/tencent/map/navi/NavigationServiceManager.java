/*
 * Copies a NavigationServiceProtocol into the static fields of NavServerConfig. For each of four
 * services (authorization, search, traffic, offline navigation) the service's status picks its
 * regular or test host, and the result is logged. Two flags then follow from the outcome, and
 * three are forced off. The effects are global, so later calls overwrite earlier ones.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.NavServerConfig;
import com.tencent.map.util.ConfigHelper;

public class NavigationServiceManager {
    public static void setServiceProtocol(Context context, NavigationServiceProtocol protocol) {
        // A null protocol changes nothing, not even ConfigHelper.
        if (protocol == null) {
            return;
        }
        ConfigHelper.init(context);
        // Status 1 selects the regular host, status 2 the test host
        if (protocol.getAuthStatus() == 1) {
            NavServerConfig.apiKeyCheckUrl = protocol.getAuthHost();
        } else if (protocol.getAuthStatus() == 2) {
            NavServerConfig.apiKeyCheckUrl = protocol.getAuthHostTest();
        }
        TLog.e("navisdk", 1, "AUTHENTICATION_URL:" + NavServerConfig.apiKeyCheckUrl);
        if (protocol.getSearchStatus() == 1) {
            NavServerConfig.routeUrl = protocol.getSearchHost();
        } else if (protocol.getSearchStatus() == 2) {
            NavServerConfig.routeUrl = protocol.getSearchHostTest();
        }
        TLog.e("navisdk", 1, "CAR_ROUTE_SEARCH_URL:" + NavServerConfig.routeUrl);
        if (protocol.getTrafficStatus() == 1) {
            NavServerConfig.trafficUrl = protocol.getTrafficHost();
        } else if (protocol.getTrafficStatus() == 2) {
            NavServerConfig.trafficUrl = protocol.getTrafficHostTest();
        }
        TLog.e("navisdk", 1, "CAR_TRAFFIC_SEARCH_URL:" + NavServerConfig.trafficUrl);
        if (protocol.getOfflineNavStatus() == 1) {
            NavServerConfig.offlineNavUrl = protocol.getOfflineNavHost();
        } else if (protocol.getOfflineNavStatus() == 2) {
            NavServerConfig.offlineNavUrl = protocol.getOfflineNavHostTest();
        }
        TLog.e("navisdk", 1, "OFFLINE_ENGINE_URL:" + NavServerConfig.offlineNavUrl);
        // SSO follows the final offline URL, so a status of 3 with an earlier non-empty URL still
        // enables it; a null or "" URL disables it.
        if (TextUtils.isEmpty(NavServerConfig.offlineNavUrl)) {
            NavServerConfig.isSsoEnabled = Boolean.valueOf(false);
        } else {
            NavServerConfig.isSsoEnabled = Boolean.valueOf(true);
        }
        // Only "wgs84", in any letter case, sets debug to true; other coordinate types never set
        // it back to false.
        if (!TextUtils.isEmpty(protocol.getCoordinateType()) && protocol.getCoordinateType().toLowerCase().equals("wgs84")) {
            NavServerConfig.isDebug = Boolean.valueOf(true);
        }
        // These three flags are set to false on every call that gets past the null check.
        NavServerConfig.isOnline = Boolean.valueOf(false);
        NavServerConfig.isOfflineEnabled = Boolean.valueOf(false);
        NavServerConfig.isTrackEnabled = Boolean.valueOf(false);
    }
}
