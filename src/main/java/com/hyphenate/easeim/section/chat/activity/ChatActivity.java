/*
 * The intent's conversation id and type drive the screen. initIntent reads them, initView builds
 * the list with three row delegates, initListener wires the buttons, and initData sets the title
 * and the menu, subscribes to sent beans and to the mute state, then loads the messages. Every
 * send, typed or posted on the bus, goes through sendMessage, which sets the group type and then
 * reloads the whole conversation through refresh. conversationId also serves as the group id, for
 * the group lookup and for both routes.
 */
package com.hyphenate.easeim.section.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.exercise.ExerciseAdapterDelegate;
import com.hyphenate.easeim.exercise.SendExerciseActivity;
import com.hyphenate.easeim.http.HttpUntilViewModel;
import com.hyphenate.easeim.notice.NoticeAdapterDelegate;
import com.hyphenate.easeim.notice.SendNoticeActivity;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeim.until.SensitiveWordEngine;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.rallaria.router.Router;

import java.util.ArrayList;

/**
 * A chat (chatType 2: a class group, as its callers open it): its messages, with exercises and
 * notices in their own rows, a text box, and for the group's owner and admins the entries that
 * send the group an exercise or a notice. The group's notices and exercises open through the
 * router. A muted member can't write, and text with a sensitive word isn't sent.
 */
public class ChatActivity extends BaseInitActivity implements EaseTitleBar.OnBackPressListener {
    /**
     * The chatType value for a group, and the default when the intent has no chatType.
     */
    private static final int GROUP_CHAT = 2;

    private String conversationId;
    private int chatType;
    private EaseTitleBar titleBar;
    private RecyclerView messageList;
    private EditText input;
    private Button send;
    private View teacherMenu;
    private EaseMessageAdapter adapter;
    private HttpUntilViewModel viewModel;

    /**
     * The extra keys must match the ones initIntent reads.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        conversationId = intent.getStringExtra("conversationId");
        chatType = intent.getIntExtra("chatType", GROUP_CHAT);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        messageList = findViewById(R.id.chat_message_list);
        input = findViewById(R.id.chat_input);
        send = findViewById(R.id.chat_send);
        teacherMenu = findViewById(R.id.chat_teacher_menu);
        adapter = new EaseMessageAdapter();
        // Bean messages are created as text messages too, so each one also matches TextDelegate,
        // which accepts every TXT message. The exercise and notice delegates are added before it.
        adapter.addDelegate(new ExerciseAdapterDelegate());
        adapter.addDelegate(new NoticeAdapterDelegate());
        adapter.addDelegate(new TextDelegate());
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBar.setOnBackPressListener(this);
        send.setOnClickListener(v -> sendText());
        // Both screens get the conversation id in a Bundle under "conversationId". They hand their
        // result back on the bus keys observed in initData.
        findViewById(R.id.chat_send_exercise).setOnClickListener(v -> openWithConversation(SendExerciseActivity.class));
        findViewById(R.id.chat_send_notice).setOnClickListener(v -> openWithConversation(SendNoticeActivity.class));
        // The route passes the conversation id as groupId, the same id used for getGroup.
        findViewById(R.id.chat_group_notices).setOnClickListener(v ->
                Router.startActivity(this, "frames://gotogroupnotification?groupId=" + conversationId));
        findViewById(R.id.chat_group_exercises).setOnClickListener(v ->
                Router.startActivity(this, "frames://gotogourpexercise?groupId=" + conversationId));
    }

    @Override
    protected void initData() {
        super.initData();
        String me = DemoHelper.getInstance().getCurrentUser();
        // When no group is found, the title falls back to the raw id and the teacher menu stays
        // hidden.
        EMGroup group = DemoHelper.getInstance().getGroupManager().getGroup(conversationId);
        titleBar.setTitle(group == null ? conversationId : group.getGroupName());
        // Owner or admin counts as a teacher. Without a session, me is null and the menu is
        // hidden.
        boolean teacher = group != null && me != null && (me.equals(group.getOwner()) || group.getAdminList().contains(me));
        teacherMenu.setVisibility(teacher ? View.VISIBLE : View.GONE);
        // What SendExerciseActivity and SendNoticeActivity published goes into the chat as a message.
        observeSent("send_exercise");
        observeSent("send_notice");
        viewModel = new ViewModelProvider(this).get(HttpUntilViewModel.class);
        // True disables both the box and the button and shows the muted hint. False enables them
        // again and clears the hint.
        viewModel.checkIsJinYanObserve().observe(this, muted -> {
            input.setEnabled(!muted);
            send.setEnabled(!muted);
            input.setHint(muted ? "您已被禁言" : "");
        });
        viewModel.checkIsJinYan(conversationId, me);
        viewModel.getSensitiveWords();
        // Shows the history that is already there when the screen opens.
        refresh();
    }

    /** Sends each bean posted on the key. */
    private void observeSent(String key) {
        // Observed with this activity's lifecycle, so only while the screen is alive. The title
        // becomes the visible text, and the whole bean is stored as JSON in "contents". A bean
        // with an activityId then shows as an exercise row, and one without shows as a notice row.
        LiveDataBus.get().with(key, MessageBean.class).observe(this, bean -> {
            EMMessage message = EMMessage.createTxtSendMessage(bean.getTitle(), conversationId);
            message.setAttribute("contents", new Gson().toJson(bean));
            sendMessage(message);
        });
    }

