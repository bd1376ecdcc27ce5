// Stand-in for the haibin CalendarView library, written for this app from its call sites; not the library's code.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month of days in weeks (Sunday first) with 上月/下月 buttons, days that have a scheme drawn in
 * its colour, the selected day highlighted; or, after showYearSelectLayout, the twelve months of a
 * year to pick from.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * The library calls this when a day outside its set range is chosen; this stub keeps no
         * range and never calls it.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("上月");
        previous.setOnClickListener(v -> showMonth(shownYear, shownMonth - 1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText("下月");
        next.setOnClickListener(v -> showMonth(shownYear, shownMonth + 1));
        bar.addView(previous);
        bar.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        bar.addView(next);
        addView(bar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        selected = day(getCurYear(), getCurMonth(), getCurDay());
        showMonth(getCurYear(), getCurMonth());
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Unlike the library, which calls onCalendarSelect(selected day, false) at once when a
     * listener is set, this stub only stores it, so the listener first hears of a day on a click,
     * scrollToCalendar or scrollToCurrent.
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** The marked days, keyed by each Calendar's string form (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        showMonth(shownYear, shownMonth);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    /** Shows the months of {@code year}; picking one shows that month. */
    public void showYearSelectLayout(int year) {
        grid.removeAllViews();
        title.setText(year + "年");
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 3; col++) {
                int month = row * 3 + col + 1;
                TextView cell = cell(month + "月");
                cell.setOnClickListener(v -> showMonth(year, month));
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            grid.addView(line);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        showMonth(day.getYear(), day.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonth(int year, int month) {
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        int newYear = first.get(java.util.Calendar.YEAR);
        boolean yearChanged = shownYear != 0 && newYear != shownYear;
        shownYear = newYear;
        shownMonth = first.get(java.util.Calendar.MONTH) + 1;
        title.setText(shownYear + "年" + shownMonth + "月");
        grid.removeAllViews();
        LinearLayout line = new LinearLayout(getContext());
        for (String name : WEEK) {
            line.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        grid.addView(line);
        int blank = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < blank + days; i++) {
            if (i % 7 == 0) {
                line = new LinearLayout(getContext());
                grid.addView(line);
            }
            TextView cell = cell(i < blank ? "" : String.valueOf(i - blank + 1));
            if (i >= blank) {
                Calendar day = day(shownYear, shownMonth, i - blank + 1);
                Calendar marked = schemes.get(day.toString());
                if (marked != null) {
                    cell.setText(cell.getText() + "\n" + marked.getScheme());
                    cell.setTextColor(marked.getSchemeColor());
                }
                if (day.toString().equals(String.valueOf(selected))) {
                    cell.setBackgroundColor(Color.parseColor("#DDEEFB"));
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
                cell.setOnClickListener(v -> select(day, true));
            }
            line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int i = (blank + days) % 7; i != 0 && i < 7; i++) {
            line.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(shownYear);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }
}
