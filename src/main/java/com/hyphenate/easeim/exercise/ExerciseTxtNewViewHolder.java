package com.hyphenate.easeim.exercise;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.rallaria.router.Router;

public class ExerciseTxtNewViewHolder extends EaseChatRowViewHolder {

    public ExerciseTxtNewViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        String contents = message.getStringAttribute("contents", null);
        MessageBean messageBean = new Gson().fromJson(contents, MessageBean.class);
        Bundle bundle = new Bundle();
        bundle.putString("", messageBean.getActivityId());

        // For activity id 42 in conversation g1 the path ends in "activityId=42&groupId=g1"; both
        // values are joined into the string as they are.
        String path = "frames://gotoExercise?type=exercise_chapter&activityId=" + messageBean.getActivityId() + "&groupId=" + message.conversationId();
        Router.startActivity(itemView.getContext() , path);
    }
}
