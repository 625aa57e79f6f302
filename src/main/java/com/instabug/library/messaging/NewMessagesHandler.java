/*
 * A process-wide handler that is fed lists of incoming messages. It first files each message into
 * its cached chat, creating the chat when it is missing. It then passes the list through the
 * registered ChatsChangeListeners in turn, each one getting what the previous one left. Whatever
 * is left at the end goes to ChatNotificationHandler. The listener list is guarded by this
 * object's lock, while callbacks run on a snapshot outside the lock.
 */
package com.instabug.library.messaging;

import android.content.Context;

import com.instabug.library.ChatNotificationHandler;
import com.instabug.library.messaging.cache.ChatsCacheManager;
import com.instabug.library.messaging.model.Chat;
import com.instabug.library.messaging.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the team's new messages into their chats and offers them to the open screens; what no
 * screen shows becomes a notification.
 */
public final class NewMessagesHandler {

    private static NewMessagesHandler instance;
    private final List<ChatsChangeListener> listeners = new ArrayList<>();

    public static synchronized NewMessagesHandler getInstance() {
        if (instance == null) {
            instance = new NewMessagesHandler();
        }
        return instance;
    }

    public final synchronized void addListener(ChatsChangeListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once per batch.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final synchronized void removeListener(ChatsChangeListener listener) {
        listeners.remove(listener);
    }

    public final void onNewMessages(Context context, List<Message> messages) {
        for (Message message : messages) {
            Chat chat = ChatsCacheManager.getChat(message.getChatId());
            if (chat == null) {
                chat = new Chat(message.getChatId());
            }
            // The chat is filled before any listener runs, so a listener that reads the cache
            // already sees the new messages.
            chat.getMessages().add(message);
            ChatsCacheManager.getCache().put(chat.getId(), chat);
        }
        List<Message> remaining = new ArrayList<>(messages);
        List<ChatsChangeListener> current;
        synchronized (this) {
            // Taking a snapshot lets a listener add or remove listeners from its callback, and
            // keeps callbacks from running under the lock.
            current = new ArrayList<>(listeners);
        }
        for (ChatsChangeListener listener : current) {
            // Example: three messages arrive. The first listener shows two and returns one, the
            // second shows none and returns that one, so one message goes to the notification. If
            // any listener returns an empty list, no notification is raised for the batch.
            remaining = listener.onMessagesReceived(remaining);
        }
        if (!remaining.isEmpty()) {
            ChatNotificationHandler.getInstance().showNotification(context, remaining);
        }
    }

    public final void invalidateCache() {
        ChatsCacheManager.getCache().invalidate();
        List<ChatsChangeListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (ChatsChangeListener listener : current) {
            listener.onChatsCacheInvalidated();
        }
    }
}
