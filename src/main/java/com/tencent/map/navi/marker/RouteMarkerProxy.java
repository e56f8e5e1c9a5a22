/*
 * Extends NaviMarkerView with the route-side calls that feed it: the route list, the selected
 * route, attached-point progress updates, visible-region margins and overlay visibility.
 */
package com.tencent.map.navi.marker;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.Route;

import java.util.List;

public interface RouteMarkerProxy extends NaviMarkerView {

    void updateRoutes(List<Route> routes, String currentRouteId);

    void selectRoute(String routeID);

    void updateAttachedPoint(AttachedPoint point);

    void clearRoutes();

    @Override
    void setMarkersVisible(boolean enable);

    /**
     * Margins are in the same screen units the implementation compares against projected pixel
     * positions.
     */
    void setVisibleRegionMargin(int topMargin, int leftMargin, int bottomMargin, int rightMargin);

    void setOverlayVisible(boolean visible);
}
