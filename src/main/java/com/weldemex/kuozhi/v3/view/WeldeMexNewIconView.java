package com.weldemex.kuozhi.v3.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An icon of the older screens: a text view showing the label its layout gives.
 */
public class WeldeMexNewIconView extends AppCompatTextView {

    public WeldeMexNewIconView(Context context) {
        super(context);
    }

    public WeldeMexNewIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeldeMexNewIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
