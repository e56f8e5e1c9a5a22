/*
 * Records a navigation session's reflux head and body through a RefluxUploader, then uploads files
 * left by earlier sessions, whose heads are kept in a RefluxCache keyed by file name. A
 * HandlerThread serializes two messages: what 0 writes the current session's head, and what 1
 * writes the head of an older file found by RefluxFileChecker. Upload callbacks set paused while
 * an upload runs, retry failures up to three times, and delete the file and its cached head once
 * the upload is done or abandoned.
 */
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
  /**
   * Static, so every recorder and its nested checker synchronize on one object when touching
   * checkTask, paused, retryCount and refluxFileName.
   */
  private static final byte[] LOCK = new byte[0];
  private AsyncTask<Void, Void, Void> checkTask;
  private Context context;
  private RefluxUploader engine;
  private RefluxInfo headInfo;
  private HandlerThread handlerThread;
  private RefluxHandler refluxHandler;
  private String refluxFileName;
  private RefluxCache refluxStore;
  /**
   * True between onUploadStart and the next success or failure callback; while it is set,
   * finishRecording and sendRefluxFile start no other write.
   */
  private boolean paused = false;
  /**
   * Counts failed uploads and is set back to zero only in onUploadFailed, once it reaches three.
   */
  private int retryCount = 0;
  
  private RefluxRecorder() {}
  
  public RefluxRecorder(Context context, RefluxInfo headInfo)
  {
    this.context = context.getApplicationContext();
    // With no head the constructor returns early, leaving engine, headInfo and refluxStore null,
    // so the record methods only log an error.
    if (headInfo == null)
    {
      TLog.e("navi", 1, "engine record reflux: no head of reflux");
      return;
    }
    if (this.handlerThread == null) {
      startHandlerThread();
    }
    this.engine = new RefluxUploader(context, this);
    long now = System.currentTimeMillis();
    // The file name comes from the creation time, so now = 5000 gives reflux5000; findRefluxFile
    // skips this name later.
    headInfo.fileName = "reflux" + now;
    headInfo.createTime = now;
    this.headInfo = headInfo;
    this.refluxStore = new RefluxCache(context);
    // The head is cached under its file name, so findRefluxFile can pick the file up again and
    // upload it.
    this.refluxStore.saveHead(headInfo);
  }
  
  // Returns the first earlier reflux file that still has a cached head; files without one are deleted.
  private String findRefluxFile(Context context)
  {
    File refluxDir = new File(NaviDirUtil.getRefluxDir(context));
    if (!refluxDir.isDirectory()) {
      return null;
    }
    Collection<File> files;
    try
    {
      files = FileUtils.listFiles(refluxDir, FileUtils.createFilter(""), null);
    }
    catch (Exception e)
    {
      TLog.e("navi", 1, "checkReflux" + e.getMessage());
      return null;
    }
    if (files.size() == 0) {
      return null;
    }
    for (File file : files) {
      if ((this.headInfo != null) && (!file.getName().equals(this.headInfo.fileName)))
      {
        // A file with no cached head cannot be sent, so it is deleted and the scan moves on.
        if (this.refluxStore.findHead(file.getName()) == null)
        {
          FileUtil.delete(FileUtil.getFile(context, "reflux" + File.separator + file.getName()));
          continue;
        }
        return file.getName();
      }
    }
    return null;
  }
  
  /**
   * Runs on the handler thread for what 0: unless an upload is in progress, it hands the current
   * session's head to the uploader, then quits the looper, so the next scheduleCheck must start a
   * new thread.
   */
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
  
  /**
   * Runs for what 1 with the name found by RefluxFileChecker, and writes that older file's cached
   * head instead of the current session's head.
   */
  private void sendRefluxFile(String fileName)
  {
    if ((!this.paused) && (this.engine != null))
    {
      this.refluxFileName = fileName;
      RefluxInfo head = this.refluxStore.findHead(fileName);
      this.engine.writeHead(head);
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
  public void recordHeadFile(byte[] data)
  {
    if ((this.engine == null) || (this.headInfo == null))
    {
      TLog.e("navi", 1, "engine record reflux: no head file of reflux");
      return;
    }
    this.engine.uploadBody(data, this.headInfo);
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
    // finishRecording and onUploadSuccess quit the handler and set it to null, so a fresh
    // HandlerThread is started here when needed.
    if (this.refluxHandler == null) {
      startHandlerThread();
    }
    this.refluxHandler.removeMessages(0);
    // Any pending what-0 message, a delayed retry included, is replaced by one that is due at
    // once.
    this.refluxHandler.sendEmptyMessageDelayed(0, 0L);
  }
  
  @Override
  public void startCheckTask()
  {
    synchronized (LOCK)
    {
      // Only one checker runs at a time; onCheckFinished clears the field again.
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
        // With retryCount at 0, 1 or 2 the count rises and what 0 is sent after 3000 ms; the
        // fourth failure, with the count at 3, falls through.
        i = this.retryCount + 1;
        this.retryCount = i;
        if (this.refluxHandler != null)
        {
          this.refluxHandler.removeMessages(0);
          this.refluxHandler.sendEmptyMessageDelayed(0, 3000L);
        }
        return;
      }
      // After the last retry the file and its cached head are dropped, so the next check does not
      // pick them again.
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
        // The finished upload ends this recorder's work, so the handler thread is stopped;
        // scheduleCheck starts a new one.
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
    
    public Void checkReflux(Void... params)
    {
      String fileName = RefluxRecorder.this.findRefluxFile(this.context);
      if ((fileName != null) && (!fileName.isEmpty())) {
        try
        {
          if (RefluxRecorder.this.refluxHandler != null)
          {
            Message message = Message.obtain();
            message.obj = fileName;
            message.what = 1;
            // Sent as what 1 after a delay of 1500 ms; if the handler is null nothing is sent, and
            // the file waits for a later check.
            RefluxRecorder.this.refluxHandler.sendMessageDelayed(message, 1500L);
          }
        }
        catch (Exception e)
        {
          RefluxRecorder.this.checkTask = null;
        }
      }
      return null;
    }
    
    @Override
    public Void doInBackground(Void... params)
    {
      return checkReflux(params);
    }
    
    @Override
    public void onPostExecute(Void result)
    {
      onCheckFinished(result);
    }
    
    /**
     * Runs on the main thread after the scan and clears checkTask under the same lock that
     * startCheckTask uses.
     */
    public void onCheckFinished(Void result)
    {
      synchronized (RefluxRecorder.getLock())
      {
        RefluxRecorder.this.checkTask = null;
        return;
      }
    }
    
    public void setContext(Context context)
    {
      this.context = context;
    }
  }
  
  public class RefluxHandler
    extends Handler
  {
    public RefluxHandler(Looper looper)
    {
      super(looper);
    }
    
    @Override
    public void handleMessage(Message msg)
    {
      try
      {
        super.handleMessage(msg);
        // Other message codes are ignored; exceptions from either action are logged and not
        // rethrown, so the handler thread keeps running.
        switch (msg.what)
        {
        case 0: 
          RefluxRecorder.this.finishRecording();
          return;
        case 1: 
          RefluxRecorder.this.sendRefluxFile((String)msg.obj);
          return;
        }
      }
      catch (Exception e)
      {
        TLog.e("navi", 1, "engine record reflux: update cache of reflux list" + e.getMessage());
      }
    }
  }
}
