/*
 * A chat is a mutable id plus a message list that callers change directly through getMessages. The
 * id can change: the uploader renames an offline chat to the backend's id. Read state is kept per
 * message rather than per chat.
 */
package com.instabug.library.messaging.model;

import android.content.Context;

import com.instabug.library.R;
import com.instabug.library.util.InstabugDateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A feedback chat with the app's team.
 */
public class Chat {

    private String id;
    private final List<Message> messages = new ArrayList<>();

    public Chat(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Marks every unread message read now.
     */
    public void markMessagesAsRead() {
        // One timestamp is used for the whole batch; messages that are already read keep their
        // earlier time.
        long now = InstabugDateFormatter.getCurrentUTCTimeStampInSeconds();
        for (Message message : messages) {
            if (!message.isRead()) {
                message.setReadAt(now);
            }
        }
    }

    public int getUnreadMessagesCount() {
        int count = 0;
        for (Message message : messages) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The name of the first sender from the team, else the SDK's chat title.
     */
    public String getTitle(Context context) {
        for (Message message : messages) {
            // Skips the user's own messages, and team messages that have no name.
            if (!message.isInbound() && message.getSenderName() != null) {
                return message.getSenderName();
            }
        }
        // With a null context the title is the empty string.
        return context == null ? "" : context.getString(R.string.instabug_str_chat_title);
    }

    @Override
    public String toString() {
        return "Chat " + id + " (" + messages.size() + " messages)";
    }
}
