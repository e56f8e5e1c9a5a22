/*
 * Watches the flow of fixes reported through onTick and reports loss and return of GPS to a
 * Listener. Each tick while healthy reposts a check 7 s out, so the check runs only after a 7 s
 * gap; if 90 s have passed since the last check it declares GPS weak, then rechecks every 90 s
 * reporting a growing weak count. Three closely spaced ticks restore the healthy state. Checks run
 * on the main looper, and stop cancels the pending one.
 */
package com.tencent.map.location.gpswatch;

import android.os.Handler;
import android.os.Looper;

public class GpsWatchdog {

    private Listener listener;
    private int unusedCount = 0;
    /**
     * Starts at 0 so the first check passes the 90 s gate.
     */
    private long lastTimeMs = 0;//时间轴
    private int weakCount = 0; //连续存在weak的次数
    private boolean gpsOk = true;
    private boolean weakNotified = false;
    private long lastTickMs = 0;
    private int tickCount = 0;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable checkRunnable = new Runnable() {
        @Override public void run() {
            // Limits weak checks to one per 90 s; an earlier run just polls again 7 s later.
            if (System.currentTimeMillis() - lastTimeMs < 90_000) {
                mHandler.postDelayed(checkRunnable, 7_000);
                return;
            }

            lastTimeMs = System.currentTimeMillis();
            if (listener == null) {
                return;
            }
            // The first check after a healthy spell reports weakness; later ones while still weak
            // report the count, 1 at about 90 s, 2 at 180 s.
            if (weakCount == 0) {
                onGpsWeak();
            } else {
                weakNotified = true;
                listener.onWeakCount(weakCount);
            }
            // No check is reposted when healthy; the next tick schedules one.
            if (gpsOk) {
                return;
            }
            weakCount++;
            tickCount = 0;
            mHandler.postDelayed(checkRunnable, 90_001);
        }
    };

    public GpsWatchdog(Listener listener) {
        this.listener = listener;
        mHandler.removeCallbacks(checkRunnable);
        mHandler.postDelayed(checkRunnable, 7_000);
    }


    public void onTick() {
        tickCount++;
        if (gpsOk) {
            mHandler.removeCallbacks(checkRunnable);
            weakCount = 0;
            mHandler.postDelayed(checkRunnable, 7_000);
            //weak之后连续收到足够多的点
            if (tickCount >= 60 && weakNotified) {
                if (listener != null) {
                    listener.onWeakLong();
                }
                weakNotified = false;
            }
        } else {
            //两次tick间隔超过2000ms，tickCount就清0
            if (System.currentTimeMillis() - lastTickMs > 2000 && lastTickMs != 0) {
                tickCount = 0;
            }
            // Recovery needs three ticks with no gap over 2 s since the count was last reset.
            if (tickCount >= 3) {
                onGpsRecovered();
            }
        }
        lastTickMs = System.currentTimeMillis();
    }

    public void stop() {
        mHandler.removeCallbacks(checkRunnable);
    }

    private void onGpsWeak() {
        gpsOk = false;
        tickCount = 0;
        if (listener != null) {
            listener.onGpsWeakNotify();
        }
    }

    private void onGpsRecovered() {
        gpsOk = true;
        weakCount = 0;

        if (listener != null) {
            listener.onGpsOk();
        }
    }

    public interface Listener {

        /**
         * 检测到GPS变弱时回调
         */
        void onGpsWeakNotify();

        /**
         * weak之后连续收到足够多的点时回调
         */
        void onWeakLong();

        /**
         * 连续weak次数
         * @param count
         */
        void onWeakCount(int count);

        //gps已经恢复回调
        void onGpsOk();
    }
}
