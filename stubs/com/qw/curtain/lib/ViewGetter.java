// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Finds views to highlight. */
public final class ViewGetter {
    private ViewGetter() {
    }

    /** The item view at that adapter position, or null while it is not laid out. */
    @Nullable
    public static View getFromRecyclerView(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager == null ? null : manager.findViewByPosition(position);
    }
}
