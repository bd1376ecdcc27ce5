// Stand-in for the CC live demo module, written for this app from its call sites; not the library's code.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Builds the plain text screen the two play activities show. */
final class PlainScreen {

    private PlainScreen() {
    }

    /** One line per entry: a title, then "label: value" lines, then the note. */
    static void show(Activity activity, String title, String[][] rows, String note) {
        int pad = dp(activity, 16);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        column.setBackgroundColor(Color.BLACK);
        column.addView(line(activity, title, 20, Color.WHITE));
        for (String[] row : rows) {
            column.addView(line(activity, row[0] + ": " + (row[1] == null ? "" : row[1]), 15, Color.LTGRAY));
        }
        TextView noteView = line(activity, note, 15, Color.WHITE);
        noteView.setPadding(0, pad, 0, 0);
        column.addView(noteView);
        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(true);
        scroll.setBackgroundColor(Color.BLACK);
        scroll.addView(column);
        activity.setContentView(scroll);
    }

    private static TextView line(Activity activity, String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static int dp(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
