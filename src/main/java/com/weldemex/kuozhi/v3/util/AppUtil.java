/*
 * Answers network questions from the active network's capabilities, looked up afresh on each call
 * through the system connectivity service; both checks share the helper and report false when no
 * capabilities come back.
 */
package com.weldemex.kuozhi.v3.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isNetConnect(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        // Having the internet capability means the network claims internet access; a null
        // capabilities object reads as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWiFiConnect(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the system has no capabilities for the active network this yields null, which both
        // callers treat as not connected.
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}
