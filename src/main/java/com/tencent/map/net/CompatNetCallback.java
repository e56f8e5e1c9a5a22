package com.tencent.map.net;

import com.tencent.tencentmap.net.NetResponse;

/**
 *  将响应包装为 {@link com.tencent.tencentmap.net.NetResponse} 的回调
 */
public class CompatNetCallback implements NetCallback<NetResponse> {

    /**
     *  请求成功, 在主线程
     * @param data  即 {@link #parseResponse(com.tencent.map.tools.net.NetResponse)} 的结果
     */
    public void onSuccess(NetResponse data) {
        onResult(data);
    }

    public void onError(Exception e) {

    }

    public void onCancel() {

    }

    /**
     * Runs on the request thread. It always returns a new wrapper and never null, so every parsed
     * response leads to onResult.
     */
    public NetResponse parseResponse(com.tencent.map.tools.net.NetResponse response) {
        NetResponse response2 = new NetResponse(response);
        return response2;
    }

    /**
     *  请求成功, 在主线程
     */
    public void onResult(NetResponse data) {

    }

}
