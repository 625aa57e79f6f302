/*
 * Dagger members injector that sets the mixpanel field of a PublicGroupQuickSearchItemViewModel
 * from its provider, taking a new provider value on each injectMembers call; instances come only
 * from create.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import dagger.MembersInjector;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

public final class PublicGroupQuickSearchItemViewModel_MembersInjector implements MembersInjector<PublicGroupQuickSearchItemViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  private PublicGroupQuickSearchItemViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider) {
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(PublicGroupQuickSearchItemViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this direct write works only from within the same package.
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<PublicGroupQuickSearchItemViewModel> create(Provider<Mixpanel> mixpanelProvider) {
    return new PublicGroupQuickSearchItemViewModel_MembersInjector(mixpanelProvider);
  }
}
