// Stand-in for the Android-PickerView 2.x library, written for this app from its call sites; not the library's code.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog with a row of cancel, title and confirm over a row of wheels. Confirm reports the
 * wheels' choice through onSubmit() and closes; cancel closes.
 */
public abstract class BasePickerView extends Dialog {
    private final LinearLayout wheels;
    private final TextView titleView;

    protected BasePickerView(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", Color.GRAY);
        titleView = text("", Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = text("确定", Color.rgb(50, 150, 225));
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(submit);
        root.addView(header);
        wheels = new LinearLayout(context);
        root.addView(wheels);
        setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Adds a wheel at the end of the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows {@code items} on the wheel (an empty list shows one blank), keeping its place if it still fits. */
    protected static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int old = wheel.getValue();
        boolean wrap = wheel.getWrapSelectorWheel();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(old, labels.length - 1));
        wheel.setWrapSelectorWheel(wrap);
    }

    /** Reports the wheels' choice; called by confirm before the dialog closes. */
    protected abstract void onSubmit();
}
