/*
 * Fills the five injected fields of a PublicGroupsCallToActionViewModel: analytics tracker, local
 * storage, flag store, experiments and resources. create() wraps the five providers in a new
 * injector; injectMembers() then calls get() on each provider once per injection and assigns the
 * results straight into the view model's package-private fields, in the order they are declared.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.storage.OneTimeUseFlagStore;

public final class PublicGroupsCallToActionViewModel_MembersInjector implements MembersInjector<PublicGroupsCallToActionViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<OneTimeUseFlagStore> dataSourceProvider;
  private final Provider<ExperimentManager> experimentsProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * Every provider is checked with an assert, which takes effect only when the JVM runs with
   * assertions enabled, so in a normal run a null provider is stored and fails only on its first
   * get().
   */
  private PublicGroupsCallToActionViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> localStorageProvider, Provider<OneTimeUseFlagStore> dataSourceProvider, Provider<ExperimentManager> experimentsProvider, Provider<Resources> resourcesProvider) {  
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert experimentsProvider != null;
    this.experimentsProvider = experimentsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(PublicGroupsCallToActionViewModel instance) {  
    // Rejects a null instance with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.dataSource = dataSourceProvider.get();
    instance.experiments = experimentsProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<PublicGroupsCallToActionViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> localStorageProvider, Provider<OneTimeUseFlagStore> dataSourceProvider, Provider<ExperimentManager> experimentsProvider, Provider<Resources> resourcesProvider) {    return new PublicGroupsCallToActionViewModel_MembersInjector(mixpanelProvider, localStorageProvider, dataSourceProvider, experimentsProvider, resourcesProvider);
  }
}
