/*
 * Dagger members injector for PublicGroupSearchViewModel: it holds providers for the suggested
 * chats loader, Mixpanel and Android Resources. injectMembers copies one value from each provider
 * into the instance's fields, in that order. create is the only way to build it, since the
 * constructor is private.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import dagger.MembersInjector;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import lynx.stock.chat.SuggestedChatsLoader;

public final class PublicGroupListViewModel_MembersInjector implements MembersInjector<PublicGroupSearchViewModel> {
  private final Provider<SuggestedChatsLoader> chatProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<Resources> resourcesProvider;

  private PublicGroupListViewModel_MembersInjector(Provider<SuggestedChatsLoader> chatProvider, Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider) {
    // The asserts check the providers only when assertions are enabled; otherwise a null provider
    // surfaces later, at injectMembers.
    assert chatProvider != null;
    this.chatProvider = chatProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(PublicGroupSearchViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.suggestedChatsLoader = chatProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<PublicGroupSearchViewModel> create(Provider<SuggestedChatsLoader> chatProvider, Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider) {
    return new PublicGroupListViewModel_MembersInjector(chatProvider, mixpanelProvider, resourcesProvider);
  }
}
