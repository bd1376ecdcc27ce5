package com.weldemex.kuozhi.v3.listener;

import android.content.Intent;

/**
 * Fills the intent of a screen that CoreEngine starts.
 */
public interface PluginRunCallback {
    void setIntentDate(Intent intent);
}
