package com.instabug.library.internal.storage.cache;

/**
 * Told of the changes to a cache it subscribed to (CacheManager.subscribe).
 */
public interface CacheListener {

    void onChatRemoved(Object removedValue);

    void onChatMessageUpdated(Object oldValue, Object newValue);

    void onChatAdded(Object addedValue);
}
