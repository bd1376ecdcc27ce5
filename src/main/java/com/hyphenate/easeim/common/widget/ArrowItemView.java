/*
 * A horizontal LinearLayout built in code, with no layout file: a weighted title TextView, then a
 * fixed ">" TextView.
 */
package com.hyphenate.easeim.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tappable row: a title (android:text in the layout, or setTvTitle) with an arrow at its end.
 */
public class ArrowItemView extends LinearLayout {
    private final TextView tvTitle;

    public ArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp as pixels, for example 32 at density 2.0, used on the left and right only.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        tvTitle = new TextView(context);
        // Reads only android:text from the layout's attributes. The TypedArray is recycled
        // straight after, once its one value is copied.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
        // A width of 0 with weight 1 lets the title take the leftover width, which pushes the
        // arrow to the end.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        addView(arrow);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
