package com.weldemex.kuozhi.v6.my;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** An entry of the study tab's list: a text with its icon, set in the layout, that opens a page. */
public class MineItemView extends AppCompatTextView {
    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
