/*
 * Keeps pending read receipts in one process-wide list behind this object's lock. add replaces any
 * receipt for the same chat; the uploader reads a copy and removes what it sent.
 */
package com.instabug.library.messaging.cache;

import com.instabug.library.messaging.model.ReadQueueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The read receipts still to send; one per chat, the newest wins.
 */
public final class ReadQueueCacheManager {

    private static ReadQueueCacheManager instance;
    private final List<ReadQueueItem> items = new ArrayList<>();

    public static synchronized ReadQueueCacheManager getInstance() {
        if (instance == null) {
            instance = new ReadQueueCacheManager();
        }
        return instance;
    }

    public final synchronized void add(ReadQueueItem item) {
        // Walks backwards, so removing an entry doesn't shift entries not yet checked. Example: [A
        // chat1, B chat2] plus C for chat1 gives [B, C].
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getChatId().equals(item.getChatId())) {
                items.remove(i);
            }
        }
        items.add(item);
    }

    public final synchronized List<ReadQueueItem> getAll() {
        return new ArrayList<>(items);
    }

    public final synchronized void remove(ReadQueueItem item) {
        // ReadQueueItem keeps Object's equals, so only the same instance is removed.
        items.remove(item);
    }
}
