/*
 * Shows toasts: a long one at the default place, or a short one centred on screen.
 */
package com.weldemex.kuozhi.v3.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static void longToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void shortCenterToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets moves the short toast from its default place to the
        // middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
