// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends messages into the conversations this process keeps (see EMClient). */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    /**
     * Sends the current user's message: it is stamped with the sender and the time and added to its
     * conversation (a group's for a group message), then its status callback hears of success. With
     * no session, or a group message to a group the sender isn't in, it fails.
     */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        String error = null;
        if (user == null) {
            error = "not logged in";
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
            if (group == null || !(user.equals(group.getOwner()) || group.getAdminList().contains(user) || group.getMembers().contains(user))) {
                error = "not a member of group " + message.getTo();
            }
        }
        if (error != null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.getMessageStatusCallback() != null) {
                message.getMessageStatusCallback().onError(1, error);
            }
            return;
        }
        message.setFrom(user);
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(EMMessage.Status.SUCCESS);
        getConversation(message.conversationId(), true).add(message);
        if (message.getMessageStatusCallback() != null) {
            message.getMessageStatusCallback().onSuccess();
        }
    }

    /** Would tell the sender that a one-to-one message was read; the stand-in keeps no receipts. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
    }

    /** The conversation with this user or group, or null when nothing was sent there yet. */
    public EMConversation getConversation(String id) {
        return getConversation(id, false);
    }

    private synchronized EMConversation getConversation(String id, boolean create) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Every conversation that has messages, by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }
}
