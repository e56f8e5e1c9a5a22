// Stand-in for JShare's BaseResponseInfo (cn.jiguang.sdk:jshare, not served).
package cn.jiguang.share.android.model;

/** Data a platform answers with. */
public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    /** The platform's raw answer (JSON). */
    public String getOriginData() {
        return originData;
    }
}
