// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** How a hollow is cut out of the dim layer around a highlighted view. */
public interface Shape {
    void drawShape(Canvas canvas, Paint paint, RectF bounds);
}
