/*
 * The chat list asks this delegate whether it takes a message, and for matching messages it builds
 * a NoticeRowText row and its view holder. It accepts exactly the parsable "contents" messages
 * that ExerciseAdapterDelegate turns down, those without an activityId.
 */
package com.hyphenate.easeim.notice;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Shows the chat messages that carry a notice (a "contents" MessageBean without a paper) in
 * NoticeRowText rows.
 */
public class NoticeAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        String contents = item.getStringAttribute("contents", null);
        if (contents == null) {
            return false;
        }
        // Declared outside the try so the null check below stays out of the exception handling.
        MessageBean bean;
        try {
            bean = new Gson().fromJson(contents, MessageBean.class);
        } catch (JsonParseException e) {
            // Unparsable contents are neither a notice nor an exercise.
            return false;
        }
        // For example, contents of {"title":"T","content":"C"} gives a null activityId, so it is a
        // notice. Adding "activityId":"5" would make it an exercise instead.
        return bean != null && bean.getActivityId() == null;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new NoticeRowText(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new NoticeTxtNewViewHolder(view, itemClickListener);
    }
}
