// Stand-in for the Meizu push SDK, written for this app from its call sites; not the library's code.
// The push service of the phone can't be had here: whatever sends the broadcast below stands for it.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Receives what the push channel delivers (action {@link #ACTION_MESSAGE}) and hands it to the
 * callback that the extra "type" names: "register" (extra "pushId"), "message" (a pass-through
 * text in "content"), "arrived" or "clicked" (a notification: "title", "content", the payload
 * in "extra" and, where the message names one, the screen its click opens in "uri_activity").
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.meizu.cloud.pushsdk.action.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("type"));
        MzPushMessage message = new MzPushMessage(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("extra"), intent.getStringExtra("uri_activity"));
        switch (type) {
            case "register":
                onRegister(context, intent.getStringExtra("pushId"));
                break;
            case "message":
                onMessage(context, intent.getStringExtra("content"));
                break;
            case "arrived":
                onNotificationArrived(context, message);
                break;
            case "clicked":
                onNotificationClicked(context, message);
                break;
            default:
                break;
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onMessage(Context context, String message);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }
}
