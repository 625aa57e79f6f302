/*
 * Injects the tracker into an AbstractChatsSearchResultViewModel, calling the provider's get()
 * once per injectMembers call; a null instance is rejected with a NullPointerException before the
 * provider is touched.
 */
package lynx.stock.chat.vm.chats.search;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractChatsSearchResultViewModel_MembersInjector implements MembersInjector<AbstractChatsSearchResultViewModel> {
  private Provider<Mixpanel> mixpanelProvider;

  public AbstractChatsSearchResultViewModel_MembersInjector() {
  }

  public AbstractChatsSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final void injectMembers(AbstractChatsSearchResultViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
  }
}
