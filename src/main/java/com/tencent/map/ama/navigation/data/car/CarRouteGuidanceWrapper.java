/*
 * Forwards car route guidance calls to one CarNavigationApi. Each wrapper creates that API in its
 * constructor and attaches the event, statistics and behavior listeners there. Most methods pass
 * their arguments straight through. setRoute also sets navi mode 0 after handing over the route,
 * and setTtsMode logs a rejected mode instead of returning the result. After releaseApi the API
 * reference is null, so the forwarding methods must not be called again on that wrapper.
 */
package com.tencent.map.ama.navigation.data.car;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.LoggerConfig;
import com.tencent.map.navigation.guidance.car.CarNavigationApi;
import com.tencent.map.navigation.guidance.car.GuidanceBehaviorEventListener;
import com.tencent.map.navigation.guidance.car.GuidanceEventListener;
import com.tencent.map.navigation.guidance.car.GuidanceStatisticsListener;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * 车导航Wrapper
 */
public class CarRouteGuidanceWrapper {
    private CarNavigationApi navigationApi;

    public CarRouteGuidanceWrapper(CarEventListener eventListener, CarStatisticsListener statisticsListener, CarBehaviorListener behaviorListener) {
        navigationApi = new CarNavigationApi();
        navigationApi.setListener(eventListener);
        navigationApi.setStatistics(statisticsListener);
        navigationApi.setBehaviorListener(behaviorListener);
        // Switches the guidance logger off each time a wrapper is built, after the listeners are
        // attached.
        LoggerConfig.getLoggerConfig().setLogOn(false);
    }

    public boolean isAvailable() {
        return false;
    }

    /**
     * The wrapper takes isEmpty first but hands mode first to setMode, so callers follow this
     * method's order, not the API's.
     */
    public void setGuidanceMode(Boolean isEmpty, Boolean mode) {
        navigationApi.setMode(mode, isEmpty);
    }

    public void setMainRoute(String routeGuid, boolean useEngine) {
        navigationApi.setMainRoute(routeGuid, useEngine);
    }

    public void forceReflux() {
        navigationApi.forceReflux();
    }

    public void setTtsMode(int ttsMode) {
        if (!navigationApi.setTTSMode(ttsMode)) {
            TLog.e("[RouteGuidanceWrapper]", 1, "set tts mode fail:" + ttsMode);
        }
    }

    public void setEstrella(int estrella) {
        navigationApi.setEstrella(estrella);
    }

    public void setMatchService(long mMatchServiceAddress) {
        navigationApi.setMatchService(mMatchServiceAddress);
    }

    public void releaseApi() {
        navigationApi = null;
    }

    public void handleData(byte[] packet) {
    }

    public void clearCompanionRoutes() {
        navigationApi.clearCompanionRoutes();
    }

    public void setRoute(RoutePlanVisitor routeVisitor, SetRouteParam param) {
        navigationApi.setRoute(routeVisitor, param);
        // Runs after setRoute, so each new route leaves the API in navi mode 0.
        navigationApi.setNaviMode(0);
    }

    public void setMatchPoint(MatchLocationInfo matchLocation, int index) {
        navigationApi.setMatchPoint(matchLocation, index);
    }

    public void updateGuidance(RouteUpdateVisitor routeVisitor) {
        navigationApi.updateGuidance(routeVisitor);
    }

    /**
     * Adds nothing to its base class; it only gives the constructor's parameter its own type, as
     * the two listener classes below do.
     */
    public static class CarBehaviorListener extends GuidanceBehaviorEventListener {
    }

    public static class CarEventListener extends GuidanceEventListener {
    }

    public static class CarStatisticsListener extends GuidanceStatisticsListener {
    }
}
