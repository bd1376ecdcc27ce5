// Stand-in for the LinkageRecyclerView library, written for this app from its call sites; not the library's code.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

/** A header row of the item list. */
public class LinkageSecondaryHeaderViewHolder extends LinkageSecondaryViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
