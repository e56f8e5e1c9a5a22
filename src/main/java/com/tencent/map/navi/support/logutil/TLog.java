/*
 * Buffers log messages in memory and writes them, on a background thread, to a text file named by
 * device and date. Each message is also echoed to logcat. The d/i/w/e methods filter by report
 * level, then addLogItem fills a pooled LogItem and appends it to a linked queue guarded by
 * LOG_LOCK. WriteHandler, on its own HandlerThread, handles three messages: init opens the file
 * and retries with growing delays, write drains the queue into the file, and clear drops the queue
 * while init keeps failing. Messages are kept only between init and quit. quit stops the thread,
 * writes what is left and closes the file.
 */
package com.tencent.map.navi.support.logutil;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.support.NaviCrashReport;
import com.tencent.map.navi.support.utils.DeviceUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TLog {

    /**
     * A message is kept when sReportLogLevel >= its level, so a higher report level keeps more.
     */
    public static final int USR = 1; // 用户日志
    public static final int CLR = 2; // 关键日志
    public static final int DEV = 4; // 开发日志

    private static final String TAG = "TencentNavigation.Log";

    /**
     * Guards sHead and sTail, which logging threads and the writer thread both change.
     */
    private static final byte[] LOG_LOCK = new byte[0];

    /**
     * Reused for every output line. Only writeLogToFile touches it, and that method is
     * synchronized.
     */
    private static StringBuilder sBuilder = new StringBuilder(10 * 1024);
    private static Context context = null;
    private static WriteHandler sWriteHandler;
    private static String sRootPath = "";
    private static String sLogPath = "";
    private static String sPackageName = "";
    private static String sVersion = "";

    // 日志头尾指针，日志以缓冲区的方式批量写入文件
    private static LogItem sHead;
    private static LogItem sTail;

    /**
     * Starts at 4 (DEV), so calls at all three levels pass the filter.
     */
    private static int sReportLogLevel = 4;

    private static final int PROCESS_ID = android.os.Process.myPid();
    private final static int MSG_INIT_WRITER = 1;
    private final static int MSG_WRITE = 2;
    private final static int MSG_CLEAR = 3;

    private static BufferedWriter sWriter;

    /**
     * Start of the hour after the file was last opened. A queued item later than this makes
     * writeLogToFile return true, which reopens the file and picks up a new date in its name.
     */
    private static long sNextHourTime = 0;
    private static long sLastPrintMemoryTime = 0;
    /**
     * Set only when the check finds the file missing. While the file exists, it is checked on
     * every write; after a miss, the next check waits 180 s.
     */
    private static long sLastCheckLogFileTime = 0;
    private static long sCurrentLogSecond = 0;

    private static RecyclablePool sPool;

    /**
     * Index into INTERVAL_RETRY_INIT. It is 0 after a successful open and above 0 while opening
     * keeps failing, which is what lets handlerClear act.
     */
    private static int sRetryInitTimes = 0;
    /**
     * Retry delays in minutes. The first failure waits 1 minute, the sixth 4, the tenth 29. After
     * index 9 the counter wraps to 1, so the next wait is 1 minute again.
     */
    private final static int[] INTERVAL_RETRY_INIT = new int[]{1, 1, 1, 2, 2, 4, 4, 8, 16, 29};

    public static class WriteHandler extends Handler {
        public WriteHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // quit sets sWriteHandler to null first, so messages still delivered after that are
            // ignored.
            if (sWriteHandler == null)
                return;

            switch (msg.what) {
                case MSG_INIT_WRITER:
                    handleInitWriter();
                    break;
                case MSG_WRITE:
                    handlerWrite();
                    break;
                case MSG_CLEAR:
                    handlerClear();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the first call takes effect while a handler exists. delay postpones opening the file;
     * items logged before then stay queued. The pool size is fixed here from the current level:
     * 512 at DEV, 256 at 2 or 3, 128 at 1. The pool is created after the handler, and addLogItem
     * drops items until it exists.
     */
    public static void init(String logInternalRootPath, String packageName, String appVersion, long delay) {
        if (sWriteHandler == null) {
            sRootPath = logInternalRootPath;
            sPackageName = packageName;
            sVersion = appVersion;

            HandlerThread thread = new HandlerThread("logWriteThread");
            thread.start();
            Looper looper = thread.getLooper();
            sWriteHandler = new WriteHandler(looper);
            sWriteHandler.sendEmptyMessageDelayed(MSG_INIT_WRITER, delay);
            int maxReuse = 128;
            if (isDevelopLevel()) {
                maxReuse = 512;
            } else if (isColorLevel()) {
                maxReuse = 256;
            }
            sPool = new RecyclablePool(LogItem.class, maxReuse);
        }
    }

    /**
     * On success, resets the retry count and triggers a write of queued items. On failure,
     * schedules the next attempt and a clear: 62 s after the first failure, 15 s after later ones.
     */
    private static void handleInitWriter() {
        try {
            Log.d(TAG, "TLog init");
            initLogFile(System.currentTimeMillis());
            sRetryInitTimes = 0;
            if (sWriteHandler != null) {
                sWriteHandler.removeMessages(MSG_WRITE);
                sWriteHandler.sendEmptyMessage(MSG_WRITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "TLog init " + sRetryInitTimes + ", " + INTERVAL_RETRY_INIT[sRetryInitTimes]);
            if (sWriteHandler != null) {
                sWriteHandler.removeMessages(MSG_INIT_WRITER);
                sWriteHandler.sendEmptyMessageDelayed(MSG_INIT_WRITER, INTERVAL_RETRY_INIT[sRetryInitTimes] * 60000);
                sWriteHandler.removeMessages(MSG_CLEAR);
                sWriteHandler.sendEmptyMessageDelayed(MSG_CLEAR, sRetryInitTimes == 0 ? 62000 : 15000);
            }
            // Example: a failure at index 9 waits 29 minutes, then ++ gives 10, which is not < 10,
            // so the index becomes 1.
            sRetryInitTimes = ++sRetryInitTimes < INTERVAL_RETRY_INIT.length ? sRetryInitTimes : 1;
        }
    }

    private static void handlerClear() {
        // Acts only while opening keeps failing. It then drops all queued items and repeats every
        // 15 s. A clear still pending after a successful init sees 0 and stops.
        if (sRetryInitTimes > 0) {
            Log.d(TAG, "TLog clear logs");
            synchronized (LOG_LOCK) {
                sHead = sTail = null;
            }
            if (sWriteHandler != null) {
                sWriteHandler.removeMessages(MSG_CLEAR);
                sWriteHandler.sendEmptyMessageDelayed(MSG_CLEAR, 15 * 1000);
            }
        }
    }

    /**
     * Posts writes at 0, 20, 80, 160 and 320 ms, so items added shortly after the call are written
     * too. Each write drains the whole queue.
     */
    public static void flush() {
        if (sWriteHandler != null) {
            sWriteHandler.sendEmptyMessage(MSG_WRITE);
            sWriteHandler.sendEmptyMessageDelayed(MSG_WRITE, 20);
            sWriteHandler.sendEmptyMessageDelayed(MSG_WRITE, 80);
            sWriteHandler.sendEmptyMessageDelayed(MSG_WRITE, 160);
            sWriteHandler.sendEmptyMessageDelayed(MSG_WRITE, 320);
        }
    }

    private static void handlerWrite() {
        // true means the writer needs opening again: no writer, file missing, a new hour reached,
        // or a write failure. An open is then scheduled in 1 s unless one is already pending.
        // false means the queue was empty or written within the current hour, so the next write is
        // polled in 1 s.
        if (writeLogToFile()) {
            if (sWriteHandler != null && !sWriteHandler.hasMessages(MSG_INIT_WRITER)) {
                sWriteHandler.removeMessages(MSG_INIT_WRITER);
                sWriteHandler.sendEmptyMessageDelayed(MSG_INIT_WRITER, 1000);
            }
        } else {
            if (sWriteHandler != null) {
                sWriteHandler.removeMessages(MSG_WRITE);
                sWriteHandler.sendEmptyMessageDelayed(MSG_WRITE, 1000);
            }
        }
    }

    /**
     * Clearing sWriteHandler first makes WriteHandler ignore late messages and makes addLogItem
     * drop new items. Holding the TLog.class lock, which writeLogToFile also uses, makes the final
     * drain wait for any write in progress.
     */
    public static void quit() {
        if (sWriteHandler != null) {
            sWriteHandler.removeCallbacksAndMessages(null);
            sWriteHandler.getLooper().quit();
            sWriteHandler = null;
            synchronized (TLog.class) {
                writeLogToFile();

                try {
                    if (sWriter != null) {
                        sWriter.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sWriter = null;
                sPool = null;
            }
        }
    }

    public static boolean isInitialized() {
        // true only between init and quit, and only if a non-empty root path was given.
        boolean result = sWriteHandler != null && !TextUtils.isEmpty(sRootPath);
        return result;
    }

    /**
     * 追加缓存记录
     *
     * @param report_level, 输出级别
     * @param log_level,    日志级别
     * @param tag           tag
     * @param msg           log message
     * @param tr            exception
     */
    private static void addLogItem(int report_level, int log_level, final String tag, String msg, Throwable tr) {
        // When not initialized, or when the pool returns null, the item goes only to logcat with
        // an error.
        if (sWriteHandler == null || sPool == null) {
            Log.e(tag, "addLogItem TLog not init!");
            return;
        }
        LogItem item = (LogItem) sPool.obtain(LogItem.class);
        if (item == null) {
            Log.e(tag, "addLogItem obtain return null");
            return;
        }
        item.setLogTime(System.currentTimeMillis());
        item.setThreadId(Thread.currentThread().getId());
        item.setReportLevel(report_level);
        item.setLogLevel(log_level);
        item.setTag(tag);
        item.setMessage(msg);
        item.setTrace(tr);
        // The link is also made under RecyclablePool.REC_POOL_LOCk, the same lock writeLogToFile
        // takes when it relinks unwritten items.
        synchronized (LOG_LOCK) {
            if (sHead == null) {
                sHead = sTail = item;
            } else {
                synchronized (RecyclablePool.REC_POOL_LOCk) {
                    if (sTail != null) {
                        sTail.changeNext(item, true);
                        sTail = item;
                    }
                }
            }
        }
    }

    /**
     * 检查当前日志文件是否存在
     *
     * @return true/false
     */
    private static boolean checkCurrentLogFileExists() {
        boolean existed = false;
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        // Builds today's name from the current time, so after midnight this returns false until a
        // file with the new date exists.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String stamp = dateformat.format(c.getTime());
        String currentLogFile = sLogPath + getLogFileName(stamp);
        File path = new File(sLogPath);
        if (path.exists()) {
            existed = new File(currentLogFile).exists();
        }
        return existed;
    }


    /**
     * 写日志到文件
     */
    private static synchronized boolean writeLogToFile() {
        // head and tail are declared outside the try so the catch block can requeue whatever is
        // left unwritten.
        LogItem tail = null;
        LogItem head = null;
        try {
            if (sWriter == null) {
                // Without a writer nothing is written and items stay queued; handlerWrite then
                // retries init after 1 s unless a retry is already pending.
                return true;
            }

            long now = System.currentTimeMillis();
            if (isColorLevel() && now - sLastPrintMemoryTime > 180 * 1000L) {
                sLastPrintMemoryTime = now;
            }

            if (now - sLastCheckLogFileTime > 180 * 1000L) {
                // When the file is missing, this returns without draining, so the items wait for
                // the reopened file.
                if (!checkCurrentLogFileExists()) {
                    sLastCheckLogFileTime = now;
                    return true;
                }
            }

            // Detaches the whole queue in one step. Loggers can then append to a fresh queue while
            // this thread writes without holding LOG_LOCK.
            synchronized (LOG_LOCK) {
                tail = sTail;
                head = sHead;
                sTail = sHead = null;
            }

            if (head == null) {
                return false;
            }

            boolean newDay = false;
            LogItem temp;
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            for (; ; ) {
                long msrt = head.getLogTime();
                // Example: a file opened at 10:15 sets sNextHourTime to 11:00. An item at
                // 11:00:00.5 sets this flag, and the method returns true, so the file is reopened
                // and the boundary becomes 12:00.
                if (!newDay && msrt > sNextHourTime) {
                    newDay = true;
                }
                // Example: with 10:00:05.000 stored, an item at 10:00:06.300 falls in the next
                // second, so 1000 is added. An item at 10:00:09.100 is further on, so Calendar
                // recomputes the value with milliseconds zeroed: 10:00:09.000.
                if (msrt >= sCurrentLogSecond + 1000 || msrt < sCurrentLogSecond) {
                    if (msrt >= sCurrentLogSecond + 1000 && msrt < sCurrentLogSecond + 1000 * 2) {
                        sCurrentLogSecond += 1000;
                    } else {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(msrt);
                        c.set(Calendar.MILLISECOND, 0);
                        sCurrentLogSecond = c.getTimeInMillis();
                    }
                }
                String formatLogTime = format.format(msrt);
                sBuilder.delete(0, sBuilder.length());
                // timestamp|process-thread|level|tag|msg\n
                sBuilder.append(formatLogTime).append('|').append(PROCESS_ID).append('-')
                        .append(head.getThreadId()).append('|').append(head.getLogLevel());

                // The level field is the number passed to addLogItem: 3 for d, 0 for i, 1 for w, 2
                // for e.
                sBuilder.append('|').append(head.getTag()).append('|').append(head.getMessage()).append('\n');
                String info = sBuilder.toString();
                sWriter.write(info, 0, info.length());
                Throwable tr = head.getTrace();
                if (tr != null) {
                    info = Log.getStackTraceString(tr);
                    sWriter.write(info, 0, info.length());
                    sWriter.write('\n');
                }
                // The next link is read before the item goes back to the pool for reuse.
                temp = head.getNext();
                sPool.recycle(head);
                // The loop stops at the detached tail instead of waiting for a null next link.
                if (head == tail) {
                    head = null;
                    break;
                }
                head = temp;
            }
            sWriter.flush();
            return newDay;
        } catch (Throwable tr) {
            if (head != null) {
                // Put the unwritten items back in front of the queue for the reopened writer.
                synchronized (LOG_LOCK) {
                    // If no new items arrived, the saved tail becomes the queue's tail. Otherwise
                    // the saved tail links to the newer items, so the older ones stay first.
                    if (sHead == null) {
                        sTail = tail;
                    } else {
                        synchronized (RecyclablePool.REC_POOL_LOCk) {
                            tail.changeNext(sHead, true);
                        }
                    }
                    sHead = head;
                }
            }
            // Passes the failure to e at USR level, which is kept at every report level and also
            // reaches the crash monitor.
            e(TAG, USR, tr.getMessage());
        }
        return true;
    }

    private static void initLogFile(long now) throws IOException {
        // Example: for a root of /data/x the folder is /data/x/logs/. The hour boundary at
        // 10:15:30.250 becomes 11:15:30.000 after adding an hour, then 11:00:00.000.
        sLogPath = sRootPath + File.separator + "logs" + File.separator;
        Log.d(TAG, "TLog initLogFile path: " + sLogPath);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat logTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        String formatLogTime = logTimeFormat.format(now);
        String dayTime = dateFormat.format(c.getTime());
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        sNextHourTime = c.getTimeInMillis();

        File customPath = new File(sLogPath);
        if (!customPath.exists()) {
            boolean created = customPath.mkdirs();
            if (!created) {
                Log.e(TAG, "TLog initLogFile mkdirs failed!");
                // Throws so the caller schedules a retry and clears buffered logs meanwhile.
                throw new IOException("TLog initLogFile mkdirs failed!");
            }
        }

        try {
            // An earlier writer is closed first, so each hourly reopen leaves one writer open.
            if (sWriter != null) {
                try {
                    sWriter.close();
                } catch (IOException ignored) {
                }
                sWriter = null;
            }
            // create or reuse a old file
            String logFile = sLogPath + getLogFileName(dayTime);
            File logFileObj = new File(logFile);
            // Header lines are written only when createNewFile succeeds. If it returns false,
            // sWriter stays null and nothing is thrown. writeLogToFile then returns true, and
            // handlerWrite schedules another open in 1 s.
            if (!logFileObj.exists()) {
                boolean created = logFileObj.createNewFile();
                if (created) {
                    sWriter = new BufferedWriter(new TLogWriter(logFileObj, true), 8 * 1024);
                }
                if (sWriter != null) {
                    sWriter.write(formatLogTime + '|' + sPackageName + '|' + "D|Version: " + sVersion + "\r\n");
                    sWriter.write(formatLogTime + '|' + sPackageName + '|' + "D|" + TAG + '|'
                            + DeviceUtils.getDeviceModel(context) + " " + Build.VERSION.RELEASE
                            + " create newLogFile " + logFileObj.getName() + " " + created + "\n");
                    sWriter.flush();
                }
            } else {
                // A file already existing for the same date is reused, as on each hourly reopen.
                // Its header lines are written again, with the second one marked E.
                sWriter = new BufferedWriter(new TLogWriter(logFileObj, true), 8 * 1024);
                sWriter.write(formatLogTime + '|' + sPackageName + '|' + "D|Version: " + sVersion + "\r\n");
                sWriter.write(formatLogTime + '|' + sPackageName + '|' + "E|" + TAG + '|'
                        + DeviceUtils.getDeviceModel(context) + " " + Build.VERSION.RELEASE
                        + "|newLogFile " + logFileObj.getName() + " is existed.\n");
                sWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown so that handleInitWriter schedules a retry.
            throw e;
        }
    }

    public static String getLogFileName(String dateStr) {
        // Joins the device id, "_", the date stamp and ".txt". The device id is read from the
        // context given to setContext.
        return TencentNavi.getDeviceId(context) + "_" + dateStr + ".txt";
    }

    public static String getLogPath() {
        return sLogPath;
    }

    public static void setLogLevel(int level) {
        // Accepts only levels 1 to 4 that differ from the current one. Example: setLogLevel(3)
        // keeps USR and CLR calls but drops DEV calls. The pool size chosen in init is not
        // changed.
        if (level >= USR && level <= 4 && level != sReportLogLevel) {
            sReportLogLevel = level;
            d(TAG, 1, Thread.currentThread().getName() + "setLogLvl " + level);
        }
    }

    public static int getLogLevel() {
        return sReportLogLevel;
    }

    public static boolean isDevelopLevel() {
        return sReportLogLevel >= DEV;
    }

    public static boolean isColorLevel() {
        return sReportLogLevel > USR;
    }

    public static void d(String tag, int level, String msg) {
        d(tag, level, msg, null);
    }

    public static void d(String tag, int level, Throwable tr, Object... params) {
        // Appends each param with StringBuilder.append, reserving about 30 chars per param plus
        // 128 when there is a trace.
        StringBuilder builder = new StringBuilder(params.length * 30 + (tr == null ? 0 : 128));
        for (int i = 0; i < params.length; i++)
            builder.append(params[i]);
        d(tag, level, builder.toString(), tr);
    }

    public static void d(String tag, int level, Object... params) {
        // The cast selects the Throwable overload instead of this overload calling itself.
        d(tag, level, (Throwable) null, params);
    }

    public static void d(String tag, int level, String msg, Throwable tr) {
        // Passing messages are always echoed to logcat, even before init. A null message is
        // written as an empty string.
        if (sReportLogLevel >= level) {
            if (msg == null) {
                msg = "";
            }
            if (tr == null) {
                Log.d(tag, msg);
            } else {
                Log.d(tag, msg, tr);
            }
            addLogItem(level, 3, tag, msg, tr);
        }
    }


    public static void i(String tag, int level, String msg) {
        i(tag, level, msg, null);
    }

    public static void i(String tag, int level, String msg, Throwable tr) {
        if (sReportLogLevel >= level) {
            if (msg == null) {
                msg = "";
            }
            if (tr == null) {
                Log.i(tag, msg);
            } else {
                Log.i(tag, msg, tr);
            }

            addLogItem(level, 0, tag, msg, tr);
        }
    }

    public static void w(String tag, int level, String msg) {
        w(tag, level, msg, null);
    }

    public static void w(String tag, int level, String msg, Throwable tr) {
        if (sReportLogLevel >= level) {

            if (msg == null) {
                msg = "";
            }

            if (tr == null) {
                Log.w(tag, msg);
            } else {
                Log.w(tag, msg, tr);
            }

            addLogItem(level, 1, tag, msg, tr);
        }
    }

    public static void p(String tag, String msg) {
        // Goes only to logcat with a "[s]" prefix. It is never filtered by level or queued for the
        // file.
        Log.d(tag, "[s]" + msg);
    }

    public static void e(String tag, int level, String msg) {
        e(tag, level, msg, null);
    }

    public static void e(String tag, int level, Throwable tr, Object... params) {
        // Same string building as the d overload that takes params.
        StringBuilder builder = new StringBuilder(params.length * 30 + (tr == null ? 0 : 128));
        for (int i = 0; i < params.length; i++)
            builder.append(params[i]);
        e(tag, level, builder.toString(), tr);
    }

    public static void e(String tag, int level, Object... params) {
        e(tag, level, (Throwable) null, params);
    }

    public static void e(String tag, int level, String msg, Throwable tr) {
        // Besides logcat and the file queue, the message goes to NaviCrashReport, which drops it
        // if its init has not run.
        if (sReportLogLevel >= level) {

            if (msg == null) {
                msg = "";
            }
            if (tr == null) {
                Log.e(tag, msg);
            } else {
                Log.e(tag, msg, tr);
            }

            addLogItem(level, 2, tag, msg, tr);
            // error 日志同时写入崩溃监控日志
            NaviCrashReport.getInstance().essentialLog(msg);
        }
    }

    public static void setContext(Context c) {
        // Read when the file is opened, for both the file name and the device model in the header
        // lines.
        context = c;
    }
}
