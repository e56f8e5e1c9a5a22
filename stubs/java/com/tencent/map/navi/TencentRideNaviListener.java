package com.tencent.map.navi;

/** Navigation SDK API (missing from the first commit): ride navigation events. */
public interface TencentRideNaviListener extends TencentNaviListener {
    void onDirectionUpdateBySensor(float direction);
}
