package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.GreenTravelNavigationApi;

/** Stand-in (walk guidance engine; the native engine can't run here): walk guidance of GreenTravelNavigationApi. */
public class WalkNavigationApi extends GreenTravelNavigationApi {
    public void setListener(WalkEventListener listener) {
        setEventListener(listener);
    }
}
