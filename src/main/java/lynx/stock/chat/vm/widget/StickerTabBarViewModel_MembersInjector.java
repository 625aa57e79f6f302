package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.StickerPackStore;

/**
 * Injects StickerTabListViewModel with just account, taken by a fresh get() call each time.
 */
public final class StickerTabBarViewModel_MembersInjector implements MembersInjector<StickerTabListViewModel> {
  private final Provider<StickerPackStore> accountProvider;

  private StickerTabBarViewModel_MembersInjector(Provider<StickerPackStore> accountProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at injection.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public final void injectMembers(StickerTabListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packStore = accountProvider.get();
  }

  public static MembersInjector<StickerTabListViewModel> createInjector(Provider<StickerPackStore> accountProvider) {
    return new StickerTabBarViewModel_MembersInjector(accountProvider);
  }
}
