// Stand-in for JPush's CmdMessage (cn.jiguang.sdk:jpush, not served): the result of a push-service command.
package cn.jpush.android.api;

/** The result of a command the push service ran. */
public class CmdMessage {
    public int cmd;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", msg=" + msg + "}";
    }
}
