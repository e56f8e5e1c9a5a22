/*
 * Callback contract that is told each new integer GPS status.
 */
package com.tencent.map.location;

interface GpsStatusListener {
    void onGpsStatusChanged(int status);
}
