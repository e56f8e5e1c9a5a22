/*
 * Declares the controls a location implementation offers: taking a location signal, starting,
 * pausing and resuming all location, starting and stopping common location, querying a delay by
 * type, and starting or stopping route matching.
 */
package com.tencent.map.location.core;

import com.tencent.map.fusionlocation.LocationSignal;

interface LocationControl {

    void setLocationSignal(LocationSignal locationSignal);

    void startAllLocation();

    void resumeAllLocation();

    void pauseAllLocation();

    void startCommonLocation();

    void stopCommonLocation();

    long queryLocationDelay(int type);

    long startRouteMatch(int routeMode);

    void stopRouteMatch();
}
