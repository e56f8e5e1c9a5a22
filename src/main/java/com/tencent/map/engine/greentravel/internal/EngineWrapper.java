/*
 * Gives each wrapper its own background thread: initHandler lazily starts a HandlerThread and its
 * Handler, and quitHandler drops queued tasks, stops the looper and clears the handler, both under
 * mLock so creation and teardown do not interleave.
 */
package com.tencent.map.engine.greentravel.internal;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.map.navi.support.logutil.TLog;

/**
 *
 * 引擎封装
 *
 */

abstract class EngineWrapper {

    private final byte[] mLock = new byte[0];

    public Handler handler;

    /**
     * 初始化引擎handler,转到引擎线程
     */
    public void initHandler() {

        synchronized (mLock) {
            if(handler == null) {
                HandlerThread thread = new HandlerThread("GreenTravelEngine");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    /**
     * 退出引擎handler
     */
    public void quitHandler() {

        synchronized (mLock) {
            if (handler != null) {
                try {
                    handler.removeCallbacksAndMessages(null);
                    handler.getLooper().quit();
                }
                catch (Exception e) {
                    TLog.e("[EngineWrapper]", 1 ,"[handler quit]" + e.getMessage());
                }
                finally {
                    // Cleared even if quitting throws, so a later initHandler starts a fresh
                    // thread.
                    handler = null;
                }
            }
        }
    }

}
