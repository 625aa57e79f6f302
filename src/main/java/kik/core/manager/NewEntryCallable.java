package kik.core.manager;

import java.util.concurrent.Callable;

/**
 * Loader for saveMessage that yields an empty entry bound to the given cache, and the message is
 * added right after.
 */
final class NewEntryCallable
        implements Callable<SearchResultCache.CacheEntry>
{
    public final SearchResultCache.CacheEntry call() {
        return this.cache.new CacheEntry();
    }

    private final SearchResultCache cache;

    private NewEntryCallable(SearchResultCache cache) {
        this.cache = cache;
    }

    public static Callable<SearchResultCache.CacheEntry> create(SearchResultCache cache) {
        return new NewEntryCallable(cache);
    }
}
