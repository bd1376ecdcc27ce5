// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of days, weeks starting on Sunday: a week, or the weeks that cover a month. Tapping a
 * day tells the owner.
 */
public class BaseCalendar extends View {

    interface OnDayTapListener {
        void onDayTap(LocalDate date);
    }

    private final int rowHeight;
    private CalendarPainter painter;
    private boolean weekMode;
    private LocalDate pageDate = new LocalDate();
    private LocalDate checked;
    private OnDayTapListener tapListener;

    public BaseCalendar(Context context) {
        super(context);
        rowHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        painter = new InnerPainter(this);
    }

    void setTapListener(OnDayTapListener tapListener) {
        this.tapListener = tapListener;
    }

    void show(boolean weekMode, LocalDate pageDate, LocalDate checked) {
        boolean relayout = this.weekMode != weekMode || !dates(weekMode, pageDate).equals(getDateList());
        this.weekMode = weekMode;
        this.pageDate = pageDate;
        this.checked = checked;
        if (relayout) {
            requestLayout();
        }
        invalidate();
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    public LocalDate getPageDate() {
        return pageDate;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    /** The days on this page, in order. */
    public List<LocalDate> getDateList() {
        return dates(weekMode, pageDate);
    }

    /**
     * This always steps back to Sunday: Joda's Sunday is 7, and 7 % 7 gives 0, while Wednesday is
     * 3 and goes back three days. The first day of the week can't be changed here, unlike
     * NCalendar, which can start weeks on Monday.
     */
    static LocalDate weekStart(LocalDate date) {
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    static List<LocalDate> dates(boolean weekMode, LocalDate pageDate) {
        List<LocalDate> list = new ArrayList<>();
        LocalDate first = weekStart(weekMode ? pageDate : pageDate.withDayOfMonth(1));
        LocalDate last = weekMode ? first.plusDays(6)
                : weekStart(pageDate.dayOfMonth().withMaximumValue()).plusDays(6);
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            list.add(d);
        }
        return list;
    }

    /**
     * This is a single page that can't be swiped, unlike NCalendar's BaseCalendar, which is a
     * ViewPager of pages; here the page changes only through show().
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = getDateList().size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LocalDate> dates = getDateList();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        LocalDate today = new LocalDate();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            float left = getPaddingLeft() + (i % 7) * cellWidth;
            float top = getPaddingTop() + (i / 7) * rowHeight;
            boolean inMonth = weekMode || date.getMonthOfYear() == pageDate.getMonthOfYear();
            painter.onDrawDay(canvas, new RectF(left, top, left + cellWidth, top + rowHeight), date, inMonth,
                    date.equals(today), date.equals(checked));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
            int column = (int) ((event.getX() - getPaddingLeft()) / Math.max(1f, cellWidth));
            int row = (int) ((event.getY() - getPaddingTop()) / rowHeight);
            int index = row * 7 + column;
            List<LocalDate> dates = getDateList();
            if (column >= 0 && column < 7 && row >= 0 && index < dates.size() && tapListener != null) {
                tapListener.onDayTap(dates.get(index));
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
