package kik.core.manager;

import java.util.concurrent.Callable;

/**
 * Loader for setDraft that yields an empty entry whose spannable is set right after.
 */
final class NewSpannableEntryCallable
  implements Callable<SearchResultCache.CacheEntry>
{
  public final SearchResultCache.CacheEntry call()
  {
    return this.cache.new CacheEntry();
  }
  
  private final SearchResultCache cache;
  
  private NewSpannableEntryCallable(SearchResultCache cache)
  {
    this.cache = cache;
  }
  
  public static Callable<SearchResultCache.CacheEntry> create(SearchResultCache cache) { return new NewSpannableEntryCallable(cache); }
}