    private void sendText() {
        String text = input.getText().toString();
        // Whitespace-only text is ignored, but other text is sent untrimmed.
        if (text.trim().isEmpty()) {
            return;
        }
        if (SensitiveWordEngine.contains(text)) {
            showToast("消息含有敏感词，不能发送");
            // The text stays in the box, since it is cleared only after a send.
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(text, conversationId));
        input.setText("");
    }

    private void sendMessage(EMMessage message) {
        // New messages don't carry a group type, so it is set here before the SDK sends them.
        if (chatType == GROUP_CHAT) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Reloads the whole conversation so the new message shows at once.
        refresh();
    }

    private void refresh() {
        // getConversation can be null before any message exists, which gives an empty list.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        adapter.setData(conversation == null ? new ArrayList<>() : conversation.getAllMessages());
        // Scrolls to the newest message; an empty list is skipped because the last index would be
        // -1.
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void openWithConversation(Class<?> screen) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        ActivityUtils.startActivity(bundle, (Class<? extends android.app.Activity>) screen);
    }

    @Override
    public void onBackPress(View view) {
        // The title bar's back arrow does the same as the system back button.
        onBackPressed();
    }

    /** Plain text messages, in the chat kit's message rows. */
    public static class TextDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
        @Override
        public boolean isForViewType(EMMessage item, int position) {
            // Takes any text message, bean messages included, so it also matches what the exercise
            // and notice delegates take.
            return item.getType() == EMMessage.Type.TXT;
        }

        @Override
        protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
            return new TextRow(parent.getContext(), isSender);
        }

        @Override
        protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener listener) {
            return new EaseChatRowViewHolder(view, listener);
        }
    }

    private static class TextRow extends EaseChatRow {
        private TextView content;

        TextRow(Context context, boolean isSender) {
            super(context, isSender);
        }

        @Override
        protected void onInflateView() {
            // isSender picks the chat kit's sent or received row layout.
            inflater.inflate(isSender ? com.hyphenate.easeui.R.layout.ease_row_sent_message
                    : com.hyphenate.easeui.R.layout.ease_row_received_message, this);
        }

        @Override
        protected void onFindViewById() {
            content = findViewById(com.hyphenate.easeui.R.id.tv_chatcontent);
            findViewById(com.hyphenate.easeui.R.id.subBubble).setVisibility(GONE);
        }

        @Override
        protected void onSetUpView() {
            // The cast holds because TextDelegate hands this row only TXT messages.
            content.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }
}
