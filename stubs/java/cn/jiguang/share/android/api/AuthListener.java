// Stand-in for JShare's AuthListener (cn.jiguang.sdk:jshare, not served).
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

/** The outcome of an authorisation on a platform; action 1 is authorising. */
public interface AuthListener {
    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onCancel(Platform platform, int action);

    void onError(Platform platform, int action, int errorCode, Throwable error);
}
