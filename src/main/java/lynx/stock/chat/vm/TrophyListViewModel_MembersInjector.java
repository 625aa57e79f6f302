/*
 * Dagger members injector that writes the TrophyManager from its single Provider into a
 * TrophyListViewModel's trophyService field.
 */
package lynx.stock.chat.vm;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.manager.TrophyManager;

public final class TrophyListViewModel_MembersInjector implements MembersInjector<TrophyListViewModel> {
  private final Provider<TrophyManager> trophyManagerProvider;

  private TrophyListViewModel_MembersInjector(Provider<TrophyManager> trophyManagerProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert trophyManagerProvider != null;
    this.trophyManagerProvider = trophyManagerProvider;
  }

  public static MembersInjector<TrophyListViewModel> create(
      Provider<TrophyManager> trophyManagerProvider) {
    return new TrophyListViewModel_MembersInjector(trophyManagerProvider);
  }
  
  @Override
  public void injectMembers(TrophyListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so the provider's scoping decides whether instances are
    // shared.
    instance.trophyService = trophyManagerProvider.get();
  }
}
