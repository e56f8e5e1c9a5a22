/*
 * Extends NavEngineListener with the callbacks an engine delivers during guidance: arrival, stop,
 * reroute start and end, passed waypoints, show and hide calls for recommended routes, hide calls
 * for the enlarged intersection and guided lane, and updates of cameras, lanes, speed, remaining
 * figures, routes, traffic data and tips. Callbacks with no parameters carry only the fact that
 * the event happened.
 */
package com.tencent.map.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.engine.miscellaneous.CameraGroup;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.TipsDistance;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.listener.bubble.TrafficBubbleInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;

import java.util.ArrayList;

public abstract interface NaviEngineListener
  extends NavEngineListener
{
  public abstract void onArrivedDestination2();
  
  public abstract void onEnterIdleSection(IdleRangeInfo idleRangeInfo);
  
  public abstract void onHideEnlargedIntersection();
  
  public abstract void onHideGuidedLane();
  
  public abstract void onHideRecommendRoute(RecommendRouteInfo recommendRouteInfo);
  
  public abstract void onNavigationStop();
  
  public abstract void onUpdateDistanceOfTipsType(TipsDistance tipsDistance);
  
  /**
   * Identifies the passed waypoint by an int index only.
   */
  public abstract void onPassedWayPoint(int pointIndex);
  
  public abstract void onRerouteEnd();
  
  public abstract void onRerouteStart();
  
  public abstract void onShowRecommendRoute(RecommendRouteInfo recommendRouteInfo);
  
  public abstract void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo);
  
  public abstract void onShowTrafficEvent(RouteTrafficEvent routeTrafficEvent);
  
  public abstract void onUpdateCameras(ArrayList<CameraGroup> groups);
  
  public abstract void onUpdateLaneInfo(LaneInfo laneInfo);
  
  public abstract void onUpdateNavigationData(NavigationData navigationData);
  
  public abstract void onUpdateParallelRoad(ParallelRoadStatus parallelRoadStatus);
  
  public abstract void onUpdateRemainInfo(int distance, int time, int lights);
  
  public abstract void onUpdateRouteState(InertialLocation inertialLocation);
  
  public abstract void onUpdateRoutes(ArrayList<Route> routes);
  
  public abstract void onUpdateSpeed(float speed);
  
  /**
   * Traffic data arrives as a raw byte array; this interface leaves its decoding to the
   * implementer.
   */
  public abstract void onUpdateTrafficData(byte[] data);
  
  /**
   * Tip strings arrive together with a route id string, unlike onUpdateVoiceTips, which passes the
   * tips alone.
   */
  public abstract void onUpdateTrafficTips(ArrayList<String> tips, String routeId);
  
  public abstract void onUpdateVoiceTips(ArrayList<String> tips);
}
