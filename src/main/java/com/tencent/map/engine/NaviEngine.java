/*
 * Declares the input side of a navigation engine: callers feed it routes, traffic batches with a
 * group index, matched locations, timestamps and raw reflux bytes, and set its city, mode, mute
 * and pause state. A NavEngineListener reaches it through setHeadInfo or onRefluxHead.
 */
package com.tencent.map.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.navi.car.RouteSession;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;

public abstract interface NaviEngine
{
  public abstract void forceReflux();
  
  public abstract void onCarEvent(RouteSession routeManager, int action);
  
  public abstract void onMatchLocation(MatchLocationInfo matchLocationInfo);
  
  public abstract void onRefluxData(byte[] buff);
  
  /**
   * Takes a guid string together with the same listener type that setHeadInfo receives.
   */
  public abstract void onRefluxHead(String guid, NavEngineListener uiListener);
  
  public abstract void onRoutes(ArrayList<Route> routes);
  
  public abstract void onSetOption(String routeId, boolean isForBeacon);
  
  public abstract void onStart();
  
  public abstract void onTimestamp(long timestamp);
  
  public abstract void onTrafficBatch(TrafficBatchRsp rsp, int groupIndex);
  
  public abstract void release();
  
  public abstract void requestTts();
  
  public abstract void setCity(String city);
  
  public abstract void setHeadInfo(NavEngineListener uiListener);
  
  public abstract void setMode(int mode);
  
  public abstract void setMuted(boolean quiet);
  
  public abstract void setPaused(boolean on);
}
