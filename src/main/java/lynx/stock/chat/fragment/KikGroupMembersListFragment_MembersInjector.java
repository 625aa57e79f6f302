/*
 * Injects KikGroupMembersListFragment's dependencies from seven providers. create builds the
 * injector, and injectMembers casts the object it receives, rejects null, and assigns each field
 * from its provider's get(). The storage provider fills two fields, so whether they share one
 * object depends on that provider's scope.
 */
package lynx.stock.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.RosterStore;

public final class KikGroupMembersListFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<LocalStorage> storageProvider;
  private final Provider<ICommunication> commProvider;
  private final Provider<RosterStore> contactsProvider;
  private final Provider<GroupStore> groupProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  private KikGroupMembersListFragment_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<RosterStore> contactsProvider,
      Provider<GroupStore> groupProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IConversation> conversationProvider,
      Provider<Mixpanel> mixpanelProvider) {  
    // Plain assert, so these null checks run only when assertions are enabled.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert contactsProvider != null;
    this.contactsProvider = contactsProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // A null reference passes the cast and hits the null check below. An object of another type
    // throws ClassCastException here.
    KikGroupMembersListFragment instance = (KikGroupMembersListFragment) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, and the storage provider is called again for
    // _localStorage.
    instance._storage = this.storageProvider.get();
    instance._comm = this.commProvider.get();
    instance._rosterStore = this.contactsProvider.get();
    instance._localStorage = this.storageProvider.get();
    instance._groupStore = this.groupProvider.get();
    instance._imageLoader = this.imageLoaderProvider.get();
    instance._conversation = this.conversationProvider.get();
    instance._mixpanel = this.mixpanelProvider.get();
  }

  /**
   * The constructor is private, so this is the only way to obtain the injector.
   */
  public static dagger.MembersInjector<KikGroupMembersListFragment> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<RosterStore> contactsProvider,
      Provider<GroupStore> groupProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IConversation> conversationProvider,
      Provider<Mixpanel> mixpanelProvider) {  
      return new KikGroupMembersListFragment_MembersInjector(
          storageProvider, commProvider, contactsProvider, groupProvider, imageLoaderProvider, conversationProvider, mixpanelProvider);
  }
}
