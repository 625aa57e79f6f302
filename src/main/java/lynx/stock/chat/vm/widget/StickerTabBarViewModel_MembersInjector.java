package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.MessageQueueStore;

/**
 * Injects StickerTabListViewModel with just account, taken by a fresh get() call each time.
 */
public final class StickerTabBarViewModel_MembersInjector implements MembersInjector<StickerTabListViewModel> {
  private final Provider<MessageQueueStore> accountProvider;

  private StickerTabBarViewModel_MembersInjector(Provider<MessageQueueStore> accountProvider) {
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

  public static MembersInjector<StickerTabListViewModel> createInjector(Provider<MessageQueueStore> accountProvider) {
    return new StickerTabBarViewModel_MembersInjector(accountProvider);
  }
}
