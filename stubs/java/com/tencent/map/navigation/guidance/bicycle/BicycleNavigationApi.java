package com.tencent.map.navigation.guidance.bicycle;

import com.tencent.map.navigation.guidance.GreenTravelNavigationApi;

/** Stand-in (bicycle guidance engine; the native engine can't run here): ride guidance of GreenTravelNavigationApi. */
public class BicycleNavigationApi extends GreenTravelNavigationApi {
    /** electric: an e-bike (faster) rather than a bicycle. */
    public BicycleNavigationApi(boolean electric) {
    }

    public void setListener(BicycleEventListener listener) {
        setEventListener(listener);
    }
}
