/*
 * Loader for DraftMessageCache.setDraft: when the JID has no entry, call() creates an empty
 * CacheEntry bound to the given cache.
 */
package kik.core.manager;

import java.util.concurrent.Callable;

final class NewSpannableEntryCallable
  implements Callable<DraftMessageCache.CacheEntry>
{
  public final DraftMessageCache.CacheEntry call()
  {
    return this.cache.new CacheEntry();
  }
  
  private final DraftMessageCache cache;
  
  private NewSpannableEntryCallable(DraftMessageCache cache)
  {
    this.cache = cache;
  }
  
  public static Callable<DraftMessageCache.CacheEntry> create(DraftMessageCache cache) { return new NewSpannableEntryCallable(cache); }
}
