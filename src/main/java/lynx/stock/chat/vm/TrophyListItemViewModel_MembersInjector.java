/*
 * Dagger members injector that writes a TrophyManager, a Mixpanel tracker and Resources from three
 * Providers into a TrophyViewModel's trophyService, mixpanel and resources fields.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.manager.TrophyManager;

public final class TrophyListItemViewModel_MembersInjector
    implements MembersInjector<TrophyViewModel> {
  private final Provider<TrophyManager> trophyManagerProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<Resources> resourcesProvider;

  private TrophyListItemViewModel_MembersInjector(
      Provider<TrophyManager> trophyManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert trophyManagerProvider != null;
    this.trophyManagerProvider = trophyManagerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<TrophyViewModel> create(
      Provider<TrophyManager> trophyManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider) {
    return new TrophyListItemViewModel_MembersInjector(
        trophyManagerProvider, mixpanelProvider, resourcesProvider);
  }
  
  @Override
  public void injectMembers(TrophyViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field name differs from the provider name: the TrophyManager goes into trophyService.
    instance.trophyService = trophyManagerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
