/*
 * Shows WorkBean.Data rows with their title and marks one selected row. singleChoose stores the
 * position and rebinds every row, and setData compares each row with it.
 */
package com.hyphenate.easeim.exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.WorkBean;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;

public class WorkListAdapter extends EaseBaseRecyclerViewAdapter<WorkBean.Data> {
    /**
     * -1 means no row is selected, because no bound position ever equals it.
     */
    private int lastClickPosition = -1;
    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new WorkViewHolder(LayoutInflater.from(mContext).inflate(R.layout.work_list_item,parent,false));
    }

    public void singleChoose(int position) {
        this.lastClickPosition = position;
        // Rebinding all rows clears the old row's selected state as the new row gains it.
        notifyDataSetChanged();
    }

    public int getLayoutPosition() {
        return lastClickPosition;
    }


    private class WorkViewHolder extends ViewHolder<WorkBean.Data> {
        private TextView exerciseName;
        public WorkViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            exerciseName = (TextView) itemView.findViewById(R.id.work_list_item_name);
        }

        @Override
        public void setData(WorkBean.Data item, int position) {
            exerciseName.setText(item.getTitle());
            // Selection is set on every bind, so recycled views never keep a stale selected state.
            itemView.setSelected(position==lastClickPosition);
        }

    }
}
