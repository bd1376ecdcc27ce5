// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels between a first and a last date. Turning the year or month refills
 * the wheels to its right: from their first item when resetWhenLinkage (the default), else keeping
 * the chosen month and day as far as the new range allows. Every turn tells the listener.
 */
public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private boolean resetWhenLinkage = true;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheelView = new WheelView(context);
        monthWheelView = new WheelView(context);
        dayWheelView = new WheelView(context);
        yearWheelView.setFormatter((WheelFormatter) item -> item + "年");
        monthWheelView.setFormatter((WheelFormatter) item -> item + "月");
        dayWheelView.setFormatter((WheelFormatter) item -> item + "日");
        for (WheelView wheel : new WheelView[]{yearWheelView, monthWheelView, dayWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        yearWheelView.setOnWheelChangedListener((wheel, position) -> {
            fillMonths(resetWhenLinkage ? -1 : getSelectedMonth(), resetWhenLinkage ? -1 : getSelectedDay());
            changed();
        });
        monthWheelView.setOnWheelChangedListener((wheel, position) -> {
            fillDays(resetWhenLinkage ? -1 : getSelectedDay());
            changed();
        });
        dayWheelView.setOnWheelChangedListener((wheel, position) -> changed());
    }

    /** The range (inclusive) and the date chosen in it; months count from 1. */
    public void setRange(int[] start, int[] end, int[] value) {
        this.start = start;
        this.end = end;
        List<Integer> years = numbers(start[0], end[0]);
        yearWheelView.setData(years, Math.max(0, years.indexOf(value[0])));
        fillMonths(value[1], value[2]);
    }

    private void fillMonths(int month, int day) {
        int year = getSelectedYear();
        List<Integer> months = numbers(year == start[0] ? start[1] : 1, year == end[0] ? end[1] : 12);
        monthWheelView.setData(months, month < 0 ? 0 : closest(months, month));
        fillDays(day);
    }

    private void fillDays(int day) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == start[0] && month == start[1] ? start[2] : 1;
        int last = Math.min(calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                year == end[0] && month == end[1] ? end[2] : 31);
        List<Integer> days = numbers(first, last);
        dayWheelView.setData(days, day < 0 ? 0 : closest(days, day));
    }

    private static int closest(List<Integer> items, int value) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(value, items.get(items.size() - 1)) - items.get(0));
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void changed() {
        if (listener != null) {
            listener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public int getSelectedYear() {
        Object year = yearWheelView.getCurrentItem();
        return year == null ? start[0] : (Integer) year;
    }

    public int getSelectedMonth() {
        Object month = monthWheelView.getCurrentItem();
        return month == null ? 1 : (Integer) month;
    }

    public int getSelectedDay() {
        Object day = dayWheelView.getCurrentItem();
        return day == null ? 1 : (Integer) day;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }
}
