/*
 * Reads string values from a named private preference file. Each getInstance call builds a fresh
 * object, and open must come before getString, since getString reads the file that open chose.
 */
package com.weldemex.kuozhi.clean.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's named preference files: getInstance(context).open(name).getString(key).
 */
public final class SharedPreferencesUtils {
    /**
     * The application context is kept, so this object never holds on to an Activity.
     */
    private final Context context;
    /**
     * Null until open is called; getString relies on it being set.
     */
    private SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public SharedPreferencesUtils open(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return this;
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
