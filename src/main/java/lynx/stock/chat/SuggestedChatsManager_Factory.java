/*
 * Builds SuggestedChatsManager instances from four providers; the private constructor leaves
 * create as the only entry point. The factory caches nothing, so each get constructs a manager
 * that reads persisted suggestions and subscribes to roster bio events in its constructor.
 */
package lynx.stock.chat;

import com.fenterex.storage.ChatStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

public final class SuggestedChatsManager_Factory implements Factory
{
  private final Provider<ChatStorage> storageProvider;
  private final Provider<LocalStorage> userPreferencesProvider;
  private final Provider<RosterStore> friendRepositoryProvider;
  private final Provider<ExperimentManager> experimentsProvider;

  @Override
  public final Object get()
  {
    // Calling get twice yields two managers, each with its own bio-event subscription until its
    // close is called.
    return new SuggestedChatsManager(this.storageProvider.get(), this.userPreferencesProvider.get(), this.friendRepositoryProvider.get(), this.experimentsProvider.get());
  }

  private SuggestedChatsManager_Factory(Provider<ChatStorage> storageProvider, Provider<LocalStorage> userPreferencesProvider, Provider<RosterStore> friendRepositoryProvider, Provider<ExperimentManager> experimentsProvider)
  {
    // The asserts only act with assertions enabled; otherwise a null provider fails when get is
    // called.
    assert (storageProvider != null);
    this.storageProvider = storageProvider;
    assert (userPreferencesProvider != null);
    this.userPreferencesProvider = userPreferencesProvider;
    assert (friendRepositoryProvider != null);
    this.friendRepositoryProvider = friendRepositoryProvider;
    assert (experimentsProvider != null);
    this.experimentsProvider = experimentsProvider;
  }

  public static Factory<SuggestedChatsManager> create(Provider<ChatStorage> storageProvider, Provider<LocalStorage> userPreferencesProvider, Provider<RosterStore> friendRepositoryProvider, Provider<ExperimentManager> experimentsProvider)
  {
    return new SuggestedChatsManager_Factory(storageProvider, userPreferencesProvider, friendRepositoryProvider, experimentsProvider);
  }
}
