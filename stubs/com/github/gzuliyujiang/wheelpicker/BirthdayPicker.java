// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

/** Picks a birthday between 100 years ago and today (today when nothing else is set). */
public class BirthdayPicker extends ModalDialog {

    private DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public BirthdayPicker(Activity activity) {
        super(activity);
        ensureBody();
        Calendar today = Calendar.getInstance();
        int[] end = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        wheelLayout.setRange(new int[]{end[0] - 100, 1, 1}, end, end);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new DateWheelLayout(activity);
        int pad = dp(8);
        wheelLayout.setPadding(pad, pad, pad, pad);
        return wheelLayout;
    }

    /** Chooses this date (month from 1), clamped into the range. */
    public void setDefaultValue(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int[] end = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        int[] start = {end[0] - 100, 1, 1};
        int[] value = {year, month, day};
        if (compare(value, end) > 0) {
            value = end;
        } else if (compare(value, start) < 0) {
            value = start;
        }
        wheelLayout.setRange(start, end, value);
    }

    private static int compare(int[] a, int[] b) {
        return a[0] != b[0] ? Integer.compare(a[0], b[0]) : a[1] != b[1] ? Integer.compare(a[1], b[1])
                : Integer.compare(a[2], b[2]);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(),
                    wheelLayout.getSelectedDay());
        }
    }
}
