// Stand-in for the JPush SDK, written for this app from its call sites; not the library's code.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The service that JPush binds to in the app's process; the stand-in has no connection to keep. */
public class JCommonService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
