/*
 * Builds SuggestedChatsLoader instances from one store provider; the private constructor leaves
 * create as the only entry point, and no instance is cached.
 */
package lynx.stock.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.suggestions.SuggestedChatsStore;

public final class SuggestedChatsLoader_Factory implements Factory
{
  private final Provider<SuggestedChatsStore> suggestionStoreProvider;

  @Override
  public final Object get()
  {
    // Each get yields a new loader, so loaders from separate calls do not share pendingPromise.
    return new SuggestedChatsLoader(this.suggestionStoreProvider.get());
  }

  private SuggestedChatsLoader_Factory(Provider<SuggestedChatsStore> suggestionStoreProvider)
  {
    assert (suggestionStoreProvider != null);
    this.suggestionStoreProvider = suggestionStoreProvider;
  }

  public static Factory<SuggestedChatsLoader> create(Provider<SuggestedChatsStore> suggestionStoreProvider)
  {
    return new SuggestedChatsLoader_Factory(suggestionStoreProvider);
  }
}
