// Stand-in for the CC live demo module, written for this app from its call sites; not the library's code.
package com.bokecc.dwlivedemo;

import android.app.Application;
import android.content.Context;

/** Holds the application context for the live screens between init and onTerminate. */
public final class DWApplication {

    private static final DWApplication INSTANCE = new DWApplication();

    private Context context;

    private DWApplication() {
    }

    public static DWApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public void onTerminate() {
        context = null;
    }

    /** Null before init and after onTerminate. */
    public Context getContext() {
        return context;
    }
}
