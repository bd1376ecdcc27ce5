/*
 * Binds group notification entries to rows of a RecyclerView. getViewHolder inflates the
 * group_notification_item layout into a private holder. The holder's initView looks up the row
 * views, and its setData fills them from one GroupNotificationBean.Data per position. The list
 * activity supplies the data through base adapter methods such as clearData and addData.
 */
package com.weldemex.kuozhi.v6.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.hyphenate.easeim.bean.GroupNotificationBean;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.widget.EaseImageView;

public class GroupNotificationAdapter extends EaseBaseRecyclerViewAdapter<GroupNotificationBean.Data> {


    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is passed
        // only so the layout params resolve.
        return new GroupNotificationViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.group_notification_item, parent, false));
    }

    private static class GroupNotificationViewHolder extends ViewHolder<GroupNotificationBean.Data> {


        private TextView mGroupNotificationTitle;
        private TextView mGroupNotificationTime;
        private TextView mGroupNotificationContent;
        private EaseImageView mGroupNotificationIcon;

        public GroupNotificationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            mGroupNotificationTitle = itemView.findViewById(R.id.group_notification_title);
            mGroupNotificationTime = itemView.findViewById(R.id.group_notification_time);
            mGroupNotificationContent = itemView.findViewById(R.id.group_notification_content);
            mGroupNotificationIcon = itemView.findViewById(R.id.group_notification_image);
        }

        @Override
        public void setData(GroupNotificationBean.Data item, int position) {
            // The shape is set on every bind, so a reused row always shows a rounded avatar.
            mGroupNotificationIcon.setShapeType(EaseImageView.ShapeType.ROUND);
            // Glide loads the avatar URL asynchronously, and the row shows ic_icon if the load
            // fails.
            Glide.with(itemView.getContext()).load(item.getMediumAvatar())
                    .error(R.drawable.ic_icon).into(mGroupNotificationIcon);
            mGroupNotificationTitle.setText(item.getTitle());
            mGroupNotificationContent.setText(item.getContent());
            // The creator name and created_time are shown as they arrive, with no time formatting,
            // unlike the router path in NoticeDetailActivity.
            mGroupNotificationTime.setText(String.format("%s  发布于  %s",
                    item.getCreated_user_name(), item.getCreated_time()));
        }
    }
}
