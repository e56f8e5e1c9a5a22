/*
 * Turns car-navigation events into beacon reports about backup routes. onCarEvent dispatches by
 * event id: 1 reports each listed route id with type 0, 2 reports each with type 1 and delete type
 * 0, and 3 reports one route id with type 1 and delete type 1. Event 4 stores the session id that
 * is stamped on later reports. Events sent before event 4 carry a null session id.
 */
package com.tencent.map.navi.base.backup;

import android.content.Context;

import com.tencent.map.navi.base.AbstractCarNavigator;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.car.CarRouteInfo.RouteData2;
import com.tencent.map.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BackupRouteSender extends AbstractCarNavigator {

    /**
     * Only event 4 writes this field. Each send copies it once, so one batch shares a single
     * value.
     */
    private String sessionId;

    public BackupRouteSender(Context context) {
        // Beacon setup runs before any event can be reported.
        super.initBeacon(context);
    }

    private void sendRouteRemoval(String routeId) {
        // A null or empty id sends nothing.
        if (StringUtils.isEmpty(routeId)) {
            return;
        }
        String sessionId = this.sessionId;
        sendBeaconEvent(BackupRouteEvent.create()
                .setSessionId(sessionId).setType(1).setRouteID(routeId).setDeleteType(1));
    }

    private void sendRouteAdditions(ArrayList<String> routeIds) {
        if (routeIds == null || routeIds.isEmpty()) {
            return;
        }
        String sessionId = this.sessionId;
        for (String id : routeIds) {
            sendBeaconEvent(BackupRouteEvent.create()
                    .setSessionId(sessionId).setType(0).setRouteID(id));
        }
    }

    private void sendRouteUpdates(ArrayList<String> routeIds) {
        if (routeIds == null || routeIds.isEmpty()) {
            return;
        }
        String sessionId = this.sessionId;
        for (String id : routeIds) {
            sendBeaconEvent(BackupRouteEvent.create()
                    .setSessionId(sessionId).setType(1).setRouteID(id).setDeleteType(0));
        }
    }

    @Override
    public void onCarEvent(int id, Object callback) {
        // Unknown ids, and payloads of the wrong type, are ignored without a report.
        switch(id) {
            case 1:
                if (callback instanceof RouteData2) {
                    sendRouteAdditions(((RouteData2) callback).routeIds);
                }
                break;
            case 2:
                if (callback instanceof RouteData2) {
                    sendRouteUpdates(((RouteData2) callback).routeIds);
                }
                break;
            case 3:
                if (callback instanceof String) {
                    sendRouteRemoval((String) callback);
                }
                break;
            case 4:
                if (callback instanceof String) {
                    sessionId = (String) callback;
                }
                break;
        }
    }

    /**
     * Accepts any type but forwards only BackupRouteEvent instances to BeaconHelper; other objects
     * are dropped.
     */
    public <T> void sendBeaconEvent(T beaconEvent) {

        if (beaconEvent instanceof BackupRouteEvent) {
            BackupRouteEvent backupRouteEvent = (BackupRouteEvent) beaconEvent;
            BeaconHelper.sendBackupRouteEvent(backupRouteEvent);
        }

    }

    /**
     * Fluent builder for one report. Its private constructor means instances come only from
     * create().
     */
    public static class BackupRouteEvent {

        private int type;
        private String sessionId;
        private String routeID;
        private int deleteType;

        private BackupRouteEvent() {

        }

        public String getSessionId() {
            return sessionId;
        }

        public int getDeleteType() {
            return deleteType;
        }

        public static BackupRouteEvent create() {
            return new BackupRouteEvent();
        }

        public BackupRouteEvent setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Builds the key/value payload. deleteType is added only when type is non-zero, so a type
         * 0 map has three keys. Null ids are stored as null values.
         */
        public HashMap<String, String> toMap() {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type + "");
            params.put("routeid", routeID);
            params.put("sessionID", sessionId);
            if (type != 0) {
                params.put("deleteType", deleteType + "");
            }
            return params;
        }

        public String getRouteID() {
            return routeID;
        }

        public int getType() {
            return type;
        }

        public BackupRouteEvent setType(int type) {
            this.type = type;
            return this;
        }

        public BackupRouteEvent setDeleteType(int deleteType) {
            this.deleteType = deleteType;
            return this;
        }

        public BackupRouteEvent setRouteID(String routeID) {
            this.routeID = routeID;
            return this;
        }
    }
}
