// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages of one chat (with a user, or in a group), oldest first. */
public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
