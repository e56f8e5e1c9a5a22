// Stand-in for JShare's PlatformConfig (cn.jiguang.sdk:jshare, not served): the share platforms' app keys.
package cn.jiguang.share.android.api;

/** The app id and secret of each share platform. */
public class PlatformConfig {
    private String wechatId;
    private String wechatSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        wechatId = appId;
        wechatSecret = appSecret;
        return this;
    }
}
