/*
 * Shows the chat client's groups in a vertical list, one row per group with its name and the text
 * of the last message in that group's conversation. onResume reloads the groups from the chat
 * SDK's group manager each time, so changes made while the screen was away appear on return. Each
 * row looks up its conversation when it is bound, and a tap opens ChatActivity for the tapped
 * row's group id.
 */
package com.hyphenate.easeim.section.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.base.BaseInitFragment;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;

/**
 * The message tab's list: the chat user's groups, each with its last message; a tap opens the
 * group's chat.
 */
public class ConversationListFragment extends BaseInitFragment {
    /**
     * Created once per fragment instance and kept across view rebuilds; initView attaches it to
     * the list, and onResume replaces its data.
     */
    private final GroupAdapter adapter = new GroupAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.conversation_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RecyclerView list = findViewById(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The group is read from the adapter when the tap happens, so it always matches the list
        // that onResume last loaded; the group id goes to ChatActivity with the constant 2.
        adapter.setOnItemClickListener((view, position) ->
                ChatActivity.actionStart(requireContext(), adapter.getItem(position).getGroupId(), 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initView means every return to this screen re-reads the
        // group list.
        adapter.setData(EMClient.getInstance().groupManager().getAllGroups());
    }

    private static class GroupAdapter extends EaseBaseRecyclerViewAdapter<EMGroup> {
        @Override
        public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself.
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false));
        }
    }

    private static class GroupViewHolder extends EaseBaseRecyclerViewAdapter.ViewHolder<EMGroup> {
        private TextView name;
        private TextView lastMessage;

        GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            name = itemView.findViewById(R.id.conversation_name);
            lastMessage = itemView.findViewById(R.id.conversation_message);
        }

        @Override
        public void setData(EMGroup group, int position) {
            name.setText(group.getGroupName());
            // Looked up on every bind, keyed by group id; a group with no conversation yet gives
            // null, which the next line handles.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId());
            EMMessage last = conversation == null ? null : conversation.getLastMessage();
            // Rows are recycled, so the empty string clears a message left over from the group the
            // row showed before.
            lastMessage.setText(last == null ? "" : ((EMTextMessageBody) last.getBody()).getMessage());
        }
    }
}
