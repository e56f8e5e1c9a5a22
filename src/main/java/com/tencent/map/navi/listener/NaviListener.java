/*
 * Base type for listeners. The default getChildren returns a new empty list on each call.
 */
package com.tencent.map.navi.listener;

import java.util.ArrayList;

public abstract class NaviListener {
    public ArrayList<NaviListener> getChildren() {
        return new ArrayList<>();
    }
}
