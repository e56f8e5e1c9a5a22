package com.tencent.map.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.navi.car.RouteSession;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;

public abstract interface NaviEngine
{
  public abstract void forceReflux();
  
  public abstract void onCarEvent(RouteSession paramRouteSession, int paramInt);
  
  public abstract void onMatchLocation(MatchLocationInfo paramMatchLocationInfo);
  
  public abstract void onRefluxData(byte[] paramArrayOfByte);
  
  public abstract void onRefluxHead(String paramString, NavEngineListener paramNavEngineListener);
  
  public abstract void onRoutes(ArrayList<Route> paramArrayList);
  
  public abstract void onSetOption(String paramString, boolean paramBoolean);
  
  public abstract void onStart();
  
  public abstract void onTimestamp(long paramLong);
  
  public abstract void onTrafficBatch(TrafficBatchRsp paramTrafficBatchRsp, int paramInt);
  
  public abstract void release();
  
  public abstract void requestTts();
  
  public abstract void setCity(String paramString);
  
  public abstract void setHeadInfo(NavEngineListener paramNavEngineListener);
  
  public abstract void setMode(int paramInt);
  
  public abstract void setMuted(boolean paramBoolean);
  
  public abstract void setPaused(boolean paramBoolean);
}
