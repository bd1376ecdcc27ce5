// Stand-in for the JPush SDK, written for this app from its call sites; not the library's code.
// JPush's servers and its native long connection can't be had here: pushes arrive through the
// Meizu channel's broadcast (see PluginMeizuPlatformsReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String PREFS = "jpush";

    /** Stops showing pushes until resumePush; kept across restarts. */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /** Would tell JPush's statistics that a notification was opened; there is no such server here. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.i("JPush", "notification opened: " + msgId + " (rom " + romType + ")");
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
