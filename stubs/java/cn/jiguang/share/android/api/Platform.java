// Stand-in for JShare's Platform (cn.jiguang.sdk:jshare, not served): a share or sign-in platform.
package cn.jiguang.share.android.api;

/** A platform such as WeChat, by name. */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
