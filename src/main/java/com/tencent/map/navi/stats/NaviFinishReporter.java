/*
 * Collects a navigation session's statistics through the NaviStatsBase callbacks. When navigation
 * stops, it turns them into a NaviStatsSnapshot and sends it through
 * BeaconHelper.sendNaviFinishEvent. onStopNavi fixes the order: it records the stop time, builds
 * and reports the snapshot, then releases state, so the snapshot sees values before release clears
 * them. Snapshot fields keep -1 or 0 defaults when their source data was never received.
 */
package com.tencent.map.navi.stats;

import android.content.Context;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.util.GeoUtils2;

import java.util.HashMap;

public class NaviFinishReporter extends NaviStatsBase {

    /**
     * Only NaviStatsSnapshot instances are sent. Any other type, or null, fails instanceof and is
     * ignored.
     */
    public <T> void report(T obj) {
        if (obj instanceof NaviStatsSnapshot) {
            BeaconHelper.sendNaviFinishEvent((NaviStatsSnapshot) obj);
        }
    }

    /**
     * Calls initBeacon on the base before the reporter is used.
     */
    public NaviFinishReporter(Context context) {
        super.initBeacon(context);
    }

    /**
     * The -1 defaults remain in place when the matching source data is missing at stop time.
     */
    public static class NaviStatsSnapshot {
        public int yawCount;
        public long usedTime;
        public int timeLeft = -1;
        public int routeDistanceLeft = -1;
        public int beelineDistanceLeft = -1;
        public int enlargeTotalCount = 0;
        public int enlargeSuccessCount = 0;
        public int naviScene = 0;
        public int originalEta = -1;
        public int originalDistance = -1;
        public int backupShownCount = 0;
        public String sessionId;

        public int getNaviScene() {
            return naviScene;
        }

        public int getYawCount() {
            return yawCount;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getTimeLeft() {
            return timeLeft;
        }

        public int getRouteDistanceLeft() {
            return routeDistanceLeft;
        }

        public int getBeelineDistanceLeft() {
            return beelineDistanceLeft;
        }

        public int getEnlargeTotalCount() {
            return enlargeTotalCount;
        }

        public int getEnlargeSuccessCount() {
            return enlargeSuccessCount;
        }

        public int getOriginalEta() {
            return originalEta;
        }

        public int getOriginalDistance() {
            return originalDistance;
        }

        public int getBackupShownCount() {
            return backupShownCount;
        }

        public long getUsedTime() {
            return usedTime;
        }

        /**
         * Keys here use their own spellings, such as used_time and showBackupNum. A null sessionId
         * becomes "null", and ext is always empty.
         */
        public HashMap<String, String> toParamMap(){
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("showBackupNum", ""+backupShownCount);
            map.put("yaw_count", "" + yawCount);
            map.put("used_time", "" + usedTime);
            map.put("time_left", "" + timeLeft);
            map.put("beeline_distance_left", "" + beelineDistanceLeft);
            map.put("route_distance_left", "" + routeDistanceLeft);
            map.put("enlarge_total_count", "" + enlargeTotalCount);
            map.put("enlarge_succ_count", "" + enlargeSuccessCount);
            map.put("naviScene", ""+naviScene);
            map.put("originalEta", ""+originalEta);
            map.put("originalDistance", ""+originalDistance);
            map.put("sessionId", ""+sessionId);
            map.put("ext", "");
            return map;
        }
    }

    @Override
    public void onStopNavi() {
        // Must run first so stopTime is set before buildSnapshot reads it.
        super.onStopNavi();
        report(buildSnapshot());
        super.onCarStop();
        // Runs after reporting, because it resets the counters the snapshot copied.
        super.release();
    }

    private NaviStatsSnapshot buildSnapshot() {
        NaviStatsSnapshot naviStatsSnapshot = new NaviStatsSnapshot();
        naviStatsSnapshot.yawCount = offRouteCount;
        // Milliseconds to whole seconds by integer division, so 125,500 ms gives 125.
        naviStatsSnapshot.usedTime = (stopTime - startTime) / 1000;
        if (navigationData != null) {
            // getLeftTime is multiplied by 60, so 12 gives 720. Both fields stay -1 if no
            // navigation data arrived.
            naviStatsSnapshot.timeLeft = navigationData.getLeftTime() * 60;
            naviStatsSnapshot.routeDistanceLeft = navigationData.getLeftDistance();
        }
        if (attachedLocation != null && destination != null) {
            // The straight-line distance from the last valid location to the route's end,
            // truncated by the int cast. It needs both values, otherwise it stays -1.
            naviStatsSnapshot.beelineDistanceLeft = (int) GeoUtils2.distanceBetween(
                    attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude(),
                    destination.getLatitude(), destination.getLongitude());
        }
        naviStatsSnapshot.enlargeSuccessCount = enlargeSuccessCount;
        naviStatsSnapshot.enlargeTotalCount = enlargeCount;
        naviStatsSnapshot.naviScene = naviScene;
        naviStatsSnapshot.originalEta = originalEta;
        naviStatsSnapshot.originalDistance = originalDistance;
        naviStatsSnapshot.sessionId = sessionId;
        naviStatsSnapshot.backupShownCount = backupShownCount;
        return naviStatsSnapshot;
    }
}
