// Stand-in for the PinnedSectionItemDecoration library, written for this app from its call sites; not the library's code.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Receives clicks on a pinned section header; subclasses override what they handle. */
public abstract class OnHeaderClickAdapter {
    /** A click on the header view, with the clicked view's id and the header's adapter position. */
    public void onHeaderClick(View view, int id, int position) {
    }
}
