/*
 * Executor behind SuggestedChatsLoader.loadSuggestions. When the store has cached suggestions, it
 * resolves the caller's promise straight from them. Otherwise it joins the fetch promise stored on
 * the loader, starting one only if none is pending. Results and errors from that fetch are passed
 * on to the caller's promise, and done clears the loader's pendingPromise so a later empty-cache
 * load starts a new fetch.
 */
package lynx.stock.chat;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;

import java.util.List;

import kik.core.util.NullSafeCollections;

final class SuggestedChatsLoadCallback
  implements Promise.Executor
{
  private final SuggestedChatsLoader loader;

  private SuggestedChatsLoadCallback(SuggestedChatsLoader loader)
  {
    this.loader = loader;
  }

  public static Promise.Executor create(SuggestedChatsLoader loader)
  {
    return new SuggestedChatsLoadCallback(loader);
  }

  @Override
  public final void onPromise(final Promise promise)
  {
    List<String> cached = this.loader.suggestionStore.getCachedSuggestions();
    // A null cached list falls through to the fetch just like an empty one.
    if (!NullSafeCollections.isNullOrEmpty(cached))
    {
      promise.resolve(cached);
    }
    else
    {
      // Share one pending fetch between concurrent loads
      if (this.loader.pendingPromise == null)
        this.loader.pendingPromise = this.loader.suggestionStore.fetchSuggestions();
      this.loader.pendingPromise.addCallback(new PromiseCallback()
      {
        @Override
        public final void done()
        {
          loader.pendingPromise = null;
        }

        @Override
        public final void succeeded(Object result)
        {
          List suggestions = (List)result;
          promise.resolve(suggestions);
        }

        @Override
        public final void failed(Throwable error)
        {
          promise.reject(error);
        }
      });
    }
  }
}
