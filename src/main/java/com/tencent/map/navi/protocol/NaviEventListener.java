/*
 * Listener with one no-argument callback that carries no event data.
 */
package com.tencent.map.navi.protocol;

public interface NaviEventListener {
    void onEvent();
}
