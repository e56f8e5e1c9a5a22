/*
 * Callback that hands the raw response through unchanged: parseResponse returns it as is,
 * onSuccess forwards it to the empty onResponse hook, and errors and cancels are ignored.
 */
package com.tencent.map.net;

import com.tencent.map.tools.net.NetResponse;

/**
 *  默认回调, 直接返回原始响应
 */
public class DefaultNetCallback implements NetCallback<NetResponse> {

    public void onSuccess(NetResponse data) {
        onResponse(data);
    }

    public void onError(Exception e) {

    }

    public void onCancel() {

    }

    public NetResponse parseResponse(NetResponse response) {
        return response;
    }

    /**
     *  请求成功被调用
     */
    public void onResponse(NetResponse response) {

    }

}
