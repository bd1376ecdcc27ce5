/*
 * Draws divider lines in a list: getItemOffsets reserves size pixels after each row, below it in a
 * vertical list or to its right in a horizontal one, and onDraw fills that gap with the paint's
 * colour, inset by the list's padding plus the two margins. The setters only change fields, which
 * both methods read again on each layout and draw pass.
 */
package com.weldemex.kuozhi.v3.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows of a list: size pixels thick, in the given colour, kept marginLeft and
 * marginRight pixels from the list's sides. The orientation is the list's (LinearLayoutManager.VERTICAL
 * draws lines under rows, HORIZONTAL beside them).
 */
public class WeldeMexDivederLine extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Defaults to one pixel; the paint stays black, Paint's default colour, until setColor is
     * called.
     */
    private int size = 1;
    /**
     * In a horizontal list the two margins inset the line from the top and bottom instead of the
     * sides.
     */
    private int marginLeft;
    private int marginRight;

    public WeldeMexDivederLine(int orientation) {
        this.orientation = orientation;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every row gets the gap, the last one included, so the list also ends with a line.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: no padding, width 1080, margins 16 and 16, size 2; a row ending at y
                // 200 gets a line from x 16 to 1064 and from y 200 to 202.
                c.drawRect(parent.getPaddingLeft() + marginLeft, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - marginRight, child.getBottom() + size, paint);
            } else {
                // Here marginLeft insets the line from the top and marginRight from the bottom.
                c.drawRect(child.getRight(), parent.getPaddingTop() + marginLeft,
                        child.getRight() + size, parent.getHeight() - parent.getPaddingBottom() - marginRight, paint);
            }
        }
    }
}
