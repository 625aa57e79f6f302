/*
 * Dagger members injector that fills a PublicGroupIntroFragment's injected fields from providers:
 * _storage and _comm, which the fragment inherits, and the three fields the fragment declares
 * itself. Instances come only from create, and each injectMembers call asks every provider again,
 * so whether objects are shared depends on how each provider is scoped.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.store.CoreStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.storage.OneTimeUseFlagStore;

public final class PublicGroupIntroFragment_MembersInjector
    implements dagger.MembersInjector<PublicGroupIntroFragment> {
  private final Provider<LocalStorage> storageProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<CoreStore> eventStoreProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<OneTimeUseFlagStore> acceptStoreProvider;

  @Override
  public final void injectMembers(PublicGroupIntroFragment instance) {
    // A null instance fails at once rather than partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance._storage = storageProvider.get();
    instance._comm = commProvider.get();
    instance.eventStore = eventStoreProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.acceptStore = acceptStoreProvider.get();
  }

  private PublicGroupIntroFragment_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<CoreStore> eventStoreProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<OneTimeUseFlagStore> acceptStoreProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert eventStoreProvider != null;
    this.eventStoreProvider = eventStoreProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert acceptStoreProvider != null;
    this.acceptStoreProvider = acceptStoreProvider;
  }

  /**
   * Factory the component uses to build the injector from its five providers, passed in the same
   * order as the constructor.
   */
  public static dagger.MembersInjector<PublicGroupIntroFragment> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<CoreStore> eventStoreProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<OneTimeUseFlagStore> acceptStoreProvider) {
    return new PublicGroupIntroFragment_MembersInjector(
        storageProvider, commProvider, eventStoreProvider, mixpanelProvider, acceptStoreProvider);
  }
}
