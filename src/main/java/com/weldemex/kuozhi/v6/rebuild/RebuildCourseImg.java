/*
 * A compound view that inflates delete_view into itself. It exposes the inner image so callers can
 * load into it, a delete icon whose click handler the caller supplies, and a progress value passed
 * on to that image. The grades form uses it to show the chosen transcript photo and its upload
 * progress.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldemex.kuozhi.R;

public class RebuildCourseImg extends RelativeLayout {


    private RadiuImageView mImg;
    private ImageView mIvDelete;

    public RebuildCourseImg(Context context) {
        this(context, null);
    }

    public RebuildCourseImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RebuildCourseImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this view and both lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.delete_view, this);
        mImg = view.findViewById(R.id.iv_img);
        mIvDelete = view.findViewById(R.id.iv_delete);
    }

    public ImageView getImg() {
        return mImg;
    }

    public void setDeleteListener(OnClickListener onClickListener) {
        mIvDelete.setOnClickListener(onClickListener);
    }

    /**
     * The progress value is passed unchanged to the inner image. The grades form resets it to 0 on
     * a new pick and then feeds it LOADING values.
     */
    public void setProgress(Integer progress) {
        mImg.setProgress(progress);
    }
}
