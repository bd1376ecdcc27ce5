/*
 * Draws an image clipped to rounded corners. While progress is below 100, it also draws a
 * half-transparent black band over the lower part with the percentage in the middle.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture with rounded corners that shows an upload's progress: until it reaches 100 a dim
 * veil covers the part still to send, with the percentage over it.
 */
public class RadiuImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Paint veil = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * Starts at 100, so only the picture is drawn until a lower value is set.
     */
    private int progress = 100;

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Gives 5 dp corners and, below, 14 dp text, both converted to pixels by the screen
        // density.
        radius = 5 * density;
        veil.setColor(Color.argb(128, 0, 0, 0));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
    }

    /** 0 to 100. */
    public void setProgress(Integer progress) {
        // A null argument throws on unboxing. Values are stored without clamping, and invalidate
        // schedules a redraw.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps both the picture and the band inside the rounded
        // shape.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        if (progress < 100) {
            // The band runs from progress percent of the height down to the bottom. At a height of
            // 200 and progress 30, it covers y 60 to 200, the lower 70%.
            canvas.drawRect(0, getHeight() * progress / 100f, getWidth(), getHeight(), veil);
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, text);
        }
    }
}
