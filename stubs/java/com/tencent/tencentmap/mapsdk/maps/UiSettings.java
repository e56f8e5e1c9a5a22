/*
 * Only stores flags; the map SDK shows or hides these controls.
 */
package com.tencent.tencentmap.mapsdk.maps;

/** Stand-in for the map SDK's UiSettings: which built-in controls the map shows. */
public class UiSettings {
    private boolean compass, myLocationButton, zoomControls;

    public void setCompassEnabled(boolean enabled) {
        this.compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControls = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
