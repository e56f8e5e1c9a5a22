/*
 * Copies an input route into the engine's form: its points into points, and each segment's start,
 * end and road name into a MapRouteSectionWithName in names. parseRouteData clears both lists
 * first, so after a false return they are empty.
 */
package com.tencent.map.navi.route;

import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 用于封装输入的路线，并转换为引擎的数据结构，供引擎使用
 */
public class RouteSectionBuilder {

    /**
     * 路线真实数据，用于引擎算法参考
     */
    public ArrayList<LatLng> points = new ArrayList<LatLng>();

    /**
     * 路段分段信息
     */
    public ArrayList<MapRouteSectionWithName> names = new ArrayList<MapRouteSectionWithName>();

    public RouteSectionBuilder() {
    }

    public boolean parseRouteData(RouteData routeData) {
        points.clear();
        names.clear();

        // At least two segments and one point are needed; otherwise false is returned with the
        // lists already cleared.
        if (routeData == null || routeData.getSegments() == null || routeData.getSegments().size() < 2) {
            return false;
        }

        if(routeData.getRoutePoints() == null || routeData.getRoutePoints().size() == 0){
            return false;
        }

        points.addAll(routeData.getRoutePoints());

        for (int i = 0; i < routeData.getSegments().size(); i++) {
            RouteSegment routeSectionBeans = routeData.getSegments().get(i);
            // Null segments are skipped, so names can hold fewer entries than the input.
            if(routeSectionBeans == null){
                continue;
            }
            MapRouteSectionWithName temp = new MapRouteSectionWithName();
            temp.startNum = routeSectionBeans.getStartNum();
            temp.endNum = routeSectionBeans.getEndNum();
            // Names that StringUtils.isEmpty reports as empty are stored as an empty string.
            if(!StringUtils.isEmpty(routeSectionBeans.roadName)){
                temp.roadName = routeSectionBeans.roadName;
            }else{
                temp.roadName = "";
            }
            names.add(temp);
        }
        return true;
    }

}
