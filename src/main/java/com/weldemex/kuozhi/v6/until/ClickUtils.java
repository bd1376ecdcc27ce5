/*
 * Wraps a view's click listener so that each click runs the listener and then disables the view
 * for 500 ms, ignoring rapid repeat taps.
 */
package com.weldemex.kuozhi.v6.until;

import android.view.View;

public class ClickUtils {
    public static void fastClickChecked(View v, View.OnClickListener onClickListener) {
        if (v==null) return;
        v.setOnClickListener(view -> {
            onClickListener.onClick(view);
            view.setClickable(false);
            v.postDelayed(() -> v.setClickable(true), 500L);
        });
    }
}
