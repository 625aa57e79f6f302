/*
 * A Dagger members injector for NotificationsViewModel. create keeps five providers, and
 * injectMembers copies one value from each into the instance's fields. The LocalStorage provider
 * fills the user field, while the other providers fill fields named after their types. A null
 * instance is rejected with NullPointerException before any provider is called.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

public final class NotificationsViewModel_MembersInjector implements MembersInjector<NotificationsViewModel> {
  private final Provider<IConversation> conversationProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<LocalStorage> userProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<RosterStore> rosterStoreProvider;

  /**
   * Each assert runs only when assertions are enabled. Without them a null provider fails with
   * NullPointerException on the first injection instead of at construction.
   */
  private NotificationsViewModel_MembersInjector(Provider<IConversation> conversationProvider, Provider<Resources> resourcesProvider, Provider<LocalStorage> userProvider, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> rosterStoreProvider) { 
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
  }

  public static MembersInjector<NotificationsViewModel> create(Provider<IConversation> conversationProvider, Provider<Resources> resourcesProvider, Provider<LocalStorage> userProvider, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> rosterStoreProvider) {    
      return new NotificationsViewModel_MembersInjector(conversationProvider, resourcesProvider, userProvider, mixpanelProvider, rosterStoreProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get again on each provider, so whether separate view models share a
    // conversation, storage or roster store depends on how those providers are scoped.
    instance.conversation = conversationProvider.get();
    instance.resources = resourcesProvider.get();
    instance.user = userProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.rosterStore = rosterStoreProvider.get();
  }


}
