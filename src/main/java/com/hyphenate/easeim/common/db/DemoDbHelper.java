package com.hyphenate.easeim.common.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The chat data of the logged-in chat user: initDb opens it for a user, which is then the current
 * one (getuserInfo), and tells the observers of getDatabaseCreatedObservable that it is ready.
 */
public class DemoDbHelper {
    private static DemoDbHelper instance;
    private final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();
    private String currentUser;

    private DemoDbHelper() {
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper();
        }
        return instance;
    }

    public void initDb(String user) {
        currentUser = user;
        databaseCreated.setValue(true);
    }

    public LiveData<Boolean> getDatabaseCreatedObservable() {
        return databaseCreated;
    }

    public String getuserInfo() {
        return currentUser;
    }
}
