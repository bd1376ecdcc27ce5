package com.weldemex.kuozhi.v3.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The older screens' video download service: it runs while videos download (nothing here starts one). */
public class M3U8DownService extends Service {
    private static M3U8DownService service;

    /** The running service, or null. */
    public static M3U8DownService getService() {
        return service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
    }

    @Override
    public void onDestroy() {
        service = null;
        super.onDestroy();
    }

    /** Stops the downloads, and with them the service. */
    public void cancelAllDownloadTask() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
