/*
 * Chat row for exercise messages. It inflates a sent or received layout by message direction and
 * labels the sender's group role. It also shows the exercise title and content stored as JSON in
 * the message's "contents" attribute. onSetUpView relies on the three text views that
 * onFindViewById looks up.
 */
package com.hyphenate.easeim.exercise;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

/**
 * 练习消息的聊天行，显示发送者身份、标题和内容
 */
public class ExerciseRowTxtNew extends EaseChatRow {

    private TextView contentView;
    private TextView contentView2;
    private TextView groupOwnerType;

    public ExerciseRowTxtNew(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain the three view ids looked up below.
        inflater.inflate(isSender ? R.layout.ease_row_sent_txt_exercise : R.layout.ease_row_received_txt_exercise, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        contentView2 = (TextView) findViewById(R.id.tv_chatcontent2);

        groupOwnerType = (TextView) findViewById(R.id.group_owner_type);
    }

    @Override
    protected void onSetUpView() {
        // The group may be missing from the local group cache for this conversation. The role label checks
        // admins first, then the owner, and shows anyone else as a student.
        EMGroup group = DemoHelper.getInstance().getGroupManager().getGroup(message.conversationId());
        List<String> adminList = group == null ? null : group.getAdminList();
        if (adminList != null && adminList.contains(message.getFrom())) {
            groupOwnerType.setText("管理员");
        } else if (group != null && TextUtils.equals(group.getOwner() , message.getFrom())) {
            groupOwnerType.setText("群主");
        } else {
            groupOwnerType.setText("学员");
        }

        // The "contents" attribute is MessageBean JSON, the same shape ExerciseTxtNewViewHolder
        // decodes when the bubble is tapped.
        String contents = message.getStringAttribute("contents", null);
        MessageBean messageBean = new Gson().fromJson(contents, MessageBean.class);

        contentView.setText(messageBean.getTitle());
        contentView2.setText(messageBean.getContent());
    }

}
