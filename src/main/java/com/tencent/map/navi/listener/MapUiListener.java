/*
 * Map UI callbacks with empty default bodies, so a subclass overrides only what it needs.
 */
package com.tencent.map.navi.listener;

public abstract class MapUiListener extends NaviListener {
    public void setMapLocked(boolean mapLocked) {
    }

    public void setIsDefaultRes(boolean defaultRes) {
    }

    public void setTrafficBubbleEnabled(boolean enabled) {
    }
}
