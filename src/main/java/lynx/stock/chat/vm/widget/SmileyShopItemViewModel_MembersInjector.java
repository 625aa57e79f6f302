/*
 * Gives an existing SmileyShopItemViewModel its resources and mixpanel fields from two providers
 * held by the injector. Every injectMembers call runs get() on both, so one injector can fill many
 * items.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

public final class SmileyShopItemViewModel_MembersInjector implements MembersInjector<SmileyShopItemViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * These asserts check the providers only when assertions are enabled.
   */
  private SmileyShopItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final void injectMembers(SmileyShopItemViewModel instance) {
    // Rejects a null target before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<SmileyShopItemViewModel> createInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
    return new SmileyShopItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider);
  }
}
