// Stand-in for the BGAPhotoPicker library, written for this app from its call sites; not the library's code.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * A square grid cell of the picker screens and the nine-photo layout: a photo and a small round
 * mark in its top right corner (a tick, a number or a delete cross).
 */
public final class SquareCell extends FrameLayout {

    public final BGAImageView photo;
    public final TextView mark;

    public SquareCell(Context context) {
        super(context);
        photo = new BGAImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo.setBackgroundColor(Color.LTGRAY);
        addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(12);
        int size = dp(22);
        LayoutParams markParams = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        markParams.topMargin = markParams.rightMargin = dp(4);
        addView(mark, markParams);
    }

    /** Shows the mark with the text on a circle of the colour, or hides it for null text. */
    public void setMark(CharSequence text, int color) {
        mark.setVisibility(text == null ? GONE : VISIBLE);
        mark.setText(text);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setStroke(dp(1), Color.WHITE);
        mark.setBackground(circle);
    }

    public void load(String path) {
        Glide.with(photo).load(path == null ? null : new File(path)).centerCrop().into(photo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
