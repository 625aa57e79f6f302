package com.instabug.library.messaging;

import com.instabug.library.messaging.model.Message;

import java.util.List;

/**
 * Told of new messages from the backend, see NewMessagesHandler.
 */
public interface ChatsChangeListener {

    void onChatsCacheInvalidated();

    /**
     * Takes the messages the listener shows itself out of the list and returns the rest.
     */
    List<Message> onMessagesReceived(List<Message> messages);
}
