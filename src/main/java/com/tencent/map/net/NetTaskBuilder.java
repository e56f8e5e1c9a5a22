package com.tencent.map.net;

import java.util.HashMap;

public class NetTaskBuilder<T> {

    private final byte[] data;
    private final String method;
    private final String url;

    private final NetCallback<T> callback;
    private String userAgent = "Android_NaviSDK"; // 默认的 user agent
    /**
     * Counts retries after the first attempt, so 2 means up to three requests.
     */
    private int retryNum = 2; // 默认重试2次
    /**
     * Milliseconds; 8000 is 8 s.
     */
    private int timeout = 8000; // 默认8s
    private HashMap<String, String> headers;

    public NetTaskBuilder(String method, String url, byte[] data, NetCallback<T> callback) {
        this.method = method;
        this.url = url;
        this.data = data;
        this.callback = callback;
    }

    /**
     *  设置 UserAgent, 默认  Android_NaviSDK
     */
    public NetTaskBuilder<T> setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     *  设置超时时间, 默认8s
     */
    public NetTaskBuilder<T> setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     *  重试次数, 默认 2 次
     * @param retryNum  设置为 0 表示不重试
     */
    public NetTaskBuilder<T> setRetryNum(int retryNum) {
        this.retryNum = retryNum;
        return this;
    }

    /**
     * The kind of request (1 for a download); this transport sends every kind alike.
     */
    public NetTaskBuilder<T> setRequestType(int requestType) {
        return this;
    }

    /**
     * The map is stored as given, so the builder and every task built from it share one instance.
     */
    public NetTaskBuilder<T> setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     *  构建请求任务, 但不会开始
     */
    public NetTask<T> build() {
        // Each call creates an independent task, so one builder can build several.
        return new NetTask<T>(method, url, data, callback, userAgent, retryNum, timeout, headers);
    }

}
