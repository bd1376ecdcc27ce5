/*
 * Clears the app's status-bar notifications through the older screens' application context.
 */
package com.weldemex.kuozhi.v3.factory;

import android.app.NotificationManager;
import android.content.Context;

import com.weldemex.kuozhi.v3.WeldemexApp;

/** The app's notifications in the status bar. */
public class NotificationProvider {

    /**
     * Depends on WeldemexApp.app having been set up beforehand.
     */
    public void cancelAllNotification() {
        ((NotificationManager) WeldemexApp.app.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
