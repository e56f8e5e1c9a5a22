// Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush, not served): an in-app message.
package cn.jpush.android.api;

/** A message sent to the app, not shown as a notification. */
public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + "}";
    }
}
