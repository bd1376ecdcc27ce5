/*
 * Makes an activity's status bar transparent, lets the layout draw behind it and asks for dark
 * status bar icons; lightStatusBar later toggles just that icon flag. Both methods return without
 * changes below API 23 (M), where the light status bar flag is unavailable.
 */
package com.selrivel.common.support

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

class StatusBar {

    fun fitSystemBar(activity: Activity){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val window = activity.window
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning replaces every flag already on the decor view, so call this before
        // lightStatusBar, not after.
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun lightStatusBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val window = activity.window
        val decorView = window.decorView
        // Only the light status bar bit is set or cleared below; all other flags already on the
        // decor view are kept.
        val layoutParams = decorView.systemUiVisibility

        decorView.systemUiVisibility = if (light) {
            layoutParams or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            layoutParams and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

    }
}
