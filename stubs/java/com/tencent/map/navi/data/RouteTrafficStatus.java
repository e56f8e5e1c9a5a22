package com.tencent.map.navi.data;

import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/** Stand-in (navigation SDK API class): traffic of a route for the traffic bar and route colouring. */
public class RouteTrafficStatus {
    private String routeId;
    private int totalDistance, leftDistance;
    private ArrayList<LatLng> points;
    private ArrayList<TrafficItem> trafficItems;
    private ArrayList<Integer> polylineColors, polylineIndexs;
    private ArrayList<RouteTrafficEvent> routeTrafficEvents;

    public String getRouteId() { return routeId; }
    public void setRouteId(String v) { routeId = v; }
    public int getTotalDistance() { return totalDistance; }
    public void setTotalDistance(int v) { totalDistance = v; }
    public int getLeftDistance() { return leftDistance; }
    public void setLeftDistance(int v) { leftDistance = v; }
    public ArrayList<LatLng> getPoints() { return points; }
    public void setPoints(ArrayList<LatLng> v) { points = v; }
    public ArrayList<TrafficItem> getTrafficItems() { return trafficItems; }
    public void setTrafficItems(ArrayList<TrafficItem> v) { trafficItems = v; }
    public ArrayList<Integer> getPolylineColors() { return polylineColors; }
    public void setPolylineColors(ArrayList<Integer> v) { polylineColors = v; }
    public ArrayList<Integer> getPolylineIndexs() { return polylineIndexs; }
    public void setPolylineIndexs(ArrayList<Integer> v) { polylineIndexs = v; }
    public ArrayList<RouteTrafficEvent> getRouteTrafficEvents() { return routeTrafficEvents; }
    public void setRouteTrafficEvents(ArrayList<RouteTrafficEvent> v) { routeTrafficEvents = v; }
}
