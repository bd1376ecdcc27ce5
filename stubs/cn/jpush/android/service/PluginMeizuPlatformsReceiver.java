// Stand-in for JPush's Meizu plug-in, written for this app from its call sites; not the library's code.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import cn.jpush.android.api.JPushInterface;

/**
 * Takes the pushes that arrive through the Meizu channel: a notification is shown (unless
 * JPushInterface.stopPush stopped pushes), and opening it starts the screen that the message names
 * (the app's launcher screen where it names none) with the payload in the extra "JMessageExtra".
 */
public class PluginMeizuPlatformsReceiver extends MzPushMessageReceiver {
    private static final String TAG = "JPush";
    private static final String CHANNEL = "jpush";

    @Override
    public void onRegister(Context context, String pushId) {
        Log.i(TAG, "meizu push id " + pushId);
    }

    @Override
    public void onMessage(Context context, String message) {
        Log.i(TAG, "meizu message " + message);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, openIntent(context, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(String.valueOf(message.getSelfDefineContentString()).hashCode(), builder.build());
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        context.startActivity(openIntent(context, message));
    }

    private static Intent openIntent(Context context, MzPushMessage message) {
        Intent intent = message.getUriActivity() != null ? new Intent().setClassName(context, message.getUriActivity())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        return intent.putExtra("JMessageExtra", message.getSelfDefineContentString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onUnRegister(Context context, boolean success) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }
}
