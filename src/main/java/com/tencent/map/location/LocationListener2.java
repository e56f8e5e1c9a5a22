/*
 * Callback contract that is handed each new NavLocation fix.
 */
package com.tencent.map.location;

interface LocationListener2 {
    void onLocationChanged(NavLocation loc);
}
