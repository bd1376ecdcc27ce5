package com.weldemex.kuozhi.v6;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per second: singleClick runs for the first tap,
 * and taps within a second after it are dropped.
 */
public abstract class OnClickEvent implements View.OnClickListener {
    private static final long INTERVAL = 1000;
    private long lastClick;

    public abstract void singleClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= INTERVAL) {
            lastClick = now;
            singleClick(view);
        }
    }
}
