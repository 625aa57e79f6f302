/*
 * A Dagger members injector for MediaTabBarViewModel, built through create with three providers.
 * injectMembers checks the instance for null and then sets experimentManager, rosterStore and
 * resources from their providers in that order, calling get on each provider every time it runs.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;

public final class MediaTabBarViewModel_MembersInjector implements MembersInjector<MediaTabBarViewModel> {
  private final Provider<ExperimentManager> experimentManagerProvider;
  private final Provider<RosterStore> rosterStoreProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * The constructor is private, so create is the only way to obtain an injector. The provider
   * asserts run only when assertions are enabled.
   */
  private MediaTabBarViewModel_MembersInjector(Provider<ExperimentManager> experimentManagerProvider, Provider<RosterStore> rosterStoreProvider, Provider<Resources> resourcesProvider) { 
    assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<MediaTabBarViewModel> create(Provider<ExperimentManager> experimentManagerProvider, Provider<RosterStore> rosterStoreProvider, Provider<Resources> resourcesProvider) {    
      return new MediaTabBarViewModel_MembersInjector(experimentManagerProvider, rosterStoreProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(MediaTabBarViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.experimentManager = experimentManagerProvider.get();
    instance.rosterStore = rosterStoreProvider.get();
    instance.resources = resourcesProvider.get();
  }


}
