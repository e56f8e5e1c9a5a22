// Stand-in for JShare's PlatformConfig (cn.jiguang.sdk:jshare, not served): the share platforms' app keys.
package cn.jiguang.share.android.api;

/** The app id and secret of each share platform. */
public class PlatformConfig {
    public PlatformConfig setWechat(String appId, String appSecret) {
        return this;
    }
}
