// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The calendar's own painter: the day's number, blue for today, grey outside the page's month, in
 * a filled blue circle when checked, and a small dot under days given by setPointList.
 */
public class InnerPainter implements CalendarPainter {

    private static final int ACCENT = 0xFF408FFC;
    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd");

    private final BaseCalendar calendar;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<LocalDate> points = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(15 * calendar.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Days to mark with a dot, as "yyyy-MM-dd"; others are ignored. Replaces the earlier list. */
    public void setPointList(List<String> dates) {
        points.clear();
        if (dates != null) {
            for (String date : dates) {
                try {
                    points.add(LocalDate.parse(date, FORMAT));
                } catch (IllegalArgumentException ignored) {
                    // Not a yyyy-MM-dd date: no dot.
                }
            }
        }
        calendar.invalidate();
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPageMonth, boolean isToday,
                          boolean isChecked) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) * 0.36f;
        if (isChecked) {
            fill.setColor(ACCENT);
            canvas.drawCircle(cx, cy, radius, fill);
        }
        text.setColor(isChecked ? Color.WHITE : isToday ? ACCENT : inPageMonth ? Color.BLACK : Color.LTGRAY);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (text.descent() + text.ascent()) / 2, text);
        if (points.contains(date)) {
            fill.setColor(isChecked ? Color.WHITE : ACCENT);
            canvas.drawCircle(cx, cy + radius * 0.7f, radius * 0.1f, fill);
        }
    }
}
