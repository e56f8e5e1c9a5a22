/*
 * Declares the recording and checking calls that RefluxRecorder implements, apart from its upload
 * callbacks.
 */
package com.tencent.map.engine.reflux;

public abstract interface RefluxControl
{
  public abstract void recordHeadFile(byte[] paramArrayOfByte);
  
  public abstract void recordHeadInfo();
  
  public abstract void scheduleCheck();
  
  public abstract void startCheckTask();
}
