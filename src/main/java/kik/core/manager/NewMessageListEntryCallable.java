package kik.core.manager;

import java.util.concurrent.Callable;

/**
 * Loader for saveMessages that yields an empty entry whose list is set right after.
 */
final class NewMessageListEntryCallable
  implements Callable<SearchResultCache.CacheEntry>
{
  public final SearchResultCache.CacheEntry call()
  {
    return this.cache.new CacheEntry();
  }
  
  private final SearchResultCache cache;
  
  private NewMessageListEntryCallable(SearchResultCache cache)
  {
    this.cache = cache;
  }
  
  public static Callable<SearchResultCache.CacheEntry> create(SearchResultCache cache) { return new NewMessageListEntryCallable(cache); }
}
