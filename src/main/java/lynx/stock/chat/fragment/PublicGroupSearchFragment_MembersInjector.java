/*
 * Dagger members injector that fills a PublicGroupSearchFragment's injected fields from providers:
 * _storage and _comm, which the fragment inherits, plus chatRepo, coreStore and mixpanel.
 * Instances come only from create, and each injectMembers call asks every provider again, so
 * whether objects are shared depends on how each provider is scoped.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.store.CoreStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.SuggestedChatsLoader;

public final class PublicGroupSearchFragment_MembersInjector
    implements dagger.MembersInjector<PublicGroupSearchFragment> {
  private final Provider<LocalStorage> storageProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<SuggestedChatsLoader> chatRepoProvider;

  private final Provider<CoreStore> coreStoreProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  @Override
  public final void injectMembers(PublicGroupSearchFragment instance) {
    // A null instance fails at once rather than partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance._storage = storageProvider.get();
    instance._comm = commProvider.get();
    instance.chatRepo = chatRepoProvider.get();
    instance.coreStore = coreStoreProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  private PublicGroupSearchFragment_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<SuggestedChatsLoader> chatRepoProvider,
      Provider<CoreStore> coreStoreProvider,
      Provider<Mixpanel> mixpanelProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert chatRepoProvider != null;
    this.chatRepoProvider = chatRepoProvider;
    assert coreStoreProvider != null;
    this.coreStoreProvider = coreStoreProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Factory the component uses to build the injector from its five providers, passed in the same
   * order as the constructor.
   */
  public static dagger.MembersInjector<PublicGroupSearchFragment> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<SuggestedChatsLoader> chatRepoProvider,
      Provider<CoreStore> coreStoreProvider,
      Provider<Mixpanel> mixpanelProvider) {
    return new PublicGroupSearchFragment_MembersInjector(
        storageProvider, commProvider, chatRepoProvider, coreStoreProvider, mixpanelProvider);
  }
}
