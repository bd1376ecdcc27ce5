/*
 * Shows a group notice as a chat row. It picks the sent or received layout, then labels the
 * sender's role in the group and fills two text views from the message's JSON "contents"
 * attribute. The role label and both texts are recomputed from the message each time the view is
 * set up.
 */
package com.hyphenate.easeim.notice;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class NoticeRowText extends EaseChatRow {

    private TextView contentView;
    private TextView contentView2;
    private TextView groupOwnerType;

    public NoticeRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // The sent and received layouts must both contain the three view ids that onFindViewById
        // looks up.
        inflater.inflate(!isSender ? R.layout.ease_row_received_txt_notice : R.layout.ease_row_sent_txt_notice, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        contentView2 = (TextView) findViewById(R.id.tv_chatcontent2);
        groupOwnerType = findViewById(R.id.group_owner_type);
    }

    @Override
    protected void onSetUpView() {
        // The conversation id is used as the group id. When the group isn't known to the local
        // group manager, the result is null and the row falls back to the student label.
        EMGroup group = DemoHelper.getInstance().getGroupManager().getGroup(message.conversationId());
        // The admin check runs before the owner check, so a sender who appears in both gets the
        // admin label.
        if (group != null && group.getAdminList().contains(message.getFrom())) {
            groupOwnerType.setText("管理员");
        } else {
            if (group != null && TextUtils.equals(group.getOwner(), message.getFrom())) {
                groupOwnerType.setText("群主");
            } else {
                groupOwnerType.setText("学员");
            }
        }
        // The "contents" attribute carries a MessageBean serialized as JSON. Its title goes to the
        // first text view and its content to the second.
        String messageBeanStr = message.getStringAttribute("contents", null);
        Gson gson = new Gson();
        MessageBean bean = gson.fromJson(messageBeanStr, MessageBean.class);
        contentView.setText(bean.getTitle());
        contentView2.setText(bean.getContent());
    }
}
