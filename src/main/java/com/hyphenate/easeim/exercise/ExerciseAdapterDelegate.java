/*
 * The chat list asks this delegate whether it takes a message, and for matching messages it builds
 * the row and its view holder. Its test is the exact opposite of NoticeAdapterDelegate's for any
 * "contents" that parses, so each such message matches just one of the two.
 */
package com.hyphenate.easeim.exercise;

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
 * Shows the chat messages that carry an exercise (a "contents" MessageBean with the paper's
 * activityId) in ExerciseRowTxtNew rows.
 */
public class ExerciseAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Messages without the attribute get null back and fall through to the other delegates.
        String contents = item.getStringAttribute("contents", null);
        if (contents == null) {
            return false;
        }
        try {
            // Gson can return null for content with no JSON value in it, hence the null check.
            MessageBean bean = new Gson().fromJson(contents, MessageBean.class);
            return bean != null && bean.getActivityId() != null;
        } catch (JsonParseException e) {
            return false;
        }
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ExerciseRowTxtNew(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ExerciseTxtNewViewHolder(view, itemClickListener);
    }
}
