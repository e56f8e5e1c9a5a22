package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;

/** Navigation SDK API (missing from the first commit): navigation events for listeners added with addNaviListener. */
public interface TencentNaviListener {
    void onStartNavi();

    void onStopNavi();

    void onArrivedDestination();

    void onOffRoute();

    void onUpdateCurrentRoute(RouteData route);

    void onUpdateAttachedLocation(AttachedLocation location);

    void onUpdateNavigationData(NavigationData data);

    /** Non-zero when the listener spoke the prompt itself. */
    int onVoiceBroadcast(NaviTts tts);

    void onChangeRes(boolean isDay);

    void onGpsStatusChanged(boolean connected);

    void onGpsWeakNotify();

    void onGpsStrongNotify();

    void onGpsRssiChanged(int rssi);
}
