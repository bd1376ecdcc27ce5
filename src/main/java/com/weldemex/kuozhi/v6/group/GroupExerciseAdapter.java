/*
 * Builds the rows for a group's exercise list: getViewHolder inflates group_exercise_item for each
 * row, and the holder finds its three TextViews in initView and fills them in setData. The time
 * line puts the creator's name and the creation time into the two %s slots, joined by the fixed
 * 发布于 separator with two spaces on each side.
 */
package com.weldemex.kuozhi.v6.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.hyphenate.easeim.bean.GroupExerciseBean;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;

public class GroupExerciseAdapter extends EaseBaseRecyclerViewAdapter<GroupExerciseBean.Data> {

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new GroupExerciseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.group_exercise_item, parent, false));
    }

    private static class GroupExerciseViewHolder extends ViewHolder<GroupExerciseBean.Data> {

        private TextView mGroupExerciseTitle;
        private TextView mGroupExerciseTime;
        private TextView mGroupExerciseContent;

        public GroupExerciseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            mGroupExerciseTitle = itemView.findViewById(R.id.group_exercise_title);
            mGroupExerciseTime = itemView.findViewById(R.id.group_exercise_time);
            mGroupExerciseContent = itemView.findViewById(R.id.group_exercise_content);
        }

        @Override
        public void setData(GroupExerciseBean.Data groupData, int position) {
            mGroupExerciseTitle.setText(groupData.getTitle());
            mGroupExerciseTime.setText(String.format("%s  发布于  %s" , groupData.getCreated_user_name(),groupData.getCreated_time()));
            mGroupExerciseContent.setText(groupData.getContent());
        }
    }
}
