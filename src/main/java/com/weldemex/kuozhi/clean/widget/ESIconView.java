package com.weldemex.kuozhi.clean.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An icon the older screens tap (back, close, more): a text view showing the label its layout
 * gives.
 */
public class ESIconView extends AppCompatTextView {

    public ESIconView(Context context) {
        super(context);
    }

    public ESIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
