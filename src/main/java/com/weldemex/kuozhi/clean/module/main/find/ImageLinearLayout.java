/*
 * Builds a row or column of equal slots from a layout resource. The constructor reads the slot
 * count and orientation from XML attributes. setOnLayoutInflaterViewListener then rebuilds the
 * children: it inflates one copy per slot and passes only the first list slots to the callback for
 * filling, so the remaining slots stay as the bare inflated layout.
 */
package com.weldemex.kuozhi.clean.module.main.find;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.weldemex.kuozhi.R;

public class ImageLinearLayout extends LinearLayout {

    /**
     * Slot count from attribute index 0, default 5; each rebuild inflates exactly this many
     * children.
     */
    private int imageNumber;
    private int imageOrientation;
    private Context mContext;
    private OnLayoutInflaterViewListener onLayoutInflaterViewListener;

    public ImageLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ImageLinearLayout);
        imageNumber = typedArray.getInt(0, 5);
        // Attribute index 1 defaults to -1, so without the attribute the layout is horizontal;
        // only the value 1 gives vertical.
        imageOrientation = typedArray.getInt(1, -1);
        if (imageOrientation == 1) {//设置横向、与纵向，添加水平与垂直
            setOrientation(VERTICAL);
        } else {
            setOrientation(HORIZONTAL);
        }
        typedArray.recycle();
    }

    /**
     * Old children are cleared first so that repeated calls, as in recycled list rows, do not
     * stack slots. The inflated root must be a LinearLayout or the cast fails.
     */
    public void setOnLayoutInflaterViewListener(int list, int layoutId, OnLayoutInflaterViewListener onLayoutInflaterView) {
        removeAllViews();
        onLayoutInflaterViewListener = onLayoutInflaterView;
        for (int i = 0; i < imageNumber; i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(layoutId, null);
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);//0代表weight的起始位，因为你已经等分了，你的宽度不用设置
            layoutParams.weight = 1;
            linearLayout.setLayoutParams(layoutParams);
            // With imageNumber 5 and list 3, slots 0 to 2 go to the callback and slots 3 and 4 are
            // added unfilled; a list above imageNumber still gets only imageNumber callbacks.
            if (i < list) {
                onLayoutInflaterViewListener.onLayoutInflaterView(i, linearLayout);
            }
            addView(linearLayout);
        }
    }

    public interface OnLayoutInflaterViewListener {
        void onLayoutInflaterView(int position, LinearLayout linearLayout);
    }
}
