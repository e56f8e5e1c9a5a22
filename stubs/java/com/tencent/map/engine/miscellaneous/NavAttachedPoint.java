package com.tencent.map.engine.miscellaneous;

import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Stand-in (navigation SDK data class): the engine's matched position of the car on a route. */
public class NavAttachedPoint {
    /** How the map camera frames what is ahead. */
    public static final class EnlargedStrategy {
        public static final int NORMALROUTE_ENLARGED = 0;
        public static final int INTERSECTION_ENLARGED = 1;
        public static final int CURVE_ENLARGED = 2;
        public static final int TRAFFICJAM_ENLARGED = 3;

        private EnlargedStrategy() {
        }
    }

    public String routeID;
    public boolean isValidAttach;
    /** Raw location, and the point on the route it is attached to. */
    public LatLng location, attached;
    public int segmentIndex, prePointIndex = -1, nextIntersectionPointIndex;
    public int nextIntersectionDistance, preIntersectionDistance;
    public int remainDistance, remainTime, remainTrafficLightCount;
    public float roadDirection, locationDirection, velocity, accuarcy, actionLength;
    public double altitude;
    public long timeStamp;
    public String provider;
    public boolean mockGPS, highway;
    public int source;
    public float overlookingFor2D, zoomlevelFor2D, overlookingFor3D, zoomlevelFor3D;
    public int enlargedStrategy;
    public LatLng enlargedEventPoint;
    public NavAttachedListener eventPoint;
    public ArrayList<BackupRoutePoint> backupRoutePoints;
}
