// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/** Draws one day cell of the calendar. */
public interface CalendarPainter {

    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPageMonth, boolean isToday, boolean isChecked);
}
