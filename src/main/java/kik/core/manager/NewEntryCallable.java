/*
 * Loader for DraftMessageCache.saveMessage: when the JID has no entry, call() supplies a new empty
 * CacheEntry bound to the given cache.
 */
package kik.core.manager;

import java.util.concurrent.Callable;

final class NewEntryCallable
        implements Callable<DraftMessageCache.CacheEntry>
{
    public final DraftMessageCache.CacheEntry call() {
        return this.cache.new CacheEntry();
    }

    private final DraftMessageCache cache;

    private NewEntryCallable(DraftMessageCache cache) {
        this.cache = cache;
    }

    public static Callable<DraftMessageCache.CacheEntry> create(DraftMessageCache cache) {
        return new NewEntryCallable(cache);
    }
}
