/*
 * Opens the notice detail screen when a notice bubble is tapped. The JSON "contents" attribute is
 * parsed on the tapping thread, then the rest of the work moves to the IO thread. For the current
 * user's own notices, the nickname and avatar come from EaseUserUtils and the screen is started
 * right there. For other senders, the profile is loaded from the local database and the start is
 * posted back to the main looper.
 */
package com.hyphenate.easeim.notice;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.rallaria.router.NoticeDetailActivityHelper;

public class NoticeTxtNewViewHolder extends EaseChatRowViewHolder {

    public NoticeTxtNewViewHolder(View view, MessageListItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }

    @Override
    public void onBubbleClick(final EMMessage message) {
        super.onBubbleClick(message);

        // The bean is parsed here and made final so both nested runnables can read the same title
        // and content.
        String messageBeanStr = message.getStringAttribute("contents", null);
        final Gson gson = new Gson();
        final MessageBean messageBean = gson.fromJson(messageBeanStr, MessageBean.class);

        // The database read below happens off the main thread, which is why the whole decision
        // runs in this runnable.
        EaseThreadManager.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // Own messages skip the database and start the detail screen directly from the IO
                // thread. getUserInfo is called once for the avatar and once for the nickname.
                if (message.getFrom().equals(EMClient.getInstance().getCurrentUser())) {
                    new NoticeDetailActivityHelper().withTitle(messageBean.getTitle())
                            .withContent(messageBean.getContent()).withCreated_time(String.valueOf(message.getMsgTime()))
                            .withMediumAvatar(EaseUserUtils.getUserInfo(message.getFrom()).getAvatar())
                            .withCreated_user_name(EaseUserUtils.getUserInfo(message.getFrom()).getNickname()).start(itemView.getContext());
                } else {
                    final EaseUser easeUser = DemoDbHelper.getInstance(getContext()).getUserDao().loadUserInfoById(message.getFrom());
                    // Only the activity start is posted back to the main looper; the user lookup
                    // has already finished on the IO thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // When no stored profile exists for the sender, the tap opens nothing.
                            if (easeUser == null) {
                                return;
                            }
                            new NoticeDetailActivityHelper().withTitle(messageBean.getTitle())
                                    .withContent(messageBean.getContent()).withCreated_time(String.valueOf(message.getMsgTime()))
                                    .withMediumAvatar(easeUser.getAvatar())
                                    .withCreated_user_name(easeUser.getNickname()).start(itemView.getContext());
                        }
                    });
                }

            }
        });

    }
}
