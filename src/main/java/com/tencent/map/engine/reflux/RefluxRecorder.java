package com.tencent.map.engine.reflux;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.fileutils.FileUtils;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.FileUtil;
import com.tencent.map.util.NaviDirUtil;

import java.io.File;
import java.util.Collection;

public class RefluxRecorder
  implements RefluxUploader.RefluxCallback, RefluxControl
{
  private static final byte[] LOCK = new byte[0];
  private AsyncTask<Void, Void, Void> checkTask;
  private Context context;
  private RefluxUploader engine;
  private RefluxInfo headInfo;
  private HandlerThread handlerThread;
  private RefluxHandler refluxHandler;
  private String refluxFileName;
  private RefluxCache refluxStore;
  private boolean paused = false;
  private int retryCount = 0;
  
  private RefluxRecorder() {}
  
  public RefluxRecorder(Context paramContext, RefluxInfo paramRefluxInfo)
  {
    this.context = paramContext.getApplicationContext();
    if (paramRefluxInfo == null)
    {
      TLog.e("navi", 1, "engine record reflux: no head of reflux");
      return;
    }
    if (this.handlerThread == null) {
      startHandlerThread();
    }
    this.engine = new RefluxUploader(paramContext, this);
    long l = System.currentTimeMillis();
    paramRefluxInfo.fileName = ("reflux" + l + String.valueOf(""));
    paramRefluxInfo.createTime = l;
    this.headInfo = paramRefluxInfo;
    this.refluxStore = new RefluxCache(paramContext);
    this.refluxStore.saveHead(paramRefluxInfo);
  }
  
  // Returns the first earlier reflux file that still has a cached head; files without one are deleted.
  private String findRefluxFile(Context paramContext)
  {
    File localFile = new File(NaviDirUtil.getRefluxDir(paramContext));
    if (!localFile.isDirectory()) {
      return null;
    }
    Collection<File> localCollection;
    try
    {
      localCollection = FileUtils.listFiles(localFile, FileUtils.createFilter(""), null);
    }
    catch (Exception localException)
    {
      TLog.e("navi", 1, "checkReflux" + localException.getMessage());
      return null;
    }
    if (localCollection.size() == 0) {
      return null;
    }
    for (File localRefluxFile : localCollection) {
      if ((this.headInfo != null) && (!localRefluxFile.getName().equals(this.headInfo.fileName)))
      {
        if (this.refluxStore.findHead(localRefluxFile.getName()) == null)
        {
          FileUtil.delete(FileUtil.getFile(paramContext, "reflux" + File.separator + localRefluxFile.getName()));
          continue;
        }
        return localRefluxFile.getName();
      }
    }
    return null;
  }
  
  private void finishRecording()
  {
    if ((!this.paused) && (this.engine != null) && (this.headInfo != null))
    {
      this.refluxFileName = this.headInfo.fileName;
      this.engine.writeHead(this.headInfo);
    }
    if (this.refluxHandler != null)
    {
      this.refluxHandler.removeMessages(0);
      this.refluxHandler.removeCallbacksAndMessages(null);
      this.refluxHandler.getLooper().quit();
      this.refluxHandler = null;
    }
  }
  
  public static byte[] getLock()
  {
    return LOCK;
  }
  
  private void sendRefluxFile(String paramString)
  {
    if ((!this.paused) && (this.engine != null))
    {
      this.refluxFileName = paramString;
      RefluxInfo localRefluxInfo = this.refluxStore.findHead(paramString);
      this.engine.writeHead(localRefluxInfo);
    }
    if (this.refluxHandler != null) {
      this.refluxHandler.removeMessages(1);
    }
  }
  
  private void startHandlerThread()
  {
    this.handlerThread = new HandlerThread("update_cache_of_reflux_list");
    this.handlerThread.start();
    this.refluxHandler = new RefluxHandler(this.handlerThread.getLooper());
  }
  
  @Override
  public void recordHeadFile(byte[] paramArrayOfByte)
  {
    if ((this.engine == null) || (this.headInfo == null))
    {
      TLog.e("navi", 1, "engine record reflux: no head file of reflux");
      return;
    }
    this.engine.uploadBody(paramArrayOfByte, this.headInfo);
  }
  
  @Override
  public void recordHeadInfo()
  {
    if ((this.engine == null) || (this.headInfo == null))
    {
      TLog.e("navi", 1, "engine record reflux: no head info of reflux");
      return;
    }
    this.engine.uploadHead(this.headInfo);
  }
  
  @Override
  public void scheduleCheck()
  {
    if (this.refluxHandler == null) {
      startHandlerThread();
    }
    this.refluxHandler.removeMessages(0);
    this.refluxHandler.sendEmptyMessageDelayed(0, 0L);
  }
  
  @Override
  public void startCheckTask()
  {
    synchronized (LOCK)
    {
      if (this.checkTask == null)
      {
        this.checkTask = new RefluxFileChecker();
        ((RefluxFileChecker)this.checkTask).setContext(this.context);
        this.checkTask.execute(new Void[0]);
      }
      return;
    }
  }
  
  @Override
  public void onUploadFailed()
  {
    synchronized (LOCK)
    {
      this.paused = false;
      int i;
      // Retry up to three times before dropping the file and its cached head.
      if (this.retryCount < 3)
      {
        i = this.retryCount + 1;
        this.retryCount = i;
        if (this.refluxHandler != null)
        {
          this.refluxHandler.removeMessages(0);
          this.refluxHandler.sendEmptyMessageDelayed(0, 3000L);
        }
        return;
      }
      this.retryCount = 0;
      FileUtil.delete(FileUtil.getFile(this.context, "reflux" + File.separator + this.refluxFileName));
      if (this.refluxStore != null) {
        this.refluxStore.removeHead(this.refluxFileName);
      }
      this.refluxFileName = "";
    }
  }
  
  @Override
  public void onUploadStart()
  {
    synchronized (LOCK)
    {
      this.paused = true;
      return;
    }
  }
  
  @Override
  public void onUploadSuccess()
  {
    synchronized (LOCK)
    {
      FileUtil.delete(FileUtil.getFile(this.context, "reflux" + File.separator + this.refluxFileName));
      if (this.refluxStore != null) {
        this.refluxStore.removeHead(this.refluxFileName);
      }
      this.paused = false;
      this.refluxFileName = "";
      if (this.refluxHandler != null)
      {
        this.refluxHandler.removeCallbacksAndMessages(null);
        this.refluxHandler.getLooper().quit();
        this.refluxHandler = null;
      }
      return;
    }
  }
  
  public class RefluxFileChecker
    extends AsyncTask<Void, Void, Void>
  {
    public Context context;
    
    public RefluxFileChecker() {}
    
    public Void checkReflux(Void... paramVarArgs)
    {
      String localString = RefluxRecorder.this.findRefluxFile(this.context);
      if ((localString != null) && (!localString.isEmpty())) {
        try
        {
          if (RefluxRecorder.this.refluxHandler != null)
          {
            Message localMessage = Message.obtain();
            localMessage.obj = localString;
            localMessage.what = 1;
            RefluxRecorder.this.refluxHandler.sendMessageDelayed(localMessage, 1500L);
          }
        }
        catch (Exception localException)
        {
          RefluxRecorder.this.checkTask = null;
        }
      }
      return null;
    }
    
    @Override
    public Void doInBackground(Void... paramVarArgs)
    {
      return checkReflux(paramVarArgs);
    }
    
    @Override
    public void onPostExecute(Void paramVoid)
    {
      onCheckFinished(paramVoid);
    }
    
    public void onCheckFinished(Void paramVoid)
    {
      synchronized (RefluxRecorder.getLock())
      {
        RefluxRecorder.this.checkTask = null;
        return;
      }
    }
    
    public void setContext(Context paramContext)
    {
      this.context = paramContext;
    }
  }
  
  public class RefluxHandler
    extends Handler
  {
    public RefluxHandler(Looper paramLooper)
    {
      super(paramLooper);
    }
    
    @Override
    public void handleMessage(Message paramMessage)
    {
      try
      {
        super.handleMessage(paramMessage);
        switch (paramMessage.what)
        {
        case 0: 
          RefluxRecorder.this.finishRecording();
          return;
        case 1: 
          RefluxRecorder.this.sendRefluxFile((String)paramMessage.obj);
          return;
        }
      }
      catch (Exception localException)
      {
        TLog.e("navi", 1, "engine record reflux: update cache of reflux list" + localException.getMessage());
      }
    }
  }
}
