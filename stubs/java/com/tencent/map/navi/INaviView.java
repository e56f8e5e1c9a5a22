package com.tencent.map.navi;

import android.graphics.Bitmap;

import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Navigation SDK API (missing from the first commit): a view that shows navigation (panel, traffic bar, map). */
public interface INaviView {
    void onUpdateNavigationData(NavigationData data);

    void onUpdateTraffic(RouteTrafficStatus status);

    void onUpdateTraffic(String routeId, int totalDistance, int leftDistance, ArrayList<LatLng> points,
                         ArrayList<TrafficItem> trafficItems, boolean isCurrentRoute);

    void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> statuses);

    void onAddBackupRoutes(ArrayList<RouteData> routes);

    void onDeleteBackupRoutes(ArrayList<String> routeIds);

    void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems);

    void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems, RouteChangedReason reason);

    void onRouteRecommend(RecommendRouteInfo info);

    void onShowEnlargedIntersection(Bitmap bitmap);

    void onHideEnlargedIntersection();

    void onShowGuidedLane(Bitmap bitmap);

    void onShowGuidedLaneInfo(GuidedLaneInfo info);

    void onHideGuidedLane();

    void onGpsRssiChanged(int rssi);

    void onGpsWeakNotify();

    void onGpsStrongNotify();

    void onSmartLocStart();

    void onSmartLocEnd();
}
