/*
 * Loader for DraftMessageCache.saveMessages: when the JID has no entry, call() supplies a new
 * empty CacheEntry bound to the given cache instance.
 */
package kik.core.manager;

import java.util.concurrent.Callable;

final class NewMessageListEntryCallable
  implements Callable<DraftMessageCache.CacheEntry>
{
  public final DraftMessageCache.CacheEntry call()
  {
    return this.cache.new CacheEntry();
  }
  
  private final DraftMessageCache cache;
  
  private NewMessageListEntryCallable(DraftMessageCache cache)
  {
    this.cache = cache;
  }
  
  public static Callable<DraftMessageCache.CacheEntry> create(DraftMessageCache cache) { return new NewMessageListEntryCallable(cache); }
}
