package com.tencent.map.net;

import com.tencent.map.tools.net.NetResponse;

/**
 *          请求回调处理
 */
public interface NetCallback<T> {

    /**
     *
     * 请求成功, 在主线程被调用.
     * 参数是 {@link #parseResponse(NetResponse)} 的返回值.
     */
    void onSuccess(T data);

    /**
     *    请求失败, 在主线程回调
     */
    void onError(Exception e);

    /**
     *    请求取消, 在主线程回调
     */
    void onCancel();

    /**
     *    解析结果, 在请求的子线程中执行
     *    @return onSuccess 的参数
     */
    T parseResponse(NetResponse response);

}
