/*
 * Receives JPush callbacks and turns them into app actions. Tag, alias and mobile-number operation
 * results go first to the shared PushResultHelper and then to the base receiver. A custom message
 * and a registration are re-sent as local broadcasts, and an arriving notification plays a sound.
 * Opening a notification launches MainActivity, and the remaining callbacks only log.
 */
package com.cq.jsh.start.push;

import app.navigation.SoundPlayerHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.push.PushResultHelper;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cq.jsh.start.main.MainActivity;

public class JPushMyMessageReceiver extends JPushMessageReceiver {
    /**
     * Log tag for every message below; all but the null-extra case log at error level.
     */
    private static final String TAG = "shit";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The result goes to the helper first, then to the base receiver; the three operator
        // results below keep the same order.
        PushResultHelper.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHelper.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHelper.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHelper.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);

        // Only the message text is forwarded, in the extra msg; other fields of the custom message
        // are not passed on.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        // A sound plays for each arriving notification; the completion callback is empty, so
        // nothing follows playback.
        SoundPlayerHelper.getInstance(context).play(player -> {
        });
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);

        // The broadcast carries no extras, so its receivers get no registration id from it.
        Intent resultIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(resultIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context,
                                      NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);

        // Any failure while building or starting the intent is swallowed, so the callback returns
        // normally.
        try {
            // Title and content are copied under JPush's own extra keys so MainActivity can read
            // them from its intent.
            Intent mainAct = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                    message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT",
                    message.notificationContent);
            mainAct.putExtras(bundle);
            // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP closes
            // the activities above an existing MainActivity in its task instead of stacking
            // another on top.
            mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainAct);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra tells which of three button ids was pressed. The branches only log which one,
        // with messages in Chinese, and a missing extra returns early.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Base handling runs first, then the state and source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
