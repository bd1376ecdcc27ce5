// Stand-in for the LinkageRecyclerView library, written for this app from its call sites; not the library's code.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the group list; mGroupTitle is the view the config names for the title. */
public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {
    public View mGroupTitle;

    public LinkagePrimaryViewHolder(View itemView, int titleViewId) {
        super(itemView);
        mGroupTitle = itemView.findViewById(titleViewId);
    }
}
