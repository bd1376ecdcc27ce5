// Stand-in for the JPush client SDK, written for this app from its call sites; not the library's code.
package cn.jpush.android.api;

import android.content.Context;

/**
 * JPush's client entry points. There is no push service here (it is a vendor's server the app
 * can't reach), so reports meant for it are dropped.
 */
public final class JPushInterface {

    private JPushInterface() {
    }

    /** Tells the push service that the user opened the notification {@code msgId}. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
