// Stand-in for JShare's AccessTokenInfo (cn.jiguang.sdk:jshare, not served).
package cn.jiguang.share.android.model;

/** The answer to an authorisation: the user's open id on the platform and the raw answer. */
public class AccessTokenInfo extends BaseResponseInfo {
    private final String openid;

    public AccessTokenInfo(String openid, String originData) {
        super(originData);
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
