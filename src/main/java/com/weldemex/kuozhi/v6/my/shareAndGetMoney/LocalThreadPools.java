package com.weldemex.kuozhi.v6.my.shareAndGetMoney;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's pool of background threads for short jobs, such as preparing a picture to share. */
public class LocalThreadPools {
    private static LocalThreadPools instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private LocalThreadPools() {
    }

    public static synchronized LocalThreadPools getInstance(Context context) {
        if (instance == null) {
            instance = new LocalThreadPools();
        }
        return instance;
    }

    public void execute(Runnable job) {
        executor.execute(job);
    }
}
