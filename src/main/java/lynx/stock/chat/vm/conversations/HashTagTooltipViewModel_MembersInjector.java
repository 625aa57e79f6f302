/*
 * Fills the three injected fields of a HashTagTooltipViewModel from Dagger providers. create()
 * builds the injector around its providers, and each injectMembers() call takes a fresh get() from
 * every provider and writes it straight into the view model's fields, which are reachable because
 * both classes share this package.
 */
package lynx.stock.chat.vm.conversations;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.storage.OneTimeUseFlagStore;

public final class HashTagTooltipViewModel_MembersInjector implements MembersInjector<HashTagTooltipViewModel> {
  private final Provider<ExperimentManager> experimentsProvider;
  private final Provider<OneTimeUseFlagStore> conversationStoreProvider;
  private final Provider<LocalStorage> userPreferencesProvider;

  /**
   * The null checks are Java assertions, so they run only when assertions are enabled; otherwise a
   * null provider fails later, on get().
   */
  private HashTagTooltipViewModel_MembersInjector(Provider<ExperimentManager> experimentsProvider, Provider<OneTimeUseFlagStore> conversationStoreProvider, Provider<LocalStorage> userPreferencesProvider) {  
    assert experimentsProvider != null;
    this.experimentsProvider = experimentsProvider;
    assert conversationStoreProvider != null;
    this.conversationStoreProvider = conversationStoreProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public void injectMembers(HashTagTooltipViewModel instance) {  
    // Throws a NullPointerException on a null instance before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.experiments = experimentsProvider.get();
    instance.conversationStore = conversationStoreProvider.get();
    instance.userPreferences = userPreferencesProvider.get();
  }

  public static MembersInjector<HashTagTooltipViewModel> create(Provider<ExperimentManager> experimentsProvider, Provider<OneTimeUseFlagStore> conversationStoreProvider, Provider<LocalStorage> userPreferencesProvider) {    return new HashTagTooltipViewModel_MembersInjector(experimentsProvider, conversationStoreProvider, userPreferencesProvider);
  }
}
