/*
 * Draws a grey full ring with a coloured arc over it that starts at the top and runs clockwise for
 * percentage out of 100, and writes the rounded percentage in the centre. setPercentage stores the
 * value and redraws. setValue animates from the current value to a new one through that same
 * setter, which ObjectAnimator finds by its property name.
 */
package com.weldemex.kuozhi.v6.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weldemex.kuozhi.R;

/**
 * A ring filled to a percentage, with the percentage written in its middle. "percentage" is the
 * animatable property.
 */
public class CirclePercentView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Kept unclamped: a sweep of 360 degrees or more draws the full ring, and a negative value
     * sweeps the other way.
     */
    private float percentage;

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(ContextCompat.getColor(context, R.color.circleprogress));
    }

    public float getPercentage() {
        return percentage;
    }

    /**
     * ObjectAnimator calls this by the name "percentage", so renaming it breaks setValue.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    /** Moves the ring to the value (a percentage) over a second, by the interpolator (null: evenly). */
    public void setValue(int value, TimeInterpolator interpolator) {
        // Starts from the value now shown, so a second call made mid-animation carries on from
        // where the ring is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "percentage", percentage, value);
        animator.setDuration(1000);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side. For a 200×200 view the stroke is 20 and the
        // arc box runs from 20 to 180; the stroke is centred on that box, so the ring's outer edge
        // is at 10.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ring.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ring.setColor(ContextCompat.getColor(getContext(), R.color.material_grey));
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(ContextCompat.getColor(getContext(), R.color.circleprogress));
        // -90 puts the start at twelve o'clock, and 75 sweeps 270 degrees.
        canvas.drawArc(bounds, -90, 360 * percentage / 100f, false, ring);
        text.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        // Ascent is negative, so (height − ascent − descent) / 2 puts the text's middle on the
        // view's middle. The size is a quarter of the shorter side, 50 for 200×200.
        canvas.drawText(Math.round(percentage) + "%", getWidth() / 2f, (getHeight() - text.ascent() - text.descent()) / 2f, text);
    }
}
