/*
 * Resolves a screen name to a manifest activity, builds the intent, lets the caller add flags,
 * extras or a transition, then starts it from the given context. Unknown names are logged and
 * nothing is started.
 */
package com.weldemex.kuozhi.v3.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.weldemex.kuozhi.v3.listener.NormalCallback;
import com.weldemex.kuozhi.v3.listener.PluginRunCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the older screens by name ("plugins"): a name is the simple class name of an activity in
 * the app's manifest. The old start, home and classroom screens are the app's own
 * (StartPageActivity, MainActivity, ClassroomProjectDetailActivity).
 */
public class CoreEngine {
    private static final String TAG = "CoreEngine";
    /**
     * Old screen names mapped to the simple names of the activities that now take their place;
     * other names are looked up as given.
     */
    private static final Map<String, String> APP_SCREENS = new HashMap<>();

    static {
        APP_SCREENS.put("StartActivity", "StartPageActivity");
        APP_SCREENS.put("DefaultPageActivity", "MainActivity");
        APP_SCREENS.put("ClassroomActivity", "ClassroomProjectDetailActivity");
    }

    /**
     * Application context, used only to read this package's manifest.
     */
    private final Context context;

    private CoreEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CoreEngine create(Context context) {
        return new CoreEngine(context);
    }

    public void runNormalPlugin(String name, Context from, PluginRunCallback callback) {
        runNormalPlugin(name, from, callback, 0);
    }

    /**
     * Flags go on before the callback runs, so the callback can still add its own. If no activity
     * matches, the method returns without calling the callback.
     */
    public void runNormalPlugin(String name, Context from, PluginRunCallback callback, int flags) {
        Intent intent = intentFor(name, from);
        if (intent == null) {
            return;
        }
        intent.addFlags(flags);
        if (callback != null) {
            callback.setIntentDate(intent);
        }
        from.startActivity(intent);
    }

    public void runNormalPluginWithBundle(String name, Context from, Bundle bundle) {
        Intent intent = intentFor(name, from);
        if (intent == null) {
            return;
        }
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        from.startActivity(intent);
    }

    /** Starts the screen, then lets the caller set its transition (animCallback.success). */
    public void runNormalPluginWithAnim(String name, Context from, PluginRunCallback callback, NormalCallback<Object> animCallback) {
        // animCallback runs right after the start call returns, even when no screen matched and
        // nothing was started.
        runNormalPlugin(name, from, callback, 0);
        if (animCallback != null) {
            animCallback.success(null);
        }
    }

    /** The intent for the named screen, or null (logged) when the manifest has none by that name. */
    private Intent intentFor(String name, Context from) {
        // For example, "DefaultPageActivity" becomes "MainActivity", while "LoginActivity" is
        // looked up unchanged.
        String simpleName = APP_SCREENS.containsKey(name) ? APP_SCREENS.get(name) : name;
        try {
            // Every call reads the full activity list of the manifest again; nothing is cached.
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                // The leading dot requires a whole simple-name match, so "MainActivity" matches
                // "com.app.MainActivity" but not "com.app.OldMainActivity". The first match in
                // manifest order wins.
                if (activity.name.endsWith("." + simpleName)) {
                    Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), activity.name));
                    // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
                    // activity.
                    if (!(from instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    return intent;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        Log.w(TAG, "no screen named " + name);
        return null;
    }
}
