// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush, not served): a notification.
package cn.jpush.android.api;

/** A notification with its title and text. */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent + "}";
    }
}
