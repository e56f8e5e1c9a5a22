/*
 * Runs one HTTP request that NetTaskBuilder describes, on the calling thread or on a shared pool,
 * and does its own retrying. Every outcome goes to the callback on the main thread. NetCall.call
 * holds the whole flow: a cancel check, then up to retryNum + 1 attempts, each parsed on the
 * executing thread. A task runs at most once, because execute and start share the started flag.
 */
package com.tencent.map.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetRequest;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.ThreadPool;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetTask<T> {

    /**
     * Shared by all tasks, so callbacks reach the main thread whichever thread ran the request.
     */
    private static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());

        // Registered once per class load: each URL fragment is mapped to a flow label and handed
        // to the shared net manager.
        HashMap<String, String> rules = new HashMap<String, String>();
        rules.put("navgw.example/nav/route", "nav_nf_route"); // 导航路线
        rules.put("navgw.example/nav/walk", "nav_nf_walk"); // 导航路线 (步行)
        rules.put("navgw.example/nav/traffic", "nav_nf_trfc"); // 路况
        rules.put("navgw.example/nav/trackupload", "nav_nf_track"); // 轨迹上传
        rules.put("vectors.example/mdat", "nav_nf_enlarge"); // 放大图
        rules.put("apikey.example/mkey/index.php/mkey/check", "map_nf_auth"); // 鉴权
        rules.put("sso.example", "nav_nf_ref_p");
        rules.put("guideupload.example/mapfilesrv/fileup", "nav_nf_ref_d");
        NetManager.getInstance().appendNetFlowRules(rules);
    }

    private final String url;
    private final NetCallback<T> callback;

    private final String userAgent;
    private final int retryNum;
    private final int timeout;
    private final HashMap<String, String> headers;

    private final NetCall callable;
    private Future<T> future;

    /**
     * Read only by the check at the start of call, so it is honoured before the first attempt, not
     * between retries.
     */
    private boolean cancelled = false;
    private int tryCount = 0;
    /**
     * Atomic so that when execute and start race, exactly one of them runs the request.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    public NetTask(String method, String url, byte[] body, NetCallback<T> callback,
                   String userAgent, int retryNum, int timeout, HashMap<String, String> headers ) {
        this.url = url;
        this.callback = callback;
        this.userAgent = userAgent;
        this.retryNum = retryNum;
        this.timeout = timeout;
        this.headers = headers;
        this.callable = new NetCall("POST".equals(method), body);
    }

    public class NetCall implements Callable<T> {

        private final boolean isPost;
        private final byte[] data;

        public NetCall(boolean isPost, byte[] data) {
            this.isPost = isPost;
            this.data = data;
        }

        @Override
        public T call() {
            // A cancelled task posts onCancel and returns null without sending anything.
            if (isCancelled(NetTask.this)) { // 检测取消
                getMainHandler().post(new Runnable() {
                    public void run() {
                        // cancel callback
                        getCallback(NetTask.this).onCancel();
                    }
                });
                return null;
            }

            // With retryNum 2, tryCount takes 0, 1 and 2, so there are at most three attempts. A
            // negative retryNum goes straight to the limit error.
            while (tryCount <= retryNum) {
                try {
                    // The manager's own retries are set to zero because this loop does the
                    // retrying.
                    NetRequest.NetRequestBuilder request = NetManager.getInstance().builder()
                            .url(url)
                            .userAgent(userAgent)
                            .timeOut(timeout)
                            .retryNum(0)
                            .header(headers);

                    NetResponse response = isPost? request.postData(data).doPost() : request.doGet();

                    response.available();
                    // Parsing runs on the executing thread, a pool thread when started through
                    // start, so onSuccess gets the parsed value.
                    final T t = callback.parseResponse(response);

                    TLog.i("NaviNet", 1, (isPost? "POST ":"GET ") + url + " " + tryCount + " "
                            + (data == null ? 0 : data.length) + " " + response.contentLength);

                    // A null parse result posts no callback; the loop simply tries again.
                    if (t != null) {
                        getMainHandler().post(new Runnable() {
                            public void run() {
                                // success callback
                                callback.onSuccess(t);
                            }
                        });
                        return t;
                    }
                } catch (Exception e) {
                    // A failed attempt is logged with length 0 and reported through onError right
                    // away, so one task can report several errors.
                    TLog.i("NaviNet", 1, (isPost? "POST ":"GET ") + url + " "  + tryCount + " "
                            + (data == null ? 0 : data.length) + " " + 0);

                    final Exception e2 = e;
                    getMainHandler().post(new Runnable() {
                        public void run() {
                            // fail callback
                            callback.onError(e2);
                        }
                    });
                }
                tryCount++; // 统计重试次数
            }
            // Reached once no attempt succeeds. If all three attempts throw, onError is posted
            // four times, the last with the limit exception.
            getMainHandler().post(new Runnable() {
                public void run() {
                    callback.onError(new TryTimesLimitExceedException("NaviNetwork exceed try times"));
                }
            });
            return null;
        }

    }

    /**
     * 在调用线程中同步执行
     */
    public T execute() {
        // Returns the parsed value on the caller's thread, or null if already started, cancelled
        // or out of attempts.
        if (started.compareAndSet(false, true)) {
            return callable.call();
        }
        return null;
    }

    /**
     * 异步执行, 并立即返回
     */
    public boolean start() {
        if (started.compareAndSet(false, true)) {
            future = ThreadPool.getExecutor().submit(callable);
            return true;
        }
        return false;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getUrl(NetTask task) {
        return task.url;
    }

    public static NetCallback getCallback(NetTask task) {
        return task.callback;
    }

    public static int getRetryNum(NetTask task) {
        return task.retryNum;
    }

    public static int getTryCount(NetTask task) {
        return task.tryCount;
    }

    public static int getTimeout(NetTask task) {
        return task.timeout;
    }

    public static HashMap getHeaders(NetTask task) {
        return task.headers;
    }

    public static boolean isCancelled(NetTask task) {
        return task.cancelled;
    }

    /**
     * Post-increment: returns the count before it was raised.
     */
    public static int incrementTryCount(NetTask task) {
        return task.tryCount ++;
    }

    public static String getUserAgent(NetTask task) {
        return task.userAgent;
    }

}
