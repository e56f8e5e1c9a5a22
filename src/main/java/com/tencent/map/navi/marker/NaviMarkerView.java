/*
 * Declares the marker-view operations a navigation map exposes: a marker listener, marker
 * visibility and the backup-route bubble configuration.
 */
package com.tencent.map.navi.marker;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;

public interface NaviMarkerView {

    void setMarkerListener(RouteMarkerProxyImpl.MarkerListener listener);

    void setMarkersVisible(boolean enable);

    void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config);
}
