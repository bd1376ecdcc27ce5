package com.weldemex.kuozhi.v6.my;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** An entry of the "mine" and study pages: its icon and name (drawableStart and text) in one row. */
public class MineItemView extends AppCompatTextView {

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
