package com.tencent.map.net;

/**
 *  1) 构建
 * <pre>
 *  NetRequests.post(url, bytes, new NetCallback<Response>() {
 *                   范型 T 与 callback 中的范型一致, 表示 onSuccess 接收 T 类型值
 *      public Response parseResponse(NetResponse response) { // 数据解析方法, 运行在请求线程 (即非主线程)
 *             // 解析 response
 *             return data;
 *      }  // 返回的数据
 *      public void onCancel() { // 在主线程执行
 *      }
 *      public void onSuccess(Response data) { // 在主线程执行
 *      }
 *      public void onError(Exception e) { // 在主线程执行
 *      }
 *  })
 *  .setUserAgent("xxx_user_agent") // 设置 userAgent
 *  .setRetryNum(1) // 设置重试次数, 默认 2 次 (不包括第一次)
 *  .setTimeout(3000) // 设置超时时间, 默认 8s
 *  .build() // 创建, 但不开始
 * </pre>
 *  2) 发起请求
 * <pre>
 *  NetTask task = builder.build();  // 构建任务, 不会开始请求
 *  task.start();  // 异步提交请求
 *  T t = task.execute();  // 同步执行请求
 * </pre>
 *
 */

public class NetRequests {

    /**
     * @param method_data 请求的 byte[] 数据 (可以为 null)
     * @param callback 请求回调
     */
    public static <T> NetTaskBuilder<T> post(String url, byte[] method_data, NetCallback<T> callback) {
        // The method string must be exactly "POST", because NetTask sends any other value as GET
        // and drops the body.
        return new NetTaskBuilder<T>("POST", url, method_data, callback);
    }

    /**
     * GET requests always carry a null body.
     */
    public static <T> NetTaskBuilder<T> get(String url, NetCallback<T> callback) {
        return new NetTaskBuilder<T>("GET", url, null, callback);
    }

}
