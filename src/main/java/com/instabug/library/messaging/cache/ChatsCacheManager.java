package com.instabug.library.messaging.cache;

import android.content.Context;

import com.instabug.library.internal.storage.cache.InMemoryCache;
import com.instabug.library.messaging.model.Chat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The chats with the app's team, in memory under the id "chats_memory_cache".
 */
public final class ChatsCacheManager {

    public static final String CHATS_MEMORY_CACHE_KEY = "chats_memory_cache";
    private static final InMemoryCache<String, Chat> cache = new InMemoryCache<>(CHATS_MEMORY_CACHE_KEY);

    public static InMemoryCache<String, Chat> getCache() {
        return cache;
    }

    public static Chat getChat(String chatId) {
        return chatId == null ? null : cache.get(chatId);
    }

    /**
     * The chats that hold at least one message.
     */
    public static List<Chat> getValidChats() {
        List<Chat> chats = new ArrayList<>();
        for (Chat chat : cache.getValues()) {
            if (chat.getMessages().size() > 0) {
                chats.add(chat);
            }
        }
        return chats;
    }

    public static int getUnreadCount() {
        int count = 0;
        for (Chat chat : cache.getValues()) {
            count += chat.getUnreadMessagesCount();
        }
        return count;
    }

    /**
     * Adds an empty chat with a local id, which the backend replaces once the first message is
     * sent (the "local_chat_triggered" broadcast), and returns the id.
     */
    public static String addOfflineChat(Context context) {
        String id = "offline_" + UUID.randomUUID();
        cache.put(id, new Chat(id));
        return id;
    }
}
