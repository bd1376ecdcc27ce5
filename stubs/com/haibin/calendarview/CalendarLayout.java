// Stand-in for the haibin CalendarView library, written for this app from its call sites; not the library's code.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Holds the CalendarView over the content below it; the calendar here always shows its whole month. */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The month view is never folded to one week here. */
    public boolean isExpand() {
        return true;
    }

    public void expand() {
    }
}
