// Stand-in for JPush's TagAliasCallback (cn.jiguang.sdk:jpush, not served).
package cn.jpush.android.api;

import java.util.Set;

/** The result of setting an alias and tags. */
public interface TagAliasCallback {
    void gotResult(int errorCode, String alias, Set<String> tags);
}
