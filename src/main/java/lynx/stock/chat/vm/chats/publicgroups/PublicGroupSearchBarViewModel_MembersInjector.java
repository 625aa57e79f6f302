/*
 * Dagger members injector that fills the mixpanel field of a PublicGroupSearchBarViewModel from
 * its provider, fetching a fresh value on each injectMembers call; it is built only through
 * create.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import dagger.MembersInjector;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

public final class PublicGroupSearchBarViewModel_MembersInjector implements MembersInjector<PublicGroupSearchBarViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  private PublicGroupSearchBarViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider) {
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(PublicGroupSearchBarViewModel instance) {
    // Null targets fail here with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<PublicGroupSearchBarViewModel> create(Provider<Mixpanel> mixpanelProvider) {
    return new PublicGroupSearchBarViewModel_MembersInjector(mixpanelProvider);
  }
}
