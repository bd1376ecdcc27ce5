/*
 * Draws sticky group headers for lists backed by a GroupRecyclerAdapter; with any other adapter
 * the list is left undecorated. getItemOffsets opens a 32dp gap above each group's first row, and
 * onDrawOver paints a grey band with the group title into each such gap, then one more band pinned
 * at the top for the first visible row's group. The last pinned group is kept in topGroup, so the
 * listener fires only when it changes, and only for eight-digit titles split into year, month and
 * day.
 */
package com.weldemex.kuozhi.v4.live;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's title in a band above its first row of a GroupRecyclerAdapter's list, the
 * top group's band staying pinned at the top. When the top group changes and its title is a day
 * (yyyyMMdd), the listener is told the day.
 */
public class GroupItemDecoration<Group> extends RecyclerView.ItemDecoration {

    public interface OnGroupChangeListener {
        void onGroupChange(String year, String month, String day);
    }

    /**
     * The band colour has full alpha, so the pinned band covers whatever row or gap lies beneath
     * it.
     */
    private final Paint band = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGroupChangeListener listener;
    /**
     * Starts null, so the first draw with rows counts as a change and can report its group.
     */
    private Object topGroup;
    private int height;

    public GroupItemDecoration() {
        band.setColor(Color.parseColor("#F5F5F7"));
        text.setColor(Color.parseColor("#484848"));
    }

    public void setOnGroupChangeListener(OnGroupChangeListener listener) {
        this.listener = listener;
    }

    private GroupRecyclerAdapter<?, ?> adapter(RecyclerView parent) {
        return parent.getAdapter() instanceof GroupRecyclerAdapter ? (GroupRecyclerAdapter<?, ?>) parent.getAdapter() : null;
    }

    private void measure(RecyclerView parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        // Recomputed on every pass from the screen density: at density 3 the band is 96 px tall
        // and the text 42 px.
        height = Math.round(32 * density);
        text.setTextSize(14 * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GroupRecyclerAdapter<?, ?> adapter = adapter(parent);
        int position = parent.getChildAdapterPosition(view);
        measure(parent);
        if (adapter != null && position != RecyclerView.NO_POSITION && adapter.isGroupStart(position)) {
            // Only group starts get the gap; every other row keeps zero offsets.
            outRect.top = height;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GroupRecyclerAdapter<?, ?> adapter = adapter(parent);
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        measure(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.isGroupStart(position)) {
                // Titles come from String.valueOf, so the group type's toString decides the text
                // shown in each band.
                drawBand(c, parent, String.valueOf(adapter.getGroup(position)), child.getTop() - height);
            }
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        Object group = adapter.getGroup(first);
        // Drawn after the in-list bands and at y 0, so it covers any of them that has scrolled up
        // to the top.
        drawBand(c, parent, String.valueOf(group), 0);
        if (!group.equals(topGroup)) {
            topGroup = group;
            String title = String.valueOf(group);
            // Example: title 12345678 gives 1234, 56 and 78; a title that is not exactly eight
            // digits is skipped, though topGroup still moves on to it.
            if (listener != null && title.matches("\\d{8}")) {
                listener.onGroupChange(title.substring(0, 4), title.substring(4, 6), title.substring(6, 8));
            }
        }
    }

    private void drawBand(Canvas c, RecyclerView parent, String title, int top) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, band);
        // The text starts half a band height in from the left and is centred vertically: descent
        // plus ascent is the negative glyph height, so subtracting half of it moves the baseline
        // down by half the text height.
        c.drawText(title, parent.getPaddingLeft() + height / 2f, top + height / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
