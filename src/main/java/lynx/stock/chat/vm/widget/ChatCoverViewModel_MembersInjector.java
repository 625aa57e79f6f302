/*
 * Fills six dependency fields on an existing ChatCoverViewModel from Dagger providers held since
 * construction. Each injectMembers call asks every provider for a value and assigns it directly to
 * the target's field. createInjector is the public entry point because the constructor is private.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;

public final class ChatCoverViewModel_MembersInjector implements MembersInjector<ChatCoverViewModel> {
  /**
   * Provider names follow the target fields they feed, not the provider types: profileProvider
   * supplies a LocalStorage, conversationsProvider a RosterStore and settingsProvider a UserStore.
   */
  private final Provider<LocalStorage> profileProvider;
  private final Provider<RosterStore> conversationsProvider;
  private final Provider<UserStore> settingsProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<Resources> resourcesProvider;

  private ChatCoverViewModel_MembersInjector(Provider<LocalStorage> profileProvider, Provider<RosterStore> conversationsProvider, Provider<UserStore> settingsProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<Resources> resourcesProvider) {
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final void injectMembers(ChatCoverViewModel instance) {
    // Checked first, so a null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order; if a provider's get() throws, the fields before it
    // stay set and the rest keep their old values.
    instance.profile = profileProvider.get();
    instance.conversations = conversationsProvider.get();
    instance.settings = settingsProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.conversation = conversationProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<ChatCoverViewModel> createInjector(Provider<LocalStorage> profileProvider, Provider<RosterStore> conversationsProvider, Provider<UserStore> settingsProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<Resources> resourcesProvider) {
    return new ChatCoverViewModel_MembersInjector(profileProvider, conversationsProvider, settingsProvider, mixpanelProvider, conversationProvider, resourcesProvider);
  }
}
