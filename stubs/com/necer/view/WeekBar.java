// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The row of weekday names over the calendar, Sunday first. */
public class WeekBar extends LinearLayout {

    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        this(context, null);
    }

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (String day : DAYS) {
            TextView view = new TextView(context);
            view.setText(day);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.GRAY);
            view.setPadding(0, pad, 0, pad);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
