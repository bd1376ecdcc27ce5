// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A circle around the view's centre that just encloses it. */
public class CircleShape implements Shape {
    @Override
    public void drawShape(Canvas canvas, Paint paint, RectF bounds) {
        float radius = (float) Math.hypot(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    }
}
