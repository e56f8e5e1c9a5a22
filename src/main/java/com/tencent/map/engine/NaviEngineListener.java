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
  
  public abstract void onEnterIdleSection(IdleRangeInfo paramIdleRangeInfo);
  
  public abstract void onHideEnlargedIntersection();
  
  public abstract void onHideGuidedLane();
  
  public abstract void onHideRecommendRoute(RecommendRouteInfo paramRecommendRouteInfo);
  
  public abstract void onNavigationStop();
  
  public abstract void onUpdateDistanceOfTipsType(TipsDistance paramTipsDistance);
  
  public abstract void onPassedWayPoint(int paramInt);
  
  public abstract void onRerouteEnd();
  
  public abstract void onRerouteStart();
  
  public abstract void onShowRecommendRoute(RecommendRouteInfo paramRecommendRouteInfo);
  
  public abstract void onShowTrafficBubble(TrafficBubbleInfo paramTrafficBubbleInfo);
  
  public abstract void onShowTrafficEvent(RouteTrafficEvent paramRouteTrafficEvent);
  
  public abstract void onUpdateCameras(ArrayList<CameraGroup> paramArrayList);
  
  public abstract void onUpdateLaneInfo(LaneInfo paramLaneInfo);
  
  public abstract void onUpdateNavigationData(NavigationData paramNavigationData);
  
  public abstract void onUpdateParallelRoad(ParallelRoadStatus paramParallelRoadStatus);
  
  public abstract void onUpdateRemainInfo(int paramInt1, int paramInt2, int paramInt3);
  
  public abstract void onUpdateRouteState(InertialLocation paramInertialLocation);
  
  public abstract void onUpdateRoutes(ArrayList<Route> paramArrayList);
  
  public abstract void onUpdateSpeed(float paramFloat);
  
  public abstract void onUpdateTrafficData(byte[] paramArrayOfByte);
  
  public abstract void onUpdateTrafficTips(ArrayList<String> paramArrayList, String paramString);
  
  public abstract void onUpdateVoiceTips(ArrayList<String> paramArrayList);
}
