/*
 * Fills TrophyCaseFragment's trophyManager field, plus the _storage and _comm fields, from three
 * providers; the fragment does not declare _storage or _comm, so it inherits them. create takes
 * the providers in storage, communication, manager order and wraps them. injectMembers calls get()
 * on each provider once per call and assigns the results.
 */
package lynx.stock.chat.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.manager.TrophyManager;

public final class TrophyCaseFragment_MembersInjector implements MembersInjector<TrophyCaseFragment> {
  private final Provider<LocalStorage> storageProvider;
  private final Provider<ICommunication> commProvider;
  private final Provider<TrophyManager> managerProvider;

  private TrophyCaseFragment_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<TrophyManager> managerProvider) {
    // These asserts reject null providers only when assertions are enabled.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(TrophyCaseFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance._storage = storageProvider.get();
    instance._comm = commProvider.get();
    instance.trophyManager = managerProvider.get();
  }

  public static MembersInjector<TrophyCaseFragment> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<TrophyManager> managerProvider) {
    return new TrophyCaseFragment_MembersInjector(storageProvider, commProvider, managerProvider);
  }
}
