/*
 * Sets packStore on a StickerTabListViewModel; createInjector wraps the private constructor and
 * the one provider it keeps.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.StickerPackStore;

/**
 * Injects StickerTabListViewModel with just packStore, taken by a fresh get() call each time.
 */
public final class StickerTabBarViewModel_MembersInjector implements MembersInjector<StickerTabListViewModel> {
  private final Provider<StickerPackStore> packStoreProvider;

  /**
   * The assert checks for a null provider only when assertions are enabled.
   */
  private StickerTabBarViewModel_MembersInjector(Provider<StickerPackStore> packStoreProvider) {
    assert packStoreProvider != null;
    this.packStoreProvider = packStoreProvider;
  }

  @Override
  public final void injectMembers(StickerTabListViewModel instance) {
    if (instance == null) {
      // Null targets are rejected before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packStore = packStoreProvider.get();
  }

  /**
   * Each injector built here holds the given provider, so injectors built from the same provider
   * share it.
   */
  public static MembersInjector<StickerTabListViewModel> createInjector(Provider<StickerPackStore> packStoreProvider) {
    return new StickerTabBarViewModel_MembersInjector(packStoreProvider);
  }
}
